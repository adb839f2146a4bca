/*
 * Mutable holder for graphics state settings; blend, dash phase and alpha start at zero.
 */
package app.render;

public final class GraphicsParams {
    public int blend = 0;
    public float dashPhase = 0.0f;
    public float alpha = 0.0f;
    public boolean isDashed;
    public int cap;
    public ColorSpace colorSpace;
    public int join;
    public float flatness;
}
