package listener;

/**
 * The row behind ChangeEditDialog (the converted files list); the dialog acts on it as a
 * FileChangeItemAction.
 */
public interface ChangeItemListener {
}
