/*
 * Holds optional line and fill options, created on first get, plus four dirty flags; copy produces
 * a clone whose option objects are deep copies, so the two states do not share them.
 */
package app.fields;

public final class RenderState implements Cloneable {
    public final FillOptions getFillOptions() {
        if (fillOptions == null) {
            fillOptions = new FillOptions();
        }

        return fillOptions;
    }

    public final LineOptions getLineOptions() {
        if (lineOptions == null) {
            lineOptions = new LineOptions();
        }

        return lineOptions;
    }

    public LineOptions lineOptions;
    public FillOptions fillOptions;
    public boolean dirtyB;
    public boolean dirtyC;
    public boolean dirtyD;
    public boolean dirtyA;

    public final RenderState copy() {
        final RenderState clone;

        try {
            // Clone copies the flags and references; any non-null option object is then replaced
            // with a deep copy, and null ones stay null.
            clone = (RenderState) super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }

        if (lineOptions != null) {
            clone.lineOptions = lineOptions.deepCopy();
        }

        if (fillOptions != null) {
            clone.fillOptions = fillOptions.deepCopy();
        }

        return clone;
    }
}
