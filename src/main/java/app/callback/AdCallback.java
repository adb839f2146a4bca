package app.callback;

/** A picked media item at a list position (the picker's selection callback). */
public interface AdCallback {
    /**
     * position is the item's index in the list; entity is the picked item, untyped.
     */
    void onMediaSelected(int position, Object entity);
}
