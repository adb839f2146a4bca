package app.fields;

/**
 * Holds an int array.
 */
public final class IntArrayHolder {

    /**
     * Not touched in this class; callers own its contents.
     */
    public int[] indices;
}
