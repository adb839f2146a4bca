/*
 * Writes render commands as SVG through the inherited XmlWriter. Paths become path elements, text
 * becomes text and tspan elements or glyph use references, images become use references into an
 * image cache, and groups become g elements. Outside text mode 2 a text element stays open across
 * runs so several tspans can share it; textOpen tracks this, and the path, image and group methods
 * call closeTextGroup before writing. Paints and clip paths become ids through styleContext, and
 * fonts and images are registered on the SvgGraphicsContext held as fontCollector. finish closes
 * any open text and flushes.
 */
package app.render;

import app.fields.ImageCache;
import app.fields.PathSerializer;
import app.fields.XmlWriter;

public final class SvgGraphicsEmitter extends SvgRenderer {

    /**
     * True while a text element opened by writeText is still open; only closeTextGroup resets it.
     */
    public boolean textOpen;

    /**
     * Holds the packed size from the last background command.
     */
    public long lastHandle;

    public PathSerializer pathWriter;

    public StyleContext styleContext;

    public SvgGraphicsEmitter(SvgGraphicsContext collector)
    {
        super(collector);
    }

    // Renders a vector path draw command.
    @Override
    public final void writePath(PathCommand cmd)
    {
        String fillStyle;
        String drawStyle;
        
        // Closes any open text element first so the path is not written inside it.
        closeTextGroup();

        Paint fill = cmd.fill;
        StyleContext ctx = this.styleContext;

        fillStyle = ctx.paintRef(fill);
        StrokeStyle stroke = cmd.stroke;
        // With no stroke the stroke reference is the literal none.
        drawStyle = (stroke != null) ? ctx.paintRef(stroke.paint) : "none";

        XmlWriter w = this.writer;
        w.startElement("path");

        PathSerializer pw = this.pathWriter;
        PathData path = cmd.path;
        String d = pw.toPathString(path, false);

        w.writeAttribute("d", d);

        // Write path transform if not identity
        Transform transform = cmd.transform;
        if (transform != null && !transform.isIdentity())
        {
            String value = Attr.transformString(cmd.transform);
            w.writeAttribute("transform", value);
        }

        // Add clipping path reference if present
        String clipId = Util.isPresent(cmd.clipPath)
                ? ctx.clipIds.idOf(cmd.clipPath)
                : null;

        if (Strings.hasText(clipId))
        {
            // Gives url(#id) as the clip-path value.
            String clipValue = Strings.format("url(#{0})", clipId);
            w.writeAttribute("clip-path", clipValue);
        }

        StrokeStyle pen = cmd.stroke;
        if (pen != null)
        {
            StrokeStyle style = pen.copy();
            float[] pattern = pen.dashArray;

            // Adjust the dash pattern for two cap and style combinations
            boolean needAdjust1 = (style.cap == 2 && style.kind == 2);
            boolean needAdjust2 = (style.kind == 0 && style.cap == 1);

            // For cap 2 with kind 2, or kind 0 with cap 1, every even-index entry grows by 1 and
            // every odd-index entry shrinks by 1, e.g. [3, 2] becomes [4, 1]; the array is cloned
            // first so pen.dashArray keeps its values.
            if ((needAdjust1 || needAdjust2) && pattern != null)
            {
                // Open Dash Array for copy
                pattern = pattern.clone();
                for (int idx = 0; idx < pattern.length; idx++)
                {
                    if (Numbers.isEven(idx))
                    {
                        pattern[idx] = pattern[idx] + 1;
                    }
                    else
                    {
                        pattern[idx] = pattern[idx] - 1;
                    }
                }
            }

            // Simplify dash pattern to improve readability
            if (pattern != null && pattern.length > 1)
            {
                // For an odd length n, the first n/2 entries are compared with the next n/2; if
                // all match, the pattern is cut to the first half, e.g. [2, 1, 2, 1, 2] becomes
                // [2, 1]. The last entry is not compared.
                if (!Numbers.isEven(pattern.length))
                {
                    int halfSize = pattern.length / 2;
                    float[] simplifiedArray = new float[halfSize];
                    boolean valid = true;
                    for (int idx = 0; idx < halfSize; ++idx)
                    {
                        if (pattern[idx] == pattern[idx + halfSize])
                        {
                            simplifiedArray[idx] = pattern[idx];
                        }
                        else
                        {
                            valid = false;
                            break;
                        }
                    }
                    if (valid)
                    {
                        pattern = simplifiedArray;
                    }
                }
            }
            
            style.setDashArray(pattern);

            if (!Numbers.isZero(stroke.width))
            {
                String widthValue = Attr.number(style.width);
                w.writeAttribute("stroke-width", widthValue);
            }

            String capValue = switch (style.cap)
            {
                case 1, 17 -> "square";
                case 2, 18 -> "round";
                default -> "butt";
            };
            w.writeAttributeDefault("stroke-linecap", capValue, "butt");

            String joinValue = switch (style.join)
            {
                case 1 -> "bevel";
                case 2 -> "round";
                default -> "miter";
            };
            w.writeAttributeDefault("stroke-linejoin", joinValue, "miter");

            float miterLimit = style.miterLimit;
            w.writeAttributeDefault("stroke-miterlimit", Attr.number(miterLimit), "4");

            if (style.paint != null)
            {
                w.writeAttribute("stroke", drawStyle);
                String opacityValue = NumberFormatter.formatDecimal(PaintOpacity.of(style.paint), 9);
                w.writeAttributeDefault("stroke-opacity", opacityValue, "1");
            }

            // Dash attributes are written only when dashCount is nonzero and the array read back
            // from style is non-empty.
            if (style.dashCount != 0)
            {
                float[] dashArray = style.dashArray;
                boolean hasDash = dashArray != null && dashArray.length > 0;
                if (hasDash)
                {
                    // Phase and entries are scaled by the stroke width, so with width 2 a phase of
                    // 0.5 gives offset 1 and [4, 1] gives the values 8 and 2.
                    float dashOffset = style.dashPhase * style.width;
                    String dashOffsetValue = Attr.number(dashOffset);
                    w.writeAttribute("stroke-dashoffset", dashOffsetValue);

                    float width = style.width;
                    String dashArrayValue = formatDashArray(dashArray, width);
                    w.writeAttribute("stroke-dasharray", dashArrayValue);
                }
            }
        }

        w.writeAttribute("fill", fillStyle);

        String fillOpacityValue = NumberFormatter.formatDecimal(PaintOpacity.of(cmd.fill), 9);
        w.writeAttributeDefault("fill-opacity", fillOpacityValue, "1");

        // Fill rule 0 maps to evenodd; any other value maps to nonzero.
        String fillRuleValue = (path.fillRule == 0) ? "evenodd" : "nonzero";
        w.writeAttribute("fill-rule", fillRuleValue);

        w.closeElement(false);
    }

