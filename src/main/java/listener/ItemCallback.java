package listener;

/**
 * AllEditDialog's rows: compress, rename (renameItem opens the rename dialog), share, and delete
 * through performOption.
 */
public interface ItemCallback extends ItemActionListener {
    void compressItem();

    void renameItem();

    void shareItem();
}
