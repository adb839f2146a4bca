package app.fields;

public final class VisibleChildCounter extends TypedItem {
    public boolean enabled;
    public String value;

    @Override
    public final int getTypeCode() {
        return 14;
    }

    // Counts the visible nodes yielded by a kind-28 walk below the given node
    public static int countMatching(DocNode parent) {
        // Only nodes whose isVisible is true are counted, so an empty walk or all-hidden nodes
        // give 0.
        int count = 0;
        NodeWalker filter = new NodeWalker(parent, 28, false);
        NodeIterator visibleChildren = new NodeIterator(filter);

        while (visibleChildren.hasNext()) {
            if (((DocNode) visibleChildren.next()).isVisible()) {
                count++;
            }
        }
        return count;
    }
}
