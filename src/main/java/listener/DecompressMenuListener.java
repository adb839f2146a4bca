package listener;

/**
 * The record row behind DecompressEditDialog; the dialog acts on it as a DecompressItemListener.
 */
public interface DecompressMenuListener {
}
