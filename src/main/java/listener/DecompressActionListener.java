package listener;

/**
 * The archive row behind CompressEditDialog; the dialog acts on it as a DecompressItemListener.
 */
public interface DecompressActionListener {
}
