package listener;

/**
 * The row behind CompressRecordEditDialog; the dialog acts on it as a CompressItemListener.
 */
public interface ItemMenuListener {
}
