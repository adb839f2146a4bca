/*
 * Lays out a radical from three sub-elements built in the constructor: argument and degree receive
 * the routed children, and body receives a sign drawn during layout. layout measures argument and
 * degree first, because the sign's width and vertex come from the degree's measured bounds and the
 * font metrics. It then hands placement to the base layout.
 */
package app.fields;

public final class RadicalElement extends LayoutElement {
    public final LayoutElement argument;
    public final LayoutElement degree;
    public final LayoutElement body;

    public RadicalElement(LayoutContext root, LayoutStyle flags) {
        super(root, flags);
        argument = new LayoutElement(root, flags);
        degree = new LayoutElement(root, flags, 0);
        body = new LayoutElement(root, flags);
        super.addChild(argument);
        super.addChild(body);
        super.addChild(degree);
    }

    @Override
    public final void addChild(LayoutElement child) {
        // Kind 7 goes to argument and kind 8 to degree; every other kind throws instead of being
        // ignored.
        int index = child.node.mathObject.getKind();
        if (index == 7) {
            argument.addChild(child);
        } else if (index == 8) {
            degree.addChild(child);
        } else {
            throw new IllegalArgumentException("Cannot add child of this type to the " +
                    "Radical element. Only Argument and Degree parts are allowed.");
        }
    }

    @Override
    public final void layout() {
        argument.measure();

        resizeChild(degree, degree.getFont().getSmallSize(),
                degree.getFont().getSmallSize() / 2f);
        degree.measure();
        // A degree whose bounds.d exceeds 1.2 times the font size (12 at size 10) is shifted by a
        // quarter unit, or by an eighth in display style.
        if (degree.bounds.d > getFont().size * 1.2f) {
            ElementOps.shift(degree, 0f, settings.getUnit() * (MathNodes.isDisplayStyle(
                    node) ? 0.125f : 0.25f));
        }

        body.measure();

        app.render.J7 metrics = ((RenderHost) this.context.host).getFontManager().
                obtainFont(getFontFamily(), getFont().size, 0);
        long code = metrics.q(Character.toString('√'));

        // Stroke width is size/30, so it is 1 at size 30; v, which is 1.1 times the degree's
        // bounds.d, is the y coordinate of the sign's vertex.
        float sF_ = getFont().size / 30f,
                v = degree.bounds.d * 1.1f;
        float degreeWidth = degree.bounds.c;
        // The low 32 bits of the measurement are read back as a float and used as the sign's
        // width.
        float signExtent = Float.intBitsToFloat((int) code);

        // the radical sign as four connected strokes; the rising stroke is drawn again at double width
        app.render.Yi uVec_ = new app.render.Yi();
        uVec_.c = new h.n7(new h.f7(getColor()), sF_);

        h.v7 line1 = h.v7.e(
                app.render.Pf.h(signExtent + degreeWidth, 0.0f),
                app.render.Pf.h(signExtent, 0.0f)),

                line2 = h.v7.e(
                        app.render.Pf.h(signExtent, 0.0f),
                        app.render.Pf.h(signExtent * 0.6f, v)),

                line3 = h.v7.e(
                        app.render.Pf.h(signExtent * 0.6f, v),
                        app.render.Pf.h(signExtent * 0.2f, v - metrics.h() / 2f)),

                line4 = h.v7.e(
                        app.render.Pf.h(signExtent * 0.2f, v - metrics.h() / 2f),
                        app.render.Pf.h(0f, v - metrics.h() * 0.8f / 2f));

        app.render.Rf.m(uVec_.b.a, line1);
        app.render.Rf.m(uVec_.b.a, line2);
        app.render.Rf.m(uVec_.b.a, line3);
        app.render.Rf.m(uVec_.b.a, line4);

        // A second path at double stroke width repeats line3, so that stroke renders heavier.
        app.render.Yi uVec = new app.render.Yi();
        uVec.c = new h.n7(new h.f7(getColor()), sF_ * 2);

        h.v7 line3_ = line3.c();
        app.render.Rf.m(uVec.b.a, line3_);

        uVec_.a = body.graphics;
        app.render.Rf.m(body.graphics.b, uVec_);

        uVec.a = body.graphics;
        app.render.Rf.m(body.graphics.b, uVec);

        // body keeps its first two bound values but takes signExtent and v for the last two.
        body.bounds = new h.zm(
                body.bounds.a,
                body.bounds.b,
                signExtent,
                v);

        h.zm argumentBounds = argument.bounds;
        if (argumentBounds.c > 0f) {
            // Only a non-empty argument is trimmed by half the font size, given its bounds.d as
            // baseline, and given half-unit margins.
            float width = argumentBounds.c - getFont().size / 2f;
            argument.bounds = new h.zm(argumentBounds.a, argumentBounds.b, width, argumentBounds.d);
            argument.baseline = argumentBounds.d;
            float margin = toUnits(0.5f);
            argument.setMargins(margin, margin);
        }

        degree.baseline = degree.bounds.d / 2f;

        super.layout();
    }
}
