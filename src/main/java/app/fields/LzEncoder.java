/*
 * Packs table entries into a 512-byte history area, from its end toward the start, and emits
 * references to them through a SymbolWriter. encodeEntry reuses the offset stored for an entry
 * whose hash was seen before; otherwise it writes the entry below the current freeSpace and
 * records its offset by hash. hasSpaceFor checks each step against freeSpace minus the space the
 * symbol writer already uses, so history and tokens share one budget.
 */
package app.fields;

import java.util.ArrayList;

public final class LzEncoder {
    /**
     * Maps entry hash codes to their stored offsets, in two-byte units.
     */
    public final app.render.IntIntMap hashTable;
    public final app.writer.SymbolWriter symbolWriter;
    public final app.render.ByteArrayBuffer history;
    public final app.render.BufferWriter lengthEncoder;
    /**
     * Start of the used history area, counted down from 510 as entries are written; padding keeps
     * every step even.
     */
    public int freeSpace;
    public final int mode;

    public LzEncoder(int size, int mode) {
        this.mode = mode;
        this.hashTable = new app.render.IntIntMap(0);
        this.symbolWriter = new app.writer.SymbolWriter(size, 2);
        this.history = new app.render.ByteArrayBuffer(512);
        this.lengthEncoder = new app.render.BufferWriter(this.history, app.render.Encodings.forCodePage(1200), 0);
        this.freeSpace = 510;
    }

    public final boolean hasSpaceFor(int string_size) {
        int availableSpace = this.freeSpace - this.symbolWriter.usedSpace();
        // The first token needs 8 bytes of overhead and later ones 4, plus headerSize and the
        // string size; e.g. freeSpace 510, nothing used, no entries, header 6 and size 10 need 24.
        int requiredSpace = (((ArrayList) this.symbolWriter.entries).size() == 0 ? 8 : 4) + this.symbolWriter.headerSize + string_size;
        return availableSpace >= requiredSpace;
    }

    public final boolean encodeEntry(int start_pos, int finder_pos, TableEntry entry) {
        int hash = entry.hashCode();
        int hashValue = this.hashTable.get(hash);

        // A known hash needs room only for its token, and nothing is written to history.
        if (!app.render.IntIntMap.isMissing(hashValue)) {
            if (!hasSpaceFor(0)) {
                return false;
            }
        } else {
            // Odd sizes are padded to an even length
            int entrySize = entry.byteLength();
            // Padding keeps offsets whole in two-byte units, e.g. 7 becomes 8.
            if (app.render.MathUtil.isOdd(entrySize)) {
                entrySize++;
            }

            // Returns false before any state changes, so a failed call leaves the encoder as it
            // was.
            if (!hasSpaceFor(entrySize)) {
                return false;
            }
            if (entrySize > 0) {
                // E.g. 510 minus 8 gives 502, and the recorded offset is 251.
                this.freeSpace -= entrySize;

                this.history.setRange(0, this.freeSpace);
                entry.writeTo(this.lengthEncoder, true);

                hashValue = this.freeSpace / 2;
                this.hashTable.put(hash, hashValue, false);
            } else {
                // Zero-length entries are not stored or hashed, and they refer to offset 0.
                hashValue = 0;
            }
        }

        TableRef token;
        // Mode 0 gives a TableRef of kind 0; any other mode gives kind 1.
        switch (this.mode) {
            case 0:
                token = new TableRef(0);
                token.offset = hashValue;
                break;
            default:
                token = new TableRef(1);
                token.offset = hashValue;
                break;
        }
        this.symbolWriter.add(start_pos, finder_pos, token);

        return true;
    }
}
