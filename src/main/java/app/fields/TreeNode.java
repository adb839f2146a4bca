package app.fields;

/**
 * A node with a parent link, children, a level and an index.
 */
public interface TreeNode {
    void addChild(TreeNode child);

    void removeChild(TreeNode child);

    void clear();

    boolean isEmpty();

    int childCount();

    TreeNode firstChild();

    void setLevel(int level);

    TreeNode parent();

    void setIndex(int index);

    int getIndex();
}
