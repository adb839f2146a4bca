// Stand-in for the media picker's item listener of the same name (not served): the members its implementor overrides.
package itemclick;

public interface ItemClickListener {
    void previewItem(int position, Object media);
}
