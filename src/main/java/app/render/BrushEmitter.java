/*
 * Writes brush, fill-mode, image and glyph-run operators through the ContentWriter held by a
 * shared RenderContext.State. writeBrush chooses by brush type: hatch and texture brushes go out
 * as inline images and solid brushes as a three-byte color, while gradients fall back to a solid
 * color with a warning. writeGlyphRun and writeTextRun build on it, setting a solid color brush
 * through the state's brushEmitter before positioning glyphs. context must be set before any call.
 */
package app.render;

public final class BrushEmitter {
    /**
     * Shared render state; it supplies the writer, the warning sink and the brush emitter used for
     * glyph runs.
     */
    public RenderContext.State context;

    public void writeBrush(Brush brush, boolean stroke) {
        int type = brush.type;
        RenderContext.State state = this.context;
        // Type 0 is solid, types 1 to 4 are handled below, and any other type throws
        // IllegalArgumentException.
        if (type != 0) {
            if (type == 1) {
                // Hatch brushes are first rendered to image bytes; the empty area and null
                // transform keep writeImageBrush from warning.
                writeImageBrush(HatchRenderer.render((HatchBrush) brush), Bounds.EMPTY, null);
            } else if (type == 2) {
                TextureBrush textureBrush = (TextureBrush) brush;
                writeImageBrush(textureBrush.imageData, textureBrush.area, textureBrush.getTransform());
            } else if (type == 3) {
                state.warn(2, "Linear gradient brush is not supported. Using solid brush instead.");
                writeSolidBrush(((LinearGradientBrush) brush).startColor);
            } else {
                if (type != 4) {
                    throw new IllegalArgumentException();
                }
                state.warn(2, "Path gradient brush is not supported. Using solid brush instead.");
                GradientStop[] stops = ((PathGradientBrush) brush).stops;
                // Null or empty stops fall back to ArgbColor.DEFAULT instead of indexing stops[0].
                writeSolidBrush((stops == null || stops.length == 0) ? ArgbColor.DEFAULT : stops[0].color);
            }
        } else {
            writeSolidBrush(((SolidBrush) brush).color);
        }
        ((ContentWriter) state.writer).writeByte(stroke ? (byte) 121 : (byte) 99);
    }

    public void writeFillMode(boolean enabled) {
        RenderContext.State state = this.context;
        ((ContentWriter) state.writer).writeSmallInt((byte) 0);
        ((ContentWriter) state.writer).writeCommand(enabled ? (byte) 5 : (byte) 4);
        ((ContentWriter) state.writer).writeByte(enabled ? (byte) 121 : (byte) 99);
    }

    public void writeGlyphRun(long position, short[] glyphs, short[] advances, boolean stroke, ArgbColor color) {
        RenderContext.State state = this.context;
        ((BrushEmitter) state.brushEmitter).writeBrush(new SolidBrush(color), stroke);
        // Stroked runs also get writeFillMode(false) after the brush.
        if (stroke) {
            ((BrushEmitter) state.brushEmitter).writeFillMode(false);
        }
        ((ContentWriter) state.writer).writePosition(position);
        ((ContentWriter) state.writer).writeCommand((byte) 76);
        ((ContentWriter) state.writer).writeByte((byte) 107);
        ((ContentWriter) state.writer).writeGlyphs(glyphs);
        ((ContentWriter) state.writer).writeCommand((byte) -85);
        // Advances are optional: null or empty skips both the advance data and its command.
        if (advances != null && advances.length > 0) {
            ((ContentWriter) state.writer).writeGlyphs(advances);
            ((ContentWriter) state.writer).writeCommand((byte) -81);
        }
        // Filled runs end with a single byte, while stroked runs end with three.
        if (!stroke) {
            ((ContentWriter) state.writer).writeByte((byte) -88);
            return;
        }
        ((ContentWriter) state.writer).writeByte((byte) -87);
        ((ContentWriter) state.writer).writeByte((byte) -124);
        ((ContentWriter) state.writer).writeByte((byte) -122);
    }

