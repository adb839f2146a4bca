/*
 * Visitor that copies a tree of groups, paths and lines into a new tree where every drawn shape is
 * re-stroked with one configured width and cap. Groups are cloned without clip or children and
 * pushed on a stack, so each shape is attached under the group most recently begun, and endGroup
 * pops it; begin and end calls must pair. The stack must already hold a root container before the
 * first visit, since currentNode peeks it. Depending on mode, each restyled shape is added as a
 * stroked path or converted into an outline node.
 */
package app.fields;

public final class PathState extends app.render.NodeVisitor {
    public app.render.NodeStack groups;
    public double lineWidth;
    public app.render.StrokeColor lineCap;
    /**
     * Zero converts shapes to outline nodes; any other value keeps them as stroked paths.
     */
    public int mode;

    public PathState(final int kind) {
        super(kind);
    }

    @Override
    public final void endGroup(final app.render.GroupNode node) {
        groups.pop();
    }

    public final app.render.GroupNode currentNode() {
        return (app.render.GroupNode) groups.peek();
    }

    @Override
    public final void beginGroup(app.render.GroupNode node) {
        // Works on a clone so the visited tree is not changed; the clip is dropped and the
        // children cleared because the copy's children come from later visits.
        node = (app.render.GroupNode) node.cloneNode();
        node.clip = null;
        node.clearChildren();

        final app.render.ContainerNode parent = currentNode();

        node.parent = parent;
        app.render.NodeLists.add(parent.children, node);

        groups.push(node);
    }

    @Override
    public final void visitPath(app.render.PathNode copy) {
        // if there is no fill, and no stroke, just return.

        final app.render.Brush f = copy.fill;

        // A path is skipped only when its fill is null or empty and it also has no stroke, or a
        // stroke whose brush is null or empty.
        if (f == null || f.isEmpty()) {
            final app.render.Pen pen = copy.stroke;

            if (pen != null) {
                app.render.Brush fg = pen.brush;

                if (fg != null && !fg.isEmpty()) {
                } else {
                    return;
                }
            } else {
                return;
            }
        }

        // The copy drops its fill and gets a new pen with the configured cap, width and join style
        // 2, whatever the source stroke was.
        copy = copy.copyPath();

        copy.fill = null;

        final double width = lineWidth;
        final app.render.StrokeColor lineCap = this.lineCap;

        copy.stroke = new app.render.Pen(lineCap, (float) width);
        copy.stroke.joinStyle = 2;

        if (mode != 0) {
            app.render.ContainerNode parent = currentNode();

            copy.parent = parent;
            app.render.NodeLists.add(parent.children, copy);
        } else {
            app.render.ContainerNode parent = currentNode();

            final app.render.OutlineNode outline = StrokeOutlines.outline(copy, width, lineCap);

            outline.parent = parent;
            app.render.NodeLists.add(parent.children, outline);
        }
    }

    @Override
    public final void visitLine(final app.render.LineNode l) {
        // Lines become paths from their geometry and skip the fill and stroke check used for
        // paths, so every line is added.
        final app.render.PathNode copy = app.render.PathNode.fromGeometry(l.getGeometry());

        final double width = lineWidth;
        final app.render.StrokeColor lineCap = this.lineCap;

        copy.stroke = new app.render.Pen(lineCap, (float) width);
        copy.stroke.joinStyle = 2;

        if (mode != 0) {
            app.render.ContainerNode parent = currentNode();

            copy.parent = parent;
            app.render.NodeLists.add(parent.children, copy);
        } else {
            app.render.ContainerNode parent = currentNode();

            final app.render.OutlineNode outline = StrokeOutlines.outline(copy, width, lineCap);

            outline.parent = parent;
            app.render.NodeLists.add(parent.children, outline);
        }
    }
}
