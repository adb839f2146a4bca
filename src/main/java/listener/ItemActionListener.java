package listener;

/**
 * The delete action of an item: DeleteDialog's confirm, and the delete row of AllEditDialog (where
 * implementors open the delete dialog).
 */
public interface ItemActionListener {
    /**
     * DeleteDialog calls this only on confirm, after it has closed.
     */
    void performOption();
}