    /**
     * Joins the scaled entries with single spaces and no trailing space; an empty pattern gives an
     * empty string.
     */
    private static String formatDashArray(float[] pattern, float scale)
    {
        StringBuilder sb = new StringBuilder();
        int count = pattern.length;
        for (int idx = 0; idx < count; idx++)
        {
            float scaledValue = pattern[idx] * scale;  // Apply linewidth
            sb.append(Attr.number(scaledValue));
            if (idx < count - 1)
            {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    // Renders a text draw command.
    @Override
    public final void writeText(TextRun cmd)
    {
        boolean wrapWithGroup;
        boolean hasTransform;
        boolean hasClip;

        // Paired with endState at the end of the method in both text modes.
        beginState(cmd.state, true);

        PathData clip = cmd.clip;
        StyleContext ctx = this.styleContext;
        String clipId = Util.isPresent(clip) ? ctx.clipIds.idOf(clip) : null;
        // Mode 2 draws each character as a use reference to a glyph of the font registered with
        // fontCollector; the other modes write real text elements.
        int textMode = ctx.settings.textMode;
        XmlWriter w = this.writer;
        SvgGraphicsContext fontCollector = (SvgGraphicsContext) this.fontCollector;

        wrapWithGroup = cmd.grouped;

        if (textMode == 2)
        {
            TextStyle font = cmd.font;
            // Scales the transform by font size over 20480, e.g. size 10240 gives 0.5.
            float fontScale = font.size / 20480.0f;
            fontCollector.drawText(cmd.text, font.face, wrapWithGroup);

            w.startElement("g");
            w.writeAttribute("fill", Attr.colorString(cmd.fill));
            if (Strings.hasText(clipId))  // Add clip path
            {
                String clipRef = Strings.format("url(#{0})", clipId);
                w.writeAttribute("clip-path", clipRef);
            }

            Transform transform = cmd.transform;
            // When the command has a transform, that same object is scaled and translated below.
            if (transform == null)
            {
                // Create a new transform if not provided
                transform = new Transform();
            }
            transform.scale(fontScale, fontScale, 1);
            // The low 32 bits of position hold x's float bits, and unpackHigh reads y.
            transform.translate(Float.intBitsToFloat((int)cmd.position), PointCodec.unpackHigh(cmd.position), 1);

            if (cmd.font.isSheared())
            {
                transform.concat(cmd.getGlyphTransform());
            }

            // Write transform attribute.
            if (!transform.isIdentity())
            {
                w.writeAttribute("transform", Attr.transformString(transform));
            }

            if (cmd.font.isStroked())
            {
                w.writeAttribute("stroke", Attr.colorString(cmd.fill));
                w.writeAttribute("stroke-width", Attr.number(819.19995f));
            }

            // For each glyph, draw a reference to def.
            String fontId = fontCollector.registerFont(cmd.font.face);
            String content = cmd.text != null ? cmd.text : "";

            float left = 0;
            int codePoint = 0; // 32-bit unicode
            int index = 0;

            while (index < content.length())
            {
                // Extract codepoint (handle surrogate pairs)
                char current = content.charAt(index);
                // A high surrogate followed by a low surrogate becomes one code point and consumes
                // two chars; a lone surrogate is used as its own value.
                if (Strings.isHighSurrogate(current) && index + 1 < content.length() &&
                        Strings.isLowSurrogate(content.charAt(index + 1)))
                {
                    char high = current;
                    char low = content.charAt(index + 1);
                    codePoint = Strings.toCodePoint(high, low);
                    index += 2;
                }
                else
                {
                    codePoint = current;
                    index++;
                }

                if (index == 0)
                    throw new IllegalStateException("Enumerator has not been started.");

                // Reference glyph by codepoint with left position
                Object[] args = { fontId, codePoint };
                w.startElement("use");
                w.writeAttribute("x", Attr.number(left));
                w.writeAttribute("xlink:href", Strings.format("#{0}c{1}", args));
                w.closeElement(false);

                // left grows by each glyph's scaled advance, so the glyphs sit side by side from x
                // = 0 in the group's coordinates.
                float glyphAdvance = (float) GlyphMetrics.scaleAdvance(cmd.font.face.glyphs.getGlyph(codePoint).advance, cmd.font.face);
                left += glyphAdvance;
            }

            // Closes the g; in this mode no text element is left open.
            w.closeElement(false);
        }
        else
        {
            fontCollector.drawText(cmd.text, cmd.font.face, wrapWithGroup);

            hasTransform = cmd.transform != null;
            hasClip = Strings.hasText(clipId);
            // A grouped, transformed or clipped run needs its own text element carrying those
            // attributes, so any open one is closed first, and this one is closed again after the
            // tspan.
            if (wrapWithGroup || hasTransform || hasClip)
            {
                closeTextGroup();
            }

            // Other runs reuse the open text element, each adding one tspan.
            if (!this.textOpen)
            {
                w.startElement("text");
                this.textOpen = true;
            }

            // Add transform matrix and clip path attributes if has transform matrix.
            if (hasTransform && !cmd.transform.isIdentity())
            {
                String transformValue = Attr.transformString(cmd.transform);
                w.writeAttribute("transform", transformValue);
            }
            if (hasClip)
            {
                String clipRef = Strings.format("url(#{0})", clipId);
                w.writeAttribute("clip-path", clipRef);
            }

            w.startElement("tspan");
            w.writeAttribute("x", Attr.number(Float.intBitsToFloat((int)cmd.position)));
            w.writeAttribute("y", Attr.number(PointCodec.unpackHigh(cmd.position)));
            w.writeAttribute("font-family", cmd.font.face.family);

            // Weight 1 reads as bold, 2 as italic and 3 as both.
            boolean shouldWriteBold = cmd.font.weight == 1 ||
                    cmd.font.weight == 3;
            w.writeAttribute("font-weight", shouldWriteBold ? "bold" : "normal");
            boolean shouldWriteItalic = cmd.font.weight == 2 ||
                    cmd.font.weight == 3;
            w.writeAttribute("font-style", shouldWriteItalic ? "italic" : "normal");
            w.writeAttribute("font-size", Attr.number(cmd.font.size));

            float letterSpacing = cmd.letterSpacing;

            if (!Numbers.isZero(letterSpacing))
                w.writeAttribute("letter-spacing", Attr.number(letterSpacing));

            w.writeAttribute("fill", Attr.colorString(cmd.fill));

            // Alpha 0–255 becomes opacity, and fill-opacity is written only below 1, e.g. alpha
            // 128 gives about 0.502.
            float fillOpacity = cmd.fill.alpha() / 255.0f;
            if (fillOpacity < 1.0f)
            {
                String fillOpacityValue = NumberFormatter.formatDecimal(fillOpacity, 9);
                w.writeAttributeDefault("fill-opacity", fillOpacityValue, "1");
            }

            if (!Color.equal(cmd.stroke, Color.NO_COLOR))
            {
                w.writeAttribute("stroke", Attr.colorString(cmd.stroke));
            }

            w.writeText(cmd.getContent());
            // Closes only the tspan; the text element stays open for the next run.
            w.closeElement(false);

            if (wrapWithGroup || hasTransform || hasClip)
            {
                closeTextGroup();
            }
        }

        endState(cmd.state);
    }

    // Renders a background rectangle based on last-size.
    @Override
    public final void writeBackground(BackgroundCommand cmd)
    {
        boolean drawEmptyRect;
        // The size is stored even when no rect is written.
        this.lastHandle = cmd.size;
        XmlWriter w;
        SvgGraphicsContext fontCollector = (SvgGraphicsContext) this.fontCollector;
        drawEmptyRect = ((RenderOptions) fontCollector.options).writeBackgroundRect;
        if (drawEmptyRect)
        {
            w = this.writer;
            w.startElement("rect");

            w.writeAttribute("x", "0");
            w.writeAttribute("y", "0");

            // Width comes from the low 32 bits of size as float bits, height from the high half.
            w.writeAttribute("width", Attr.number(Float.intBitsToFloat((int)cmd.size)));
            w.writeAttribute("height", Attr.number(Packed.unpackHigh(cmd.size)));
            w.writeAttribute("style", "fill: #ffffff; stroke: #000000; stroke-width: " + Attr.number(1.0f));
            w.closeElement(false);
        }
    }

    // Renders an image draw command.
    @Override
    public final void writeImage(ImageNode cmd)
    {
        Transform transform;
        long size;
        long position;
        XmlWriter writer2;
        byte[] data;

        closeTextGroup();

        transform = new Transform();

        ImageSize info = ImageInfo.read(cmd.data);

        // The source rectangle is the full pixel size unless the clip narrows it.
        Rectangle srcRect = new Rectangle(0, 0, info.width, info.height);

        if (null != cmd.clip)
        {
            // If the image has been cropped, set transform based on clip.
            srcRect = cmd.clip.clipTo(srcRect);
        }

        size = cmd.size;
        // The scale maps the source rectangle onto the target size, e.g. 200 pixels drawn at width
        // 100 gives 0.5, before MathUtil.scaleOf is applied.
        double sx = Float.intBitsToFloat((int)size) / srcRect.width;
        double sy = Packed.unpackHigh(size) / srcRect.height;
        sx = MathUtil.scaleOf(sx);
        sy = MathUtil.scaleOf(sy);

        transform.scale((float)sx, (float)sy, 1);

        position = cmd.position;

        // Set the translate to offset the image's x,y properties.
        transform.translate(Float.intBitsToFloat((int)position), Packed.unpackHigh(position), 1);

        writer2 = this.writer;
        writer2.startElement("use");

        data = cmd.data;

        ImageClip clip = cmd.clip;

        SvgGraphicsContext ctx = (SvgGraphicsContext) this.fontCollector;

        // The cache is created on the first image and kept on the context, so later images
        // register into the same cache.
        if (ctx.imageCache == null)
        {
            ctx.imageCache = ctx.createImageCache();
        }

        // getImageId receives both the cache entry for the image bytes and the clip.
        String svgImageId = ctx.getImageId(((ImageCache) ctx.imageCache).register(data), clip);

        String href = Strings.format("#{0}", svgImageId);

        writer2.writeAttribute("xlink:href", href);

        writer2.writeAttribute("width", Attr.number(Float.intBitsToFloat((int)size)));
        writer2.writeAttribute("height", Attr.number(Packed.unpackHigh(size)));

        // Write transform if it is not identity.
        if (!transform.isIdentity())
        {
            String transformString = Attr.transformString(transform);
            writer2.writeAttribute("transform", transformString);
        }

        writer2.closeElement(false);
    }

    // Handles unsupported mask drawing.
    @Override
    public final void writeMask(MaskCommand cmd)
    {
        Object errorSink;

        errorSink = ((SvgGraphicsContext) this.fontCollector).errorSink;
        ((ErrorSink) errorSink).getClass();
    }

    // Closes the open text element unless glyph text mode is used.
    public final void closeTextGroup()
    {
        // Only modes other than 2 leave a text element open, since mode 2 output is closed inside
        // writeText.
        if (this.textOpen && this.styleContext.settings.textMode != 2)
        {
            this.writer.closeElement(false);
            this.textOpen = false;
        }
    }

    // Finalizes the SVG document.
    @Override
    public final void finish()
    {
        closeTextGroup();
        this.writer.flush();
    }

    // Ends a group <g> element.
    @Override
    public final void writeGroupEnd(GroupNode node)
    {
        // Open text must close before the g that holds it; endState pairs with beginState in
        // writeGroupStart.
        closeTextGroup();
        this.writer.closeElement(false);
        endState(node.style);
    }

    // Starts a group <g> element for the node.
    @Override
    public final void writeGroupStart(GroupNode node)
    {
        // Text is closed first so the new g is not nested inside a text element.
        closeTextGroup();
        beginState(node.style, true);

        XmlWriter w = this.writer;
        w.startElement("g");

        Transform transform = node.transform;
        if ((transform != null) && !transform.isIdentity())
        {
            w.writeAttribute("transform", Attr.transformString(node.transform));
        }

        PathData clipPath = node.clipPath;
        StyleContext ctx = this.styleContext;
        String clipId;
        if (!Util.isPresent(clipPath))
            clipId = null;
        else
            clipId = ctx.clipIds.idOf(clipPath);
        if (Strings.hasText(clipId))
        {
            String clipStyle = Strings.format("url(#{0})", clipId);
            w.writeAttribute("clip-path", clipStyle);
        }
    }
}
