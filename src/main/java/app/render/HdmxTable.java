/*
 * Reads and writes an hdmx table made of a version, a record count, a fixed record size, then one
 * record per device. Each record holds a pixel size, a maximum width and one width byte per glyph,
 * padded out to the record size. Reading needs the glyph count from outside the table. Writing
 * reuses recordSize and each record's own width array.
 */
package app.render;

public final class HdmxTable extends TableBase{
   public short version;
   public HdmxRecord[] records;
   public int numGlyphs;
   public int recordSize;
   public static HdmxTable read(FontReader in, int ngs) {
      HdmxTable hdmx = new HdmxTable();
      hdmx.numGlyphs = ngs;
      hdmx.version = in.readUShort();
      short n = in.readShort();
      int size = hdmx.recordSize = in.readInt();
      if(n >= 0) {
         // Each record needs two header bytes plus one width byte per glyph, so 300 glyphs need
         // 302 bytes.
         int recordSizeRequired = ngs + 2;
         if(size >= recordSizeRequired) {
            hdmx.records = new HdmxRecord[n];

            for(int i = 0; i < n; ++i) {
               size = hdmx.recordSize;
               if(size < recordSizeRequired) {
                  throw new IllegalStateException("Wrong hdmx device record size.");
               }
               HdmxRecord rec = new HdmxRecord();
               ByteReader input = in.input;
               rec.pixelSize = input.readByte();
               rec.maxWidth = input.readByte();
               rec.widths = input.readBytes(ngs);
               // Skip the padding after the widths.
               DataBuffer x = input.buffer;
               // Moves past the padding so the next record starts at its boundary; a record size
               // of 304 with 300 glyphs skips 2 bytes.
               x.seek(x.position() + (size - recordSizeRequired));
               hdmx.records[i] = rec;
            }

            return hdmx;
         }
      }

      // A negative record count, or a record size too small for the glyph count, ends here.
      throw new IllegalStateException("Unsupported hdmx table format.");
   }
   @Override public final void write(FontWriter os) {
      // Masks the version to its unsigned 16-bit value before writing.
      os.writeUShort(this.version & '\uffff');
      os.writeShort(this.records.length);
      os.writeInt(this.recordSize);
      int size = this.recordSize;

      for(int i = 0; i < this.records.length; ++i) {
         HdmxRecord rec = this.records[i];
         if(size < rec.widths.length + 2) {
            throw new IllegalStateException("Wrong hdmx device record size.");
         }

         os.writeByte(rec.pixelSize);
         os.writeByte(rec.maxWidth);
         os.writeBytes(rec.widths);
         DataBuffer x = os.out.buffer;
         // Advances the output position past the padding instead of writing explicit bytes,
         // matching what read skips.
         x.seek(x.position() + (size - (2 + rec.widths.length)));
      }
   }
}