    public void writeImageBrush(byte[] imageData, Bounds area, BrushTransform transform) {
        RenderContext.State state = this.context;
        // The transform and image area are only reported; neither is applied to the image written
        // below.
        if (transform != null && !transform.isIdentity()) {
            state.warn(2, "Brush transform is not supported");
        }
        if (!area.isEmpty()) {
            state.warn(2, "Brush image area is not supported");
        }
        ImageWriter imageWriter = new ImageWriter((ContentWriter) state.writer);
        // The image type comes from decoding the bytes themselves, so imageData must be in a
        // format ImageReader can read.
        imageWriter.begin(imageData, null, Platform.toImageType(ImageReader.read(imageData).getFormat()));
        imageWriter.writeHeader();
        ((ContentWriter) state.writer).stream.write((byte) -61);
        ((ContentWriter) state.writer).writeBytes(2, new byte[]{1, 0});
        ((ContentWriter) state.writer).writeCommand((byte) 105);
        ((ContentWriter) state.writer).writeSmallInt((byte) 1);
        ((ContentWriter) state.writer).writeCommand((byte) 104);
        ((ContentWriter) state.writer).writeByte((byte) -77);
        // writeHeader, writeData and writeEnd run in this order after begin, with marker bytes
        // written between them.
        imageWriter.writeData();
        ((ContentWriter) state.writer).writeByte((byte) -76);
        imageWriter.writeEnd();
        ((ContentWriter) state.writer).writeByte((byte) -75);
        ((ContentWriter) state.writer).stream.write((byte) -61);
        ((ContentWriter) state.writer).writeBytes(2, new byte[]{1, 0});
        ((ContentWriter) state.writer).writeCommand((byte) 8);
    }

    public void writeSolidBrush(ArgbColor color) {
        RenderContext.State state = this.context;
        ContentWriter writer = (ContentWriter) state.writer;
        // Only red, green and blue are written; alpha is dropped.
        byte[] bytes = new byte[]{(byte) color.getRed(), (byte) color.getGreen(), (byte) color.getBlue()};
        writer.stream.write((byte) -56);
        writer.stream.write((byte) -63);
        writer.writeBytes(2, new byte[]{3, 0});
        for (int i = 0; i < 3; i++) {
            writer.writeByte(bytes[i]);
        }
        ((ContentWriter) state.writer).writeCommand((byte) 11);
    }

    // Emits one glyph run per character (surrogate pairs count as one), shifted by the preceding advances.
    public void writeTextRun(TextRecord record, short[] glyphs, short[] advances, boolean stroke, ArgbColor color) {
        String text = record.text;
        if (text == null) {
            text = "";
        }
        // index counts the characters emitted and selects the glyph and advance, while position
        // walks UTF-16 units.
        int index = 0;
        int position = 0;
        float offset = 0.0F;
        while (true) {
            boolean hasNext;
            if (position >= text.length()) {
                hasNext = false;
            } else {
                char charAt = text.charAt(position);
                int next = position + 1;
                // A valid high-low surrogate pair advances position by two but uses only one
                // glyph; a lone surrogate counts as one character.
                if (Helpers.isHighSurrogate(charAt) && next < text.length() && Helpers.isLowSurrogate(text.charAt(next))) {
                    Helpers.toCodePoint(charAt, text.charAt(next));
                    position += 2;
                } else {
                    position = next;
                }
                hasNext = true;
            }
            if (!hasNext) {
                return;
            }
            if (position == 0) {
                break;
            }
            // Advances are read as unsigned 16-bit values and offset sums all earlier ones, so
            // advances {600, 500} give offsets 0, 600 and 1100 for three characters. glyphs needs
            // one entry per character, and advances needs at least one fewer.
            offset += index == 0 ? 0.0F : advances[index - 1] & 0xffff;
            // x is taken from the low 32 bits of the packed origin read as float bits and shifted
            // by offset before the matrix is applied; each character goes out as its own one-glyph
            // run without advances.
            writeGlyphRun(record.matrix.transformPoint(Points.pack(Float.intBitsToFloat((int) record.origin) + offset, Points.getY(record.origin))), new short[]{glyphs[index]}, null, stroke, color);
            index++;
        }
        throw new IllegalStateException("Enumerator has not been started.");
    }
}
