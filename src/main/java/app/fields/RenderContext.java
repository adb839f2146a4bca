/*
 * Walks a render tree as a visitor whose behaviour is fixed by mode: mode 0 collects clipped
 * outline polygons into a Region, mode 1 rebuilds the tree as a new GroupNode hierarchy with text
 * turned into flattened paths, and mode 2 writes PDF page content through a DocumentWriter. The
 * untyped state, target and resources fields hold different objects per mode and are cast on each
 * use, so the caller must fill them to match the mode before visiting. In clip mode beginGroup
 * pushes a ClipState and endNode pops it, and each drawn outline is intersected with the innermost
 * clip and then moved through the stacked transforms. In PDF mode startPage must come before
 * drawing and endPage must close each page before the next one starts. Font, line width, cap, join
 * and miter operators are emitted only when the tracked graphics state differs.
 */
package app.fields;

import java.util.ArrayList;

public final class RenderContext extends app.render.NodeVisitor implements app.render.ColorModelProvider {
    public final int mode;        // 0 = clip collection, 1 = reflow, 2 = PDF writing
    public Object state;          // clip stack in mode 0, color model in mode 1, writer handle in mode 2
    public Object target;         // Region in mode 0, GroupNode in mode 1, DocumentWriter in mode 2
    public Object resources;      // Rect in mode 0, FontProvider in mode 1, ImageResources in mode 2

    /**
     * Only mode is set here; state, target and resources start null and must be assigned by the
     * caller, as wrapWithState does for mode 1, before the visitor is used.
     */
    public RenderContext(int mode) {
        super(11);
        this.mode = mode;
    }

    /**
     * Runs a reflow pass: the mode-1 visitor gets the fonts as resources and the color model as
     * state, and target starts null so the first beginGroup creates the root GroupNode. endNode
     * never moves past a node without a parent, so target is that root once visiting ends, and it
     * is returned. It stays null if no beginGroup reaches the visitor.
     */
    public static app.render.GroupNode wrapWithState(app.render.GroupNode stream, FontProvider fonts, app.render.ColorModel cs) {
        RenderContext w = new RenderContext(1);
        w.resources = fonts;
        w.state = cs;
        stream.accept(w);
        return (app.render.GroupNode) w.target;
    }

