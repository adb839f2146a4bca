/*
 * Paints pages, groups, paths, text and forms as PostScript through a shared PsWriter. Each
 * drawing step is bracketed in gsave/grestore so that transforms, clips and paint settings do not
 * carry over between shapes. beginPage writes the page comment and device setup, then flips the y
 * axis. endPage restores that state and shows the page, so the two calls must be paired, as must
 * beginGroup and endClip. Fill and stroke paint go through a lazily created PaintState, whose
 * resources writer receives the brush output.
 */
package app.render;

import app.fields.ViewTransform;
import app.postscript.PsResources;

public final class PsGraphicsWriter extends PainterBase {
	public PsWriter writer;
	public DataBuffer buffer;
	public PaintState fillState;
	public RenderContext context;
	public int pageIndex;
	public ViewTransform view;
	public PsResources resources;
	public Config config;
	
	public PsGraphicsWriter(int a) {
		super(a);
	}
	@Override public final void beginPage(Page bx) {
		PsWriter w = this.writer;
		// The current pageIndex fills both the label and the ordinal, and it is only incremented
		// after the page setup is written.
		w.formatLine("%%Page: {0} {0}", Integer.toString(pageIndex));
		// The page size is packed in a long: the low 32 bits hold the width's float bits, read
		// directly here, while SizeF.getHeight extracts the height.
		float pageWidth = Float.intBitsToFloat((int) bx.size);
		float pageHeight = SizeF.getHeight(bx.size);
		w.beginDict();
		w.writeFloats("/PageSize", new float[]{pageWidth, pageHeight});
		w.writeIntEntry(bx.mediaPosition, "/MediaPosition");
		w.endDict();
        w.write("setpagedevice");
        w.write("\r\n");
        // This gsave stays open for the whole page and is closed by endPage.
        w.write("gsave");
        w.write("\r\n");
        // Translating by the page height and then scaling y by -1 puts the origin at the top left
        // with y growing downward; on a 792-high page, y=0 maps to 792 and y=792 to 0.
        AffineMatrix transform = new AffineMatrix();
        transform.translate(0f, pageHeight);
        transform.scale(1f, -1f);
        w.concat(transform);
        pageIndex++;
	}
	@Override public final void beginGroup(Group a) {
		PsWriterBase w = this.writer;
        // The matching grestore is written by endClip, so each group must be ended exactly once.
        w.write("gsave");
        w.write("\r\n");
        AffineMatrix b = a.transform;
        if(b != null) 
        	this.writer.concat(b);
        // The clip is applied after the transform, so it is interpreted in the group's
        // coordinates.
        if (Clips.isSet(a.clip)) 
        	this.writer.clip(a.clip);
	}
	@Override public final void drawPath(PathShape a) {
        PsWriterBase w = this.writer;
        // The outer gsave scopes this shape's transform and clip.
        w.write("gsave");
        w.write("\r\n");
        AffineMatrix matrix = a.transform;
        if(matrix != null) 
        	this.writer.concat(matrix);
        if(Clips.isSet(a.clip)) 
        	this.writer.clip(a.clip);
        w = this.writer;
        // The inner gsave brackets the path itself.
        w.write("gsave");
        w.write("\r\n");
        PsWriter w2 = this.writer;
        // Creates the path writer once and keeps it on the writer for later shapes.
        if(w2.pathWriter == null) {
        	PathWriter x = new PathWriter();
        	x.writer = w2;
        	w2.pathWriter = x;
        }
        ((PathWriter) w2.pathWriter).writePath(a.path);
        PaintState fs = this.getFillState();
        Brush du = a.fill;
        fs.getClass();
        if(du != null) {
        	// A transparent or absent fill brush writes no fill at all.
        	boolean filled = !du.isTransparent();
        	if(filled) {
        		PsResources res = (PsResources) fs.resources;
        		PsWriterBase out = (PsWriter) res.writer;
        		// fill consumes the current path, so wrapping it in gsave/grestore keeps the path
        		// available for the stroke that follows. Brush output goes to the resources'
        		// writer.
        		out.write("gsave");
        		out.write("\r\n");
        		if(fs.brushWriter == null) {
        			BrushWriter brushWriter = new BrushWriter();
        			brushWriter.resources = (PsResources) fs.resources;
        			fs.brushWriter = brushWriter;
        		}
                ((BrushWriter) fs.brushWriter).writeBrush(du);
                out = (PsWriter) res.writer;
                out.write("fill");
                out.write("\r\n");
                out.write("grestore");
                out.write("\r\n");
        	}
        }
        fs = this.getFillState();
        Pen b = a.stroke;
        fs.getClass();
        // The stroke is written only when the pen has a non-transparent brush; width, cap, join,
        // miter limit and dash are set inside its own gsave.
        if(b != null) {
        	Brush dss = b.brush;
        	if(dss != null) {
        		boolean pattern = !dss.isTransparent();
	        	if(pattern) {
	        		PsResources res = (PsResources) fs.resources;
	        		PsWriterBase out = (PsWriter) res.writer;
	        		out.write("gsave");
	        		out.write("\r\n");
	        		if(fs.brushWriter == null) {
	        			BrushWriter brushWriter = new BrushWriter();
	        			brushWriter.resources = (PsResources) fs.resources;
	        			fs.brushWriter = brushWriter;
	        		}
	                ((BrushWriter) fs.brushWriter).writeBrush(b.brush);
	                String x = NumFormat.formatValue(b.width);
	                out = (PsWriter) res.writer;
	                out.formatLine("{0} setlinewidth", x);
	
	                int end_cap = PsObject.lineCap(b);
	                out.formatLine("{0} setlinecap", Integer.toString(end_cap));
	                // Join codes are remapped: 1 writes PostScript join 2 (bevel), 2 writes 1
	                // (round), and any other value writes 0 (miter).
	                int join = 0;
	                switch(b.lineJoin) {
	                case 1:
	                    join = 2;
	                    break;
	                case 2:
	                    join = 1;
	                    break;
	                }
	                out.formatLine("{0} setlinejoin", Integer.toString(join));
	                // The miter limit is written only for join value 3, which maps to the
	                // PostScript miter join.
	                if(b.lineJoin == 3) {
	                    out.formatLine("{0} setmiterlimit", NumFormat.formatValue(b.miterLimit));
	                }
	                // The dash array is built with knowledge of whether a non-zero line cap is in
	                // use, and is followed by the dash offset.
	                if(b.dashStyle != 0) {
	                    out.writeValue(PsObject.dashArray(b, end_cap != 0));
	                    out.write(" ");
	                    out.writeToken(NumFormat.formatValue(b.dashOffset));
	                    out.write("setdash");
	                    out.write("\r\n");
	                }
	
	                out.write("stroke");
	                out.write("\r\n");
	                out.write("grestore");
	                out.write("\r\n");
	        	}
        	}
        }
        // Closes the inner and then the outer gsave, in reverse order of opening.
        w = this.writer;
        w.write("grestore");
        w.write("\r\n");
        w = this.writer;
        w.write("grestore");
        w.write("\r\n");
	}
	@Override public final void drawText(TextShape a) {
		if(a.hidden) return;
		// The font's hex buffer is reused across calls and cleared before each string.
		PsFont font = this.resources.getFont(a.font.key);
        String text = a.text;
        StringBuilder hexBuf = font.buffer;
		hexBuf.setLength(0);
		if(text == null) {
			text = "";
		}
        // Collect the hex codes of the code points the font has glyphs for.
        int pos = 0;
        int codePoint = 0;
        // Walks the text by code point, joining a valid surrogate pair into one value; the pair
        // D83D DE00 becomes U+1F600 and advances pos by 2, while a lone surrogate is kept as its
        // own value.
        while (true) {
           boolean hasNext;
           if (pos >= text.length()) {
              hasNext = false;
           } else {
              codePoint = text.charAt(pos);
              int next = pos + 1;
              if (Text.isHighSurrogate((char) codePoint) && next < text.length() && Text.isLowSurrogate(text.charAt(next))) {
                 codePoint = Text.toCodePoint((char) codePoint, text.charAt(next));
                 pos += 2;
              } else {
                 pos = next;
              }
              hasNext = true;
           }
           if (!hasNext) {
              break;
           }
           if (pos == 0) {
              throw new IllegalStateException("Enumerator has not been started.");
           }
           // Code points the font has no glyph for are dropped without notice.
           if (font.glyphs.indexOf(codePoint) >= 0) {
              hexBuf.append(Text.toHex(codePoint));
           }
        }

        String encoded = hexBuf.toString();

        // Nothing is written when no encodable text remains after trimming.
        if(!Text.hasText(Text.trim(encoded, Text.trimChars))) {
           return;
        }

        PsWriterBase wr;

        // Bold is simulated by stroking the glyph outlines at 4% of the font size before the
        // normal show; a 12-point font gets a 0.48 line width.
        if(a.font.isBold()) {
    		wr = this.writer;
    		wr.write("gsave");
    		wr.write("\r\n");
           PaintState fs = this.getFillState();
           fs.setupText(a);
           writer.writeString(encoded);
           wr = this.writer;
           
           // false charpath adds the glyph outlines to the current path so they can be stroked.
           wr.write("false charpath");
           wr.write("\r\n");
           wr.formatLine("{0} setlinewidth 2 setmiterlimit stroke", NumFormat.formatValue(a.font.size * 0.04f));
           wr = this.writer;
           
           wr.write("grestore");
           wr.write("\r\n");
        }
        
		// The regular show always runs and paints over the bold outline stroke.
		wr = this.writer;
		wr.write("gsave");
		wr.write("\r\n");
        PaintState fs = this.getFillState();
        fs.setupText(a);
        writer.writeString(encoded);
        wr = this.writer;
        
        wr.write("show");
        wr.write("\r\n");
        wr = this.writer;
        
        wr.write("grestore");
        wr.write("\r\n");

	}
	@Override public final void endClip(Group a) {
		// Closes the gsave opened by beginGroup.
		PsWriterBase w = this.writer;
        w.write("grestore");
        w.write("\r\n");
	}
	@Override public final void endPage(Page bx) {
		// Closes the page-level gsave from beginPage before showpage.
		PsWriterBase w = this.writer;
        w.write("grestore");
        w.write("\r\n");
        w = this.writer;
        w.write("showpage");
        w.write("\r\n");
	}
	@Override public final void drawForm(FormShape a) {
		// The parent painter is used for placement when there is one, otherwise this painter.
		Painter r = this.parent;
        if(r == null) {
        	r = this;
        }

        AffineMatrix matrix = this.view.toMatrix();
        FormShape placed = a.place(r, this.context, matrix);
        // A null placement draws nothing.
        if(placed != null) {
            IntSize b = Assets.formSize(placed.form);
            String formName = this.resources.getFormName(placed.form, placed.formVariant);
            PsWriterBase wr = this.writer;
            wr.write("gsave");
            wr.write("\r\n");

            // The position packs x in its low 32 bits and y is read by PointF.getY.
            this.writer.formatLinePair("{0} {1} translate", NumFormat.formatCoordinate(Float.intBitsToFloat((int) placed.position)), NumFormat.formatCoordinate(PointF.getY(placed.position)));
            // Scales the form's own size to the placed size; a 100-wide form placed 50 wide scales
            // x by 0.5.
            this.writer.formatLinePair("{0} {1} scale", NumFormat.formatCoordinate(Float.intBitsToFloat((int) placed.size) / b.width), NumFormat.formatCoordinate(SizeF.getHeight(placed.size) / b.height));
            this.writer.formatLine("{0} execform", formName);
            wr = this.writer;
            
            wr.write("grestore");
            wr.write("\r\n");
        }

	}
	/**
	 * Created on first use and reused, sharing this painter's resources.
	 */
	public final PaintState getFillState() {
		if (fillState == null) {
			PaintState fs = new PaintState(8, false);
			fs.resources = this.resources;
			fillState = fs;
		}
		return fillState;
	}
}
