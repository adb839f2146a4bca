/*
 * Measures a shape from its horizontal and vertical values: infinite values become zero, the
 * extent is built from the finite pair, and an axis whose size is negligible is written back as
 * zero through the group layout.
 */
package app.fields;

public abstract class BoundedShape extends ShapeLayout {
    public BoundedShape(final ShapeGroup group) {
        super(group);
    }

    @Override
    public void measure() {
        final LayoutState state = layoutState;

        state.refresh();

        // infinite sizes count as zero
        final float fSx = !Float.isInfinite(horizontal.value) ? horizontal.value : 0;
        final float fSy = !Float.isInfinite(vertical.value) ? vertical.value : 0;

        extent = app.render.Extents.create(fSx, fSy);

        if (app.render.FloatChecks.isNegligible(fSx)) {
            group.layout.setValue(0, horizontal);
        }

        if (app.render.FloatChecks.isNegligible(fSy)) {
            group.layout.setValue(0, vertical);
        }

        // Refreshes again so the state reflects any axis just reset to zero, before the shape is
        // flagged as measured and no longer dirty.
        state.refresh();

        dirty = false;
        measured = true;
    }
}
