/*
 * Mutable integer rectangle bounds plus a mark field; width is right minus left.
 */
package app.geometry;

public final class SelectionRect {
    public int left;
    public int mark;
    public int right;
    public int bottom;
    public int top;

    public SelectionRect() {
    }

    public final int width() {
        return right - left;
    }
}
