/*
 * Path command that moves the current point to a target: it writes itself as an a:moveTo element,
 * deep-copies with its own copy of the target, and when applied sets the builder's current point
 * to the target as the builder resolves it.
 */
package app.fields;

public final class MoveToCommand implements PathCommand, Cloneable {

    public PathPoint target;

    public MoveToCommand(final PathPoint target) {
        this.target = target;
    }

    @Override
    public final void write(final DrawingWriter writer) {
        writer.startElement("a:moveTo");
        writer.writePoint(target);
        writer.endElement(false);
    }

    @Override
    public final PathCommand deepCopy() {
        try {
            // Object cloning copies fields shallowly, so the target is replaced below to keep the
            // copy from sharing the point; a null target stays null.
            final MoveToCommand clone = (MoveToCommand) clone();

            if (target != null) {
                clone.target = target.copyPoint();
            }
            return clone;
        } catch (final CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final void apply(final PathBuilder builder, final app.render.PathContext loose) {
        builder.currentPoint = builder.resolvePoint(target);
    }

    public MoveToCommand() {
    }
}
