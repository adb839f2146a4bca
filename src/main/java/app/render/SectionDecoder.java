/*
 * Decodes one resource section from a seekable input into the context's resource tables, choosing
 * the resource kind by type and storing it under level. decodeSection rewinds the input and wires
 * a SectionParser and two RecordDecoders to one shared RecordReader. It then reads one brush, pen,
 * gradient, image, font, path or clip, closes the input and sets done. The call is single-use:
 * input is nulled afterwards, so calling it again fails.
 */
package app.render;

import app.fields.SectionParser;

public final class SectionDecoder {
	
	public DecodeContext context;
	public SeekableInput input;
	/**
	 * Set only at the end of decodeSection.
	 */
	public boolean done;
	public int type;
	public int level;
	public int extra;
	
	public final void decodeSection() {
		this.input.seek(0L);
		SeekableInput input = this.input;
		SectionParser parser = new SectionParser();
		DecodeContext context = this.context;
		parser.context = context;
		// One reader is shared so the parser and both decoders advance the same position.
		RecordReader reader = new RecordReader(input, 1);
		parser.reader = reader;
		RecordDecoder fontDecoder = new RecordDecoder();
		fontDecoder.reader = reader;
		fontDecoder.context = context;
		parser.fontDecoder = fontDecoder;
		RecordDecoder gradientDecoder = new RecordDecoder(reader, context);
		parser.gradientDecoder = gradientDecoder;
		// The offset before any record is read, which is also handed to the font decoder.
		long start = parser.start = input.position();
		try {
			switch(this.type) {
			case 1: {
				Brush brush = parser.readBrush();
				// Null brushes and fonts are not stored; the other kinds are stored as returned.
				if(brush != null) {
					ResourceTables tables = (ResourceTables) context.tables;
					int level = this.level;
					((ResourceList) tables.brushes).put(false, brush, level);
				}
				break;
			}
			case 2: {
				PenDef pen = parser.readPen();
				ResourceTables tables = (ResourceTables) context.tables;
				int level = this.level;
				((ResourceList) tables.pens).put(false, pen, level);
				break;
			}
			case 3: {
				GradientDef gradient = gradientDecoder.readGradient();
				ResourceTables tables = (ResourceTables) context.tables;
				int level = this.level;
				((ResourceList) tables.gradients).put(false, gradient, level);
				break;
			}
			case 4: {
				// Two records are skipped before the image record.
				reader.skipRecord();
				reader.skipRecord();
				ImageDef image = parser.readImage();
				ResourceTables tables = (ResourceTables) context.tables;
				int level = this.level;
				((ResourceList) tables.images).put(false, image, level);
				break;
			}
			case 5: {
				FontDef font = fontDecoder.readFont(start);
				if(font != null) {
					ResourceTables tables = (ResourceTables) context.tables;
					int level = this.level;
					((ResourceList) tables.fonts).put(false, font, level);
				}
				break;
			}
			case 6: {
				PathDef path = parser.readPath();
				ResourceTables tables = (ResourceTables) context.tables;
				int level = this.level;
				((ResourceList) tables.paths).put(false, path, level);
				break;
			}
			case 7: {
				ClipDef clip = parser.readClip();
				ResourceTables tables = (ResourceTables) context.tables;
				int level = this.level;
				((ResourceList) tables.clips).put(false, clip, level);
				break;
			}
			// Unknown types read nothing but still close the input.
			default:
				break;
			}
		} catch (Exception e) {
			// A section that fails to decode is ignored.
		}

		// Reached after success or after any Exception, so the input is closed in either case.
		this.input.close();
		this.input = null;
		this.done = true;
	}
}
