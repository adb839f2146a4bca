package listener;

/**
 * RenameDialog's confirm, with the typed name.
 */
public interface ItemRenameListener {
    /**
     * RenameDialog never passes an empty name; spaces are passed unchanged.
     */
    void rename(String name);
}
