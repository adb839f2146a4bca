/*
 * Where mosaic brush pixels come from: a flat color or a bitmap.
 */
package R;

public enum BrushSource {
    COLOR,
    BITMAP;

    BrushSource() {
    }
}
