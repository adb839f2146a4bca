/*
 * Serializes a font table made of child subtables as a header, one directory record per child, and
 * then the children's bytes back to back. Subclasses supply the children, and findEntry picks a
 * record by encoding and format for platform 3.
 */
package app.render;

import java.util.ArrayList;

public abstract class IndexedTable extends FontTable {
    public final int tag;
    public FontFile owner;

    public IndexedTable(int tag, FontFile owner) {
        this.owner = owner;
        this.tag = tag;
    }

    /**
     * Returns the first record with platform 3 and the given encoding and format, or null when
     * none match.
     */
    public static EncodingRecord findEntry(EncodingRecord[] records, int encodingId, int format) {
        for (EncodingRecord record : records) {
            if (record.platformId == 3 && record.encodingId == encodingId && record.format == format) {
                return record;
            }
        }
        return null;
    }

    public abstract Subtable[] getChildren();

    public abstract boolean hasOffsets();

    // Header, then one (platform, encoding, offset) record per child, then the serialized children.
    @Override
    public final void write(FontWriter writer) {
        // Each child is written to its own buffer first so its length is known before the offsets
        // are written; the buffer is closed even if writing throws.
        Subtable[] children = getChildren();
        ArrayList buffers = new ArrayList();
        for (Subtable child : children) {
            MemoryBuffer buffer = new MemoryBuffer(0);
            try {
                child.write(new FontWriter(buffer));
                Lists.add(buffers, buffer.toByteArray());
            } finally {
                buffer.close();
            }
        }
        writer.writeUInt16(0);
        writer.writeUInt16(children.length);
        // Records are 8 bytes each after a 4-byte header, so child data starts at 4 + 8n; two
        // children of 10 and 20 bytes get offsets 20 and 30.
        int offset = (children.length * 8) + 4;
        for (int i = 0; i < children.length; i++) {
            writer.writeUInt16(children[i].platformId);
            writer.writeUInt16(children[i].encodingId);
            writer.writeUInt32(offset);
            offset += ((byte[]) buffers.get(i)).length;
        }
        for (int i = 0; i < children.length; i++) {
            writer.writeBytes((byte[]) buffers.get(i));
        }
    }
}