    // ═══════════════════════════════════════════════════════════════════════
    // beginGroup
    // ═══════════════════════════════════════════════════════════════════════
    @Override
    public final void beginGroup(app.render.GroupNode node) {
        // Any mode other than 0 and 1 takes the PDF-writing branch.
        switch (mode) {
            // ── Clip ────────────────────────────────────────────────────────
            case 0 -> {
                // Each group pushes exactly one ClipState, even without a clip, so the pop in
                // endNode always removes the entry pushed here.
                app.render.Matrix ctm = node.transform;
                ClipState saved = new ClipState();
                saved.transform = ctm;
                app.render.Path clip = node.clip;
                // A clip path is turned into polygons by wrapping it in a path element with a
                // zero-width black stroke and passing that to Outlines.outlineOf. Only the first
                // resulting polygon is kept. An empty outline leaves the clip null, and
                // intersectSegments treats a null clip as no clipping.
                if (clip != null) {
                    app.render.PathElement rq = new app.render.PathElement(clip.copy(), null);
                    rq.stroke = new app.render.Stroke(app.render.Color.BLACK);
                    ((app.render.Stroke) rq.stroke).width = 0f;
                    Region comp = Outlines.outlineOf(rq);
                    saved.clip = (comp.polygons.size() > 0) ? comp.get(0) : null;
                }
                app.render.Lists.add((ArrayList) state, saved);
            }
            // ── Reflow ──────────────────────────────────────────────────────
            case 1 -> {
                // The first group visited becomes the root and takes only the transform. Each
                // later group gets a new child GroupNode that carries the node's id and is linked
                // under the current target. That child becomes the new target until endNode climbs
                // back.
                if (((app.render.GroupNode) target) == null) {
                    target = new app.render.GroupNode();
                } else {
                    app.render.GroupNode sub = new app.render.GroupNode();
                    sub.id = node.id;

                    app.render.ContainerNode parent = (app.render.GroupNode) target;
                    sub.parent = parent;
                    app.render.Lists.add(parent.children, sub);
                    target = sub;
                }
                ((app.render.GroupNode) target).transform = node.transform;
            }
            // ── PDF writing ─────────────────────────────────────────────────
            default -> {
                // Any open text object is closed before the group's element begins, so group
                // markup is never written inside a text object. A tagged node also registers its
                // resolved tag reference on the page object.
                app.render.PageWriter cb = (app.render.PageWriter) ((app.writer.DocumentWriter) target).currentPage;
                cb.textWriter.endText();
                cb.beginElement(node, false);
                if (node.tag != null) {
                    app.render.TagReference fe = cb.resolveTag(node.tag);
                    cb.pageObject.addTag(fe, node.tag);
                }
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════
    // endNode
    // ═══════════════════════════════════════════════════════════════════════
    @Override
    public final void endNode(app.render.GroupNode node) {
        switch (mode) {
            case 0 -> {
                // Pops the ClipState pushed by the matching beginGroup; an unbalanced call on an
                // empty stack throws IndexOutOfBoundsException from ArrayList.remove(-1).
                ArrayList<ClipState> s = (ArrayList<ClipState>) state;
                s.remove(s.size() - 1);
            }
            case 1 -> {
                // Climbs to the parent group. At the root, whose parent is null, target stays put
                // so the finished tree remains reachable.
                app.render.ContainerNode p = ((app.render.GroupNode) target).parent;
                if (p != null) target = (app.render.GroupNode) p;
            }
            // Closes the element opened by beginGroup with the same false flag.
            default -> ((app.render.PageWriter) ((app.writer.DocumentWriter) target).currentPage).endElement(node, false);
        }
    }

    // ═══════════════════════════════════════════════════════════════════════
    // drawLine
    // ═══════════════════════════════════════════════════════════════════════
    @Override public void drawLine(app.render.ShapeElement line) {
        // Lines are written only in PDF mode; clip and reflow passes ignore them, so they neither
        // shape the collected region nor appear in the rebuilt tree.
        if (mode == 2) ((app.render.PageWriter) ((app.writer.DocumentWriter) target).currentPage).writeShape(line);
    }

    // ═══════════════════════════════════════════════════════════════════════
    // drawText
    // ═══════════════════════════════════════════════════════════════════════
    @Override public final void drawText(app.render.TextElement text) {
        // Hidden text is skipped in all three modes.
        if (text.hidden) return;
        switch (mode) {
            // In clip mode the text's outline points form a single polygon that is clipped and
            // added like any other shape.
            case 0 -> intersectSegments(new Region(new Polygon(text.outlinePoints())));
            case 1 -> {
                // Reflow turns the text into geometry: TextLayout lays it out with a stroke and a
                // solid fill in the fill color, using the fonts and color model held in resources
                // and state.
                TextLayout helper = new TextLayout(
                    text.font, new app.render.Stroke(text.fillColor), new app.render.SolidFill(text.fillColor),
                    (FontProvider) resources, (app.render.ColorModel) state);
                // The start point takes the low 32 bits of the packed origin as the x float and
                // shifts the origin's y by the font ascent.
                app.render.PathElement[] segs = helper.layout(
                    text.text,
                    app.render.Points.of(Float.intBitsToFloat((int) text.origin()),
                        app.render.Points.y(text.origin()) + text.font.ascent()),
                    1f, 2, 0f, 0f, false, true, false);
                for (app.render.PathElement s : segs) {
                    app.render.PathElement flat = s.flatten();
                    // Invisible stroke or fill colors become null paint rather than an invisible
                    // paint object, and the text's own transform is applied to each flattened
                    // path.
                    flat.stroke = text.strokeColor.isInvisible() ? null : new app.render.Stroke(text.strokeColor);
                    flat.fill = text.fillColor.isInvisible() ? null : new app.render.SolidFill(text.fillColor);
                    if (text.transform != null) flat.transformBy(text.transform);

                    app.render.ContainerNode p = ((app.render.GroupNode) target);
                    flat.parent = p;
                    app.render.Lists.add(p.children, flat);
                }
            }
            default -> {
                app.render.PageWriter cb = (app.render.PageWriter) ((app.writer.DocumentWriter) target).currentPage;
                // A tagged text element registers its resolved tag reference on the page object,
                // as groups do.
                cb.beginElement(text, false);
                if (text.tag != null) {
                    app.render.TagReference fe = cb.resolveTag(text.tag);
                    cb.pageObject.addTag(fe, text.tag);
                }
                // A SpecialText instance is rejected with a ClassCastException after its element
                // has begun and before any text operators are written.
                if ((app.render.SpecialText.class.isInstance(text) ? text : null) != null) {
                    throw new ClassCastException();
                }
                app.render.TextWriter tw = cb.textWriter;
                // A text object is opened lazily with BT. PDF resets the text matrix at BT, so the
                // tracked textMatrix is reset to identity to match.
                if (!tw.inText) {
                    app.render.ContentBuffer out = tw.content.out;
                    out.append("BT");
                    out.append(" ");
                    tw.inText = true;
                    tw.textMatrix = new app.render.Matrix();
                }

                GlyphCluster[] lig = text.glyphs;
                app.resources.ResourceManager rm = tw.resources;
                app.render.FontResource af;
                // With pre-shaped glyph clusters the font is requested without the text string;
                // otherwise the string goes along with the font.
                if (lig != null) {
                    af = rm.fontFor(text.font, null);
                } else {
                    af = rm.fontFor(text.font, text.text);
                }

                float fs = text.font.size;
                WriterContext ctx = tw.context;
                app.render.GraphicsState cs2 = (app.render.GraphicsState) ((app.render.PdfObject) ctx.graphicsState).value;
                // Tf is needed only when the resolved font or size differs from the tracked
                // graphics state, with sizes compared within 1e-10. Pending text is flushed first
                // and the test is repeated on the state read afterwards, so the operator is
                // written and the tracked font and size are updated only if they still differ.
                if (af != cs2.font || !app.render.Util.nearlyEqual(fs, cs2.fontSize, 1e-10f)) {
                    tw.flush();
                    app.render.PdfObject ts = (app.render.PdfObject) ctx.graphicsState;
                    app.render.GraphicsState cs3 = (app.render.GraphicsState) ts.value;
                    if (af != cs3.font || !app.render.Util.nearlyEqual(fs, cs3.fontSize, 1e-10f)) {
                        app.render.GraphicsState tws = (app.render.GraphicsState) ts.value;
                        tws.font = af; tws.fontSize = fs;
                        tw.content.emitPair("{0} {1} Tf", af.name, app.render.ContentBuffer.format(fs));
                    }
                }

                app.render.Font font = text.font;
                app.render.Matrix mat = app.render.TextWriter.matrixFor(font, text.position);
                app.render.Matrix current = tw.textMatrix;
                // The text matrix is changed only when the linear part differs or the origin moves
                // by more than 0.001. With the same linear part and the same y, small x gaps are
                // left to the per-glyph TJ adjustments below. A gap above 30000 thousandths of the
                // font size resets the matrix instead: size 12 with dx 400 gives 400*1000/12 ≈
                // 33333.
                if (!app.render.Matrix.sameLinearPart(mat, current)
                    || !app.render.Util.nearlyEqual(mat.tx, current.tx, .001f)
                    || !app.render.Util.nearlyEqual(mat.ty, current.ty, .001f)) {
                    if (!app.render.Matrix.sameLinearPart(mat, tw.textMatrix)) {
                        tw.setTextMatrix(mat);
                    } else {
                        if (!app.render.Util.nearlyEqual(mat.ty, tw.textMatrix.ty, .001f)) tw.setTextMatrix(mat);
                        if (Math.abs(app.render.Util.round(
                            (mat.tx - tw.textMatrix.tx) * 1000f / font.size)) > 30000f) tw.setTextMatrix(mat);
                    }
                }

                // render mode 0 fills, 1 strokes, 2 fills and strokes
                boolean noFill = text.fillColor.isInvisible();
                // Text with no visible stroke and no synthetic bold uses render mode 0 in the fill
                // color. Otherwise the text is filled and stroked (mode 2) when the fill is
                // visible, or only stroked (mode 1).
                if (text.strokeColor.isInvisible() && !text.font.isSyntheticBold()) {
                    tw.setRenderMode(0);
                    tw.setColor(text.fillColor, false);
                } else {
                    app.render.Color strokeColor = text.strokeColor;
                    float w;
                    // Synthetic bold strokes the glyphs in the fill color, or in the stroke color
                    // if the fill is invisible, with a width of size/35, e.g. 0.4 for 14-point
                    // text. An ordinary visible stroke uses 0.5.
                    if (text.font.isSyntheticBold()) {
                        w = text.font.size / 35f;
                        strokeColor = !text.fillColor.isInvisible() ? text.fillColor : text.strokeColor;
                    } else {
                        w = .5f;
                    }
                    if (!noFill) {
                        tw.setRenderMode(2);
                        tw.setColor(text.fillColor, false);
                    } else {
                        tw.setRenderMode(1);
                    }
                    WriterContext cs4 = tw.context;
                    // As with Tf, the w operator is emitted only when the width differs from the
                    // tracked line width, and the check is repeated after flushing.
                    if (!app.render.Util.nearlyEqual(w,
                        ((app.render.GraphicsState) ((app.render.PdfObject) cs4.graphicsState).value).lineWidth, 1e-10f)) {
                        tw.flush();
                        app.render.ContentStream ts2 = tw.content;
                        app.render.PdfObject cs5 = (app.render.PdfObject) cs4.graphicsState;
                        if (!app.render.Util.nearlyEqual(w,
                            ((app.render.GraphicsState) cs5.value).lineWidth,
                            1e-10f)) {
                            ((app.render.GraphicsState) cs5.value).lineWidth = w;
                            ts2.emit("{0} w", app.render.ContentBuffer.format(w));
                        }
                    }
                    tw.setColor(strokeColor, true);
                }

                // Without pre-shaped clusters the text is shaped here using its shaping flags.
                if (lig == null) {
                    lig = text.font.shape(text.text, text.shapingFlags);
                }
                // xo is the running horizontal advance, carried across clusters rather than reset
                // per cluster.
                float xo = 0f;
                for (GlyphCluster l : lig) {
                    Glyph[] glyphs = l.glyphs;
                    int[] codes = l.codepoints;
                    // A cluster that is not exactly one code point to one glyph is wrapped in a
                    // /Span marked-content sequence whose ActualText holds the cluster's text. The
                    // pending text is flushed first so BDC stands outside any open TJ array.
                    boolean lg2 = codes.length != 1 || glyphs.length != 1;
                    if (lg2) {
                        String at = GlyphCluster.textOf(new GlyphCluster[] {l});
                        tw.flush();
                        app.render.ContentStream content = tw.content;
                        app.render.ContentBuffer open = content.out;
                        open.append("/Span <</ActualText");
                        open.append(" ");
                        content.out.appendText(at);
                        app.render.ContentBuffer close = content.out;
                        close.append(">> BDC");
                        close.append(" ");
                    }
                    for (int k = 0; k < glyphs.length; k++) {
                        Glyph lr = glyphs[k];

                        app.render.Font start = text.font;
                        long pos = text.position;
                        float shift = start.offset(0) + xo;
                        long xf = app.render.PointMath.offset(-start.offset(0),
                            Float.intBitsToFloat((int) pos) + shift, pos);

                        app.render.Font sized = text.font;
                        // The current glyph's advance is added only after its position is
                        // computed, so each glyph is placed at the sum of the advances before it
                        // and the first at zero.
                        xo = lr.advance(sized.face.unitsPerEm, sized.size) + xo;
                        app.render.Font scale = text.font;

                        // A vertical mismatch resets the whole text matrix. On the same line the
                        // horizontal gap becomes a TJ number in thousandths of the font size. With
                        // size 10, glyph x 100.5 and matrix x 100, xfi is 50, -50 is written, and
                        // the tracked matrix moves right by 50/1000*10 = 0.5 to match.
                        if (!app.render.Util.nearlyEqual(app.render.Points.y(xf),
                            tw.textMatrix.ty, 1e-10f)) {
                            tw.setTextMatrix(app.render.TextWriter.matrixFor(scale, xf));
                        } else {
                            int xfi = app.render.Util.round(
                                (Float.intBitsToFloat((int) xf) - tw.textMatrix.tx) * 1000f / scale.size);
                            if (xfi != 0) {
                                // A TJ number may only stand between strings, so the array is
                                // opened if needed and any open glyph string is closed before the
                                // number is written.
                                if (!tw.inArray) { tw.content.out.append("["); tw.inArray = true;
                                    tw.count = 0; }
                                if (tw.stringOpen) { ((app.render.GraphicsState) ((app.render.PdfObject) tw.context.graphicsState).value).font.encoder.closeString(tw.content.out); tw.stringOpen = false; }
                                tw.content.out.appendInt(-xfi);

                                tw.textMatrix.multiply(new app.render.Matrix(1, 0, 0, 1, xfi / 1000f * scale.size, 0));
                            }
                        }

                        // A one-to-one glyph carries its code point. Glyphs in a multi-glyph or
                        // multi-code cluster get 0 here, and their code points are mapped after
                        // the cluster instead.
                        int tg = lg2 ? 0 : codes[0];
                        float tg2 = text.font.size;
                        int gid = lr.id;
                        if (!tw.inArray) { tw.content.out.append("["); tw.inArray = true;
                            tw.count = 0; }
                        app.render.ContentStream content = tw.content;
                        if (!tw.stringOpen) { ((app.render.GraphicsState) ((app.render.PdfObject) tw.context.graphicsState).value).font.encoder.openString(content.out); tw.stringOpen = true; }
                        app.render.ContentBuffer out = content.out;
                        // The glyph and its code are recorded in the font's usage before the
                        // encoder writes the glyph into the open string.
                        af.usage.markUsed(gid, tg);
                        af.encoder.writeGlyph(gid, tg, out);
                        app.render.TreeTable metrics = ((app.render.FontProgram) af.usage.source).metrics;
                        // Glyphs with no entry in the font program's metrics use the fallback
                        // metrics, so the tracked matrix still advances.
                        app.render.GlyphMetrics gm = (app.render.GlyphMetrics) ((app.render.IntMap) metrics.entries).get(gid);
                        if (gm == null) {
                            gm = (app.render.GlyphMetrics) metrics.fallback;
                        }
                        // The matrix advances by the glyph's scaled width in thousandths of the
                        // font size; a scaled advance of 500 at 12 points moves 6 units. Later
                        // gaps are then measured from where this glyph ends.
                        float hadv = af.scale(gm.advance) / 1000f * tg2;
                        tw.textMatrix.multiply(new app.render.Matrix(1, 0, 0, 1, hadv, 0));
                        // After 10000 glyphs in one array the pending text is flushed, which
                        // bounds the length of a single TJ array.
                        if (++tw.count >= 10000) tw.flush();
                    }
                    if (lg2) {
                        // Code points are spread over the cluster's glyphs: each glyph takes
                        // codes[k], the last glyph takes all remaining codes, and glyphs past the
                        // end of the codes reuse the final one. With three codes and two glyphs,
                        // glyph 0 maps to codes[0] and glyph 1 to codes[1..2]. With one code and
                        // three glyphs, all three map to codes[0]. An empty code array maps
                        // nothing.
                        if (codes.length != 0) {
                            for (int k = 0; k < glyphs.length; k++) { int ac = glyphs[k].id; int[] ks;
                                if (k >= codes.length) ks = new int[]{codes[codes.length - 1]};
                                else if (k == glyphs.length - 1) { int nk = codes.length - k; ks = new int[nk]; for (int i = 0; i < nk; i++) ks[i] = codes[k + i]; }
                                else ks = new int[]{codes[k]};
                                af.usage.mapUnicode(ac, ks);
                            }
                        }
                        // Flushing before EMC keeps the cluster's glyphs inside the marked-content
                        // span.
                        tw.flush();
                        app.render.ContentBuffer end = tw.content.out;
                        end.append("EMC");
                        end.append(" ");
                    }
                }
                cb.endElement(text, false);
            }
        }
    }

    // ═══════════════════════════════════════════════════════════════════════
    // drawImage
    // ═══════════════════════════════════════════════════════════════════════
    @Override public final void drawImage(app.render.ImageElement img) {
        switch (mode) {
            // Clip mode takes the image's outline decoded from its data within its bounds.
            case 0 -> intersectSegments(Vec2.decodeOutline(img.data, img.bounds()));
            case 1 -> {
                // Reflow keeps the image element itself and re-parents it under the current group.
                app.render.ContainerNode p = ((app.render.GroupNode) target);
                img.parent = p;
                app.render.Lists.add(p.children, img);
            }
            default -> {
                app.writer.DocumentWriter cb = (app.writer.DocumentWriter) target;
                app.render.Matrix ctm = ((app.render.GraphicsState) ((app.render.PdfObject) ((WriterContext) cb.context).graphicsState).value).matrix;
                // prepare receives this visitor as color model provider, the image resources and
                // the current matrix. A null result means nothing is drawn.
                app.render.ImageElement proc = img.prepare(this, (app.render.ImageResources) resources, ctm);
                if (proc != null) {
                    app.render.PageWriter pcb = (app.render.PageWriter) cb.currentPage;
                    pcb.textWriter.endText();
                    app.render.Rect sz = proc.bounds();
                    // The placement rectangle is mapped through the image's transform when that
                    // transform is not the identity.
                    if (!app.render.ImageTransform.isIdentity(proc.transform)) sz = proc.transform.apply(sz);
                    byte[] imageData = proc.data;
                    app.render.ImageTransform colorSpace = proc.transform;
                    WriterPart painter = pcb.graphics;
                    float h = sz.height;
                    // The matrix maps the image's unit square onto the rectangle with a vertical
                    // flip: for x 10, y 20, width 100 and height 50, unit point (0,0) lands at
                    // (10,70) and (0,1) at (10,20).
                    painter.writeImage(imageData, new app.render.Matrix(sz.width, 0, 0, -h, sz.x, sz.y + h), colorSpace, ((app.render.GraphicsState) ((app.render.PdfObject) ((WriterContext) painter.context).graphicsState).value).matrix);
                }
            }
        }
    }

    @Override public void drawPath(app.render.ShapeElement path) {
        // Like lines, generic paths reach the output only in PDF mode.
        if (mode == 2) ((app.render.PageWriter) ((app.writer.DocumentWriter) target).currentPage).writeShape(path);
    }

    // ════════════════════════════════════════════════════════════════════════
    // strokePath
    // ════════════════════════════════════════════════════════════════════════
    @Override
    public final void strokePath(final app.render.PathElement info) {
        switch (mode) {
            case 0 -> {
                Region u = null;
                // An unstroked path filled with an image takes its outline from the image data
                // within the Rect held in resources. Any other path, or an image fill whose
                // decoding returns null, uses the geometric outline from Outlines.outlineOf.
                if (info.stroke == null) {
                    app.render.ImageFill fill = info.fill instanceof app.render.ImageFill f
                        ? f : null;
                    if (fill != null) {
                        u = Vec2
                            .decodeOutline(
                                fill.imageData,
                                (app.render.Rect) resources);
                    }
                }
                if (u == null) u = Outlines.outlineOf(info);
                intersectSegments(u);
            }
            case 1 -> {
                app.render.ContainerNode p = ((app.render.GroupNode) target);
                // Reflow converts the path element into a PathNode under the current group.
                app.render.PathNode c = app.render.Paths
                    .toNode(info, true);
                c.parent = p;
                app.render.Lists.add(p.children, c);
            }
            default -> {
                app.render.PageWriter page = (app.render.PageWriter) ((app.writer.DocumentWriter) target).currentPage;
                page.textWriter.endText();
                // beginElement and endElement both receive whether the path has any stroke or fill
                // object at all.
                page.beginElement(info, info.stroke != null || info.fill != null);

                // bounds are measured without the element's own transform
                app.render.Matrix own = info.transform;
                // The transform is put back right after measuring, so the element ends unchanged.
                // The outer graphics matrix then maps those bounds to device space for the fill
                // paint.
                info.transform = null;
                app.render.Rect bounds = new app.render.BoundsCalculator(false, false).boundsOf(info);
                info.transform = own;
                app.render.Rect deviceBounds = ((app.render.GraphicsState) ((app.render.PdfObject) ((WriterContext) page.context).graphicsState).value).matrix.transform(bounds);

                // Paint counts only when present and visible; for a stroke the stroke's paint must
                // also be non-null.
                boolean hasFill = info.fill != null && !info.fill.isInvisible();
                boolean hasStroke = info.stroke != null && info.stroke.paint != null && !info.stroke.paint.isInvisible();
                WriterPart painter = page.graphics;
                if (hasFill) {
                    // Fill paint gets both user-space and device bounds, while stroke paint gets
                    // Rect.EMPTY as device bounds.
                    painter.writePaint(info.fill, false, bounds, deviceBounds);
                }
                if (hasStroke) {
                    app.render.Stroke stroke = info.stroke;
                    painter.writePaint(stroke.paint, true, bounds, app.render.Rect.EMPTY);
                    WriterContext ctx = (WriterContext) painter.context;
                    app.render.PdfObject holder = (app.render.PdfObject) ctx.graphicsState;
                    float width = stroke.width;
                    app.render.ContentStream content = (app.render.ContentStream) painter.primary;
                    // Width, cap, join and miter limit follow one pattern: the operator is written
                    // and the tracked graphics state updated only when the new value differs.
                    if (!app.render.Util.nearlyEqual(width, ((app.render.GraphicsState) holder.value).lineWidth, 1e-10f)) {
                        ((app.render.GraphicsState) holder.value).lineWidth = width;
                        content.emit("{0} w", app.render.ContentBuffer.format(width));
                    }

                    int cap = app.render.StrokeStyles.capStyle(stroke);
                    app.render.PdfObject stateHolder = (app.render.PdfObject) ctx.graphicsState;
                    app.render.GraphicsState gs = (app.render.GraphicsState) stateHolder.value;
                    if (cap != gs.lineCap) {
                        gs.lineCap = cap;
                        app.text.FormatRules rules = app.render.NumberFormats.INVARIANT;
                        content.emit("{0} J", Integer.toString(cap));
                    }

                    // the PDF cap applies to both ends and dashes alike
                    boolean changed;
                    int startCap = stroke.startCap;
                    // Stroke cap codes match PDF caps as 0 with 0, 2 with 1 and 1 with 2. A
                    // warning is raised when the start or end cap does not match the PDF cap from
                    // StrokeStyles.capStyle. For dashed strokes it is also raised when the dash
                    // cap does not match, and with PDF cap 2 any dash cap counts as a mismatch.
                    if (cap != 0 ? cap != 1 ? cap == 2 && startCap == 1 : startCap == 2 : startCap == 0) {
                        int endCap = stroke.endCap;
                        changed = !(cap != 0 ? cap != 1 ? cap == 2 && endCap == 1 : endCap == 2 : endCap == 0);
                    } else {
                        changed = true;
                    }
                    if (stroke.dashStyle != 0) {
                        if (!changed) {
                            int dashCap = stroke.dashCap;
                            changed = !(cap != 0 ? cap == 1 && dashCap == 2 : dashCap == 0);
                        } else {
                            changed = true;
                        }
                    }
                    if (changed) {
                        ctx.warn("Styles of line start, end or dash caps are unsupported and have been changed.");
                    }

                    // Stroke join 1 becomes PDF join 2, join 2 becomes 1, and any other value
                    // becomes 0.
                    int join = 2;
                    int strokeJoin = stroke.join;
                    if (strokeJoin != 1) {
                        if (strokeJoin != 2) {
                            join = 0;
                        } else {
                            join = 1;
                        }
                    }
                    app.render.GraphicsState gs2 = (app.render.GraphicsState) stateHolder.value;
                    if (join != gs2.lineJoin) {
                        gs2.lineJoin = join;
                        app.text.FormatRules rules = app.render.NumberFormats.INVARIANT;
                        content.emit("{0} j", Integer.toString(join));
                    }
                    // The miter limit is written only for stroke join 3, which maps to PDF join 0.
                    if (stroke.join == 3) {
                        float miter = stroke.miterLimit;
                        if (!app.render.Util.nearlyEqual(miter, ((app.render.GraphicsState) stateHolder.value).miterLimit, 1e-10f)) {
                            ((app.render.GraphicsState) stateHolder.value).miterLimit = miter;
                            content.emit("{0} M", app.render.ContentBuffer.format(miter));
                        }
                    }
                    // The dash pattern and offset are written with the d operator on every dashed
                    // stroke, without comparing to the tracked state. The pattern depends on
                    // whether the PDF cap is non-zero.
                    if (stroke.dashStyle != 0) {
                        float[] pattern = app.render.StrokeStyles.dashPattern(stroke, cap != 0);
                        float offset = stroke.dashOffset;
                        content.out.appendArray(pattern);
                        content.out.append(" ");
                        content.out.append(app.render.ContentBuffer.format(offset));
                        content.out.append(" d ");
                    }
                    // A compound stroke is drawn as a single solid line after a warning.
                    if (app.render.Util.isCompound(stroke.compound)) {
                        ctx.warn("Compound lines are not supported. Using solid line instead.");
                    }
                }

                app.render.Path path = info.path;
                // The geometry goes through the page's path writer, and then one painting operator
                // ends it. b or B fill and stroke a closed or open path, f fills, s or S stroke,
                // and n ends the path without painting. A fill rule of 0 appends * for the
                // even-odd variant of the fill operators.
                path.writeTo(page.pathWriter);
                StringBuilder builder = new StringBuilder();
                if (hasFill && hasStroke) {
                    builder.append(path.isClosed() ? "b" : "B");
                    if (path.fillRule == 0) builder.append("*");
                } else if (hasFill) {
                    builder.append("f");
                    if (path.fillRule == 0) builder.append("*");
                } else if (hasStroke) {
                    builder.append(path.isClosed() ? "s" : "S");
                } else {
                    builder.append("n");
                }
                page.content.out.appendLine(builder.toString());
                page.endElement(info, info.stroke != null || info.fill != null);
            }
        }
    }

    // ════════════════════════════════════════════════════════════════════════
    // Clip-mode helpers
    // ════════════════════════════════════════════════════════════════════════
    public void intersectSegments(Region comp1) {
        // Clips each polygon of the region against the ClipState at the end of the clip stack. A
        // null clip leaves the polygons as they are, while a clip with no points turns every
        // polygon into an empty result, so the region ends with none.
        Polygon clip = ((ClipState) app.util.TextHelper
            .fromEnd(1, (ArrayList<ClipState>) state)).clip;
        if (clip != null) {
            ArrayList<Polygon> polygons = comp1.polygons;
            ArrayList<Polygon> res = new ArrayList<>(polygons.size());
            for (int k = 0; k < polygons.size(); k++) {
                Polygon s = comp1.get(k);
                // Null or empty polygons become empty results and are dropped below.
                if (s != null && s.points.size() != 0) {
                    if (clip.points.size() == 0) {
                        s = new Polygon();
                    } else {
                        // Both polygons are closed and copied, so the clipping routines work on
                        // fresh point lists.
                        clip.close();
                        s.close();
                        Polygon a = new Polygon(clip.copyPoints());
                        Polygon b = new Polygon(s.copyPoints());
                        if (!PolygonClipper.edgesCross(a, b)) {
                            // no crossing edges: one contains the other or they are apart
                            Region nested = PolygonClipper.nest(a, b);
                            if (nested.polygons.size() == 1) {
                                if (nested.get(0) != a) {
                                    s = new Polygon(clip.copyPoints());
                                }
                            } else {
                                s = new Polygon();
                            }
                        } else {
                            // With crossing edges, tracing starts on the clip copy and walks
                            // forward if a start is found there. Otherwise it starts on the
                            // polygon copy and walks backward. With no start at all the result is
                            // empty. Marks set on the copies during clipping are cleared
                            // afterwards.
                            int start = PolygonClipper.findStart(a, b);
                            boolean forward;
                            if (start != -1) {
                                forward = true;
                            } else {
                                start = PolygonClipper.findStart(b, a);
                                forward = false;
                            }
                            if (start == -1) {
                                s = new Polygon();
                            } else {
                                s = PolygonClipper.clip(a, b, start, forward, true);
                                a.clearMarks();
                                b.clearMarks();
                            }
                        }
                    }
                } else {
                    s = new Polygon();
                }
                // Only non-empty results replace the region's polygons.
                if (s.points.size() != 0) app.render.Lists.add(res, s);
            }
            polygons.clear();
            app.render.Lists.addAll(polygons, res);
        }
        // Each polygon is then moved through every stacked transform, innermost first, before
        // being added to the target Region.
        for (int j = 0; j < comp1.polygons.size(); j++) {
            Polygon s = comp1.get(j);
            for (int k = ((ArrayList<ClipState>) state).size() - 1; k >= 0; k--) {
                app.render.Matrix cx = ((ArrayList<ClipState>) state)
                    .get(k).transform;
                if (cx != null) s.applyMatrix(cx);
            }
            ((Region) target).add(comp1.get(j));
        }
    }

    // ═══════════════════════════════════════════════════════════════════════
    // PDF writing helpers
    // ═══════════════════════════════════════════════════════════════════════
    @Override public void addLink(app.render.OutlineElement link) {
        // Links become outline entries only in PDF mode; the destination is resolved from the
        // current page.
        if (mode != 2) return;
        app.render.PageWriter cb = (app.render.PageWriter) ((app.writer.DocumentWriter) target).currentPage;
        app.render.Destination r = cb.destinationFor(link.target);
        WriterPart ldm = ((app.render.Catalog) ((app.writer.DocumentWriter) ((WriterContext) cb.context).writer).catalog).outlines;
        app.render.OutlineItem nd = new app.render.OutlineItem(link.title, r);
        app.render.TreeTable nt = (app.render.TreeTable) ldm.secondary;
        if (link.level < 0) { app.render.OutlineEntry ol = new app.render.OutlineEntry();
            ol.level = link.level + 1; ol.item = nd;
            nt.addEntry(ol); }
    }

    @Override public void addDestination(app.render.BookmarkElement dest) {
        if (mode != 2) return;
        app.render.PageWriter cb = (app.render.PageWriter) ((app.writer.DocumentWriter) target).currentPage;
        app.render.Destination r = cb.destinationFor(dest.target);
        WriterContext cs = (WriterContext) cb.context;
        app.render.NameTree ntb = (app.render.NameTree) ((WriterPart) ((app.writer.DocumentWriter) cs.writer).names).primary;
        // A destination name is added to the name tree only if absent, so a repeated name keeps
        // its first destination. The bookmark is added to the outline tree either way.
        if (!ntb.contains(dest.name)) ntb.put(r, false, dest.name);
        WriterPart ldm = ((app.render.Catalog) ((app.writer.DocumentWriter) cs.writer).catalog).outlines;
        app.render.OutlineItem nd = new app.render.OutlineItem(dest.title, r);
        ((app.render.TreeTable) ldm.secondary).addBookmark(dest, nd);
    }

    @Override public void writeXObject(app.render.EmbeddedElement xobj) {
        // Embedded objects and images both go to the page writer's writeEmbedded in PDF mode.
        if (mode == 2) ((app.render.PageWriter) ((app.writer.DocumentWriter) target).currentPage).writeEmbedded(xobj);
    }

    @Override public void writeImage(app.render.EmbeddedElement imw) {
        if (mode == 2) ((app.render.PageWriter) ((app.writer.DocumentWriter) target).currentPage).writeEmbedded(imw);
    }

    @Override public app.render.ColorModel getColorModel() {
        // The color model comes from the writer options and falls back to ColorModels.DEFAULT when
        // no options are set. The cast needs target to hold a DocumentWriter.
        WriterContext cs = (WriterContext) ((app.writer.DocumentWriter) target).context;
        app.render.ColorModelSource dcs = (app.render.WriterOptions) cs.options;
        return dcs == null ? app.render.ColorModels.DEFAULT
            : dcs.colorModel();
    }

    // ═══════════════════════════════════════════════════════════════════════
    // drawShading
    // ═══════════════════════════════════════════════════════════════════════
    @Override
    public void drawShading(app.render.ShadingElement shading) {
        switch (mode) {
            case 2 -> {
                // In PDF mode the page is reached through the writer handle in state, and other
                // modes defer to the base visitor. The name is built from the registry's count
                // plus one with the /S prefix, so with two shadings registered it uses 3.
                app.render.PageWriter page = (app.render.PageWriter) ((app.writer.DocumentWriter) ((app.render.WriterHandle) state).writer).currentPage;
                app.resources.ResourceManager res = page.resources;
                app.render.ShadingRegistry registry = (app.render.ShadingRegistry) ((app.writer.DocumentWriter) ((WriterContext) res.context).writer).shadings;
                ArrayList shadings = (ArrayList) registry.shadings;
                String name = app.render.ShadingRegistry.nameFor(shadings.size() + 1, "/S");
                app.render.Shading sh = new app.render.Shading((WriterContext) registry.context);
                sh.element = shading;
                sh.name = name;
                app.render.Rect bounds;
                // The bounds are the union of the bounds of all parts, or Rect.EMPTY when there
                // are none.
                if (shading.parts.size() == 0) {
                    bounds = app.render.Rect.EMPTY;
                } else {
                    ArrayList parts = shading.parts;
                    bounds = ((app.render.ShadingPart) parts.get(0)).bounds();
                    for (Object part : parts) {
                        bounds = app.render.Rect.union(bounds, ((app.render.ShadingPart) part).bounds());
                    }
                }
                sh.bounds = bounds;
                // The shading is registered in the document's registry and in the page's shading
                // resources before the sh operator paints it.
                app.render.Lists.add(shadings, sh);
                ((app.render.ResourceDictionary) res.shadingResources).put(sh.name, sh);
                String op = app.render.Formats.format("{0} sh", sh.name);
                page.content.out.appendLine(op);
            }
            default -> super.drawShading(shading);
        }
    }

    // ═══════════════════════════════════════════════════════════════════════
    // startPage
    // ═══════════════════════════════════════════════════════════════════════
    @Override
    public void startPage(final app.render.PageElement page) {
        if (mode != 2) return;
        // The page size is packed into a long: the low 32 bits hold the width's float bits, and
        // Sizes.height extracts the height.
        long r = page.size;
        app.writer.DocumentWriter cb = (app.writer.DocumentWriter) target;
        float o = Float.intBitsToFloat((int) r);
        float t = app.render.Sizes.height(r);
        // Pages cannot nest: startPage fails while a page is open, and only endPage clears
        // currentPage.
        if ((app.render.PageWriter) cb.currentPage != null) throw new IllegalStateException(
            "Cannot start a new page while another " +
            "page is not finished.");
        WriterContext cs = (WriterContext) cb.context;
        // The page's text writer, path writer and graphics writer share one content stream and one
        // resource manager, so their output interleaves in call order.
        app.render.PageWriter curPage = new app.render.PageWriter(cs);
        curPage.resourceSet =
            new app.render.ResourceSet(2);
        curPage.width = o; curPage.height = t;
        app.render.ContentStream content = new app.render.ContentStream(cs); curPage.content = content; curPage.pathWriter =
            new app.render.PathWriter(content);
        app.resources.ResourceManager rcMan = new app.resources.ResourceManager(cs); curPage.resources = rcMan; app.render.TextWriter atw = new app.render.TextWriter(); atw.context = cs; atw.content = content; atw.resources = rcMan; curPage.textWriter = atw;
        curPage.graphics = new WriterPart(cs, rcMan, content);
        app.render.PdfObject dct = (app.render.PdfObject) cs.graphicsState;
        // The tracked graphics state is reset to defaults (identity matrix, black, full alpha,
        // width 1, miter 10). The matrix (1,0,0,-1,0,height) is then concatenated to flip y
        // downward: with height 792, y 0 maps to 792 and y 792 to 0.
        app.render.GraphicsState txn = new app.render.GraphicsState(); dct.value = txn; txn.matrix = new app.render.Matrix(); txn.strokeColorSpace = txn.fillColorSpace = app.render.ColorSpace.DEFAULT; txn.strokeColor = txn.fillColor = app.render.Color.BLACK; txn.fillAlpha = 1f; txn.strokeAlpha = 1f; txn.lineWidth = 1f; txn.miterLimit = 10.0f; dct.concatMatrix(new app.render.Matrix(1, 0, 0, -1, 0, t), content);
        String ns = curPage.getName();
        app.render.PageList fcd = (app.render.PageList) cs.pages;
        // The page count is raised, and a new page object named after the page is appended to the
        // page list and to the catalog's page tree.
        fcd.count++;
        dct = new app.render.PdfObject(
            11, false); new ArrayList<>(); dct.value = ns; dct.parent = fcd; app.render.Lists.add((ArrayList) fcd.pages, dct);
        curPage.pageObject = dct;
        cb.currentPage = curPage;
        app.render.Lists.add(((app.render.Catalog) cb.catalog).pageTree.kids.names, curPage.getName());
        WriterContext ctx = (WriterContext) cb.context;
        // The first page's height is recorded only while the field still holds -Float.MAX_VALUE,
        // so later pages leave it alone.
        if (ctx.firstPageHeight == -3.4028235E38f) ctx.firstPageHeight = t;
    }

    // ═══════════════════════════════════════════════════════════════════════
    // endPage
    // ═══════════════════════════════════════════════════════════════════════
    @Override
    public void endPage(final app.render.PageElement page) {
        if (mode != 2) return;
        app.writer.DocumentWriter cb = (app.writer.DocumentWriter) target;
        app.render.PageWriter cur = (app.render.PageWriter) cb.currentPage;
        // endPage without an open page throws. Any open text object is closed before the page is
        // finished.
        if (cur == null) throw new IllegalStateException("No page to end.");
        cur.textWriter.endText();
        // Concatenating the inverse of the start-of-page flip undoes it before the page is
        // finished into the output. currentPage is then cleared so a new page may start.
        app.render.Matrix ctm = new app.render.Matrix(1, 0, 0, -1, 0, cur.height);
        ((app.render.PdfObject)
            ((WriterContext) cur.context).graphicsState).concatMatrix(
            ctm.inverted(), cur.content);
        ((app.render.PageWriter) cb.currentPage
    ).finish((app.render.OutputSink) cb.output);
        cb.currentPage = null;
    }
}
