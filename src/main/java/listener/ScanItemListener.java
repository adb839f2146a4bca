package listener;

/**
 * The listener ScanEditDialog holds: the scans list's row action (edit, rename, delete).
 */
public interface ScanItemListener {
}
