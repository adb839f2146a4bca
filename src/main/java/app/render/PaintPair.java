/*
 * Holds two paint sources and an offset that starts at (0, 0).
 */
package app.render;

public final class PaintPair {
    public PaintSource firstPaint;
    public PaintSource secondPaint;
    public LongPoint offset;

    public PaintPair()
    {
        this.offset = new LongPoint(0, 0);
    }
}
