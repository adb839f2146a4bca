package listener;

/**
 * AllEditDialog's rows: compress, rename (deleteItem opens the rename dialog), share, and delete
 * through performOption.
 */
public interface ItemCallback extends ItemActionListener {
    /**
     * Delete comes through the inherited performOption, not a method here.
     */
    void compressItem();

    void deleteItem();

    void shareItem();
}
