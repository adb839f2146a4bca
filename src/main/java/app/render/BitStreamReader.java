/*
 * Reads a byte source one bit at a time, fetching a new byte whenever the inherited bit position
 * wraps to zero. It assembles multi-bit values from those bits in most-significant-first order.
 */
package app.render;

public final class BitStreamReader extends BitReaderBase implements Disposable {
    public final ByteReader source;

    public BitStreamReader(MemoryBuffer buffer, boolean msbFirst) {
        super(msbFirst);
        this.source = new ByteReader(buffer, 1);
    }

    public final boolean nextBit() {
        // Position 0 means the previous byte is used up, or none has been read yet.
        if (this.bitPosition == 0) {
            this.currentByte = this.source.readByte();
        }
        // MSB-first uses 128 >> position, so position 0 is the top bit; otherwise the mask is 1 <<
        // position.
        boolean bit = Helpers.hasBits(this.currentByte, (byte) (this.msbFirst ? 128 >> this.bitPosition : 1 << this.bitPosition));
        int next = this.bitPosition + 1;
        this.bitPosition = next;
        if (next == 8) {
            this.bitPosition = 0;
        }
        return bit;
    }

    public final long readBits(int length) {
        if (!this.msbFirst) {
            throw new UnsupportedOperationException("Reading LSB ordered values is not supported.");
        }
        if (length < 0 || length > 63) {
            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: length");
        }
        if (length == 0) {
            return 0L;
        }
        // The first bit read lands at weight 2^(length-1); length 3 with bits 1, 0, 1 gives 4 + 0
        // + 1 = 5.
        long mask = 1L << (length - 1);
        long result = 0;
        for (int i = 0; i < length; i++) {
            result += nextBit() ? mask : 0L;
            mask >>= 1;
        }
        return result;
    }

    @Override
    public final void dispose() {
        this.source.buffer.close();
    }
}
