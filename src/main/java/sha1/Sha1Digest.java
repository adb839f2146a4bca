/*
 * SHA-1 compression state driven from outside. update feeds bytes into a buffer, packWord turns
 * each four bytes into a big-endian word, and every sixteenth word triggers processBlock, which
 * mixes the block into the five state words. Padding, length and digest output are left to the
 * caller. buffer must hold 4 bytes for update to pack every byte, and words needs 80 entries for
 * the schedule; both must be allocated before reset.
 */
package sha1;

import common.IntOps;

public final class Sha1Digest {
    public byte[] buffer;
    public int bufferOffset;
    public long byteCount;
    public int stateA;
    public int stateB;
    public int stateC;
    public int stateD;
    public int stateE;
    public int[] words;
    public int wordIndex;

    public final void processBlock() {
        // expand the 16 block words to 80
        int t = 16;
        while (t < 80) {
            int xx = words[t - 3] ^ words[t - 8] ^ words[t - 14] ^ words[t - 16];
            words[t] = (xx << 1) | (xx >>> 31);
            t++;
        }

        int a = stateA;
        int b = stateB;
        int c = stateC;
        int d = stateD;
        int e = stateE;

        int idx = 0;

        // steps 0-19 with K1 (0x5A827999)
        for (int round = 0; round < 4; round++) {
            // Each iteration runs five steps, so four iterations cover twenty and idx advances by
            // 5. Instead of shifting a to e every step, the roles rotate through s1, s2, s3, rb
            // and ra. The rotate-left-30 is applied as each value retires.
            int s1 = IntOps.sum((b & c | ~b & d) + (a << 5 | a >>> 27), words[idx], 0x5A827999, e);
            int rb = b >>> 2 | b << 30;
            int s2 = IntOps.sum((a & rb | ~a & c) + (s1 << 5 | s1 >>> 27), words[idx + 1], 0x5A827999, d);
            int ra = a >>> 2 | a << 30;
            int s3 = IntOps.sum((s1 & ra | ~s1 & rb) + (s2 << 5 | s2 >>> 27), words[idx + 2], 0x5A827999, c);
            e = s1 >>> 2 | s1 << 30;
            int next = idx + 4;
            b = IntOps.sum((s2 & e | ~s2 & ra) + (s3 << 5 | s3 >>> 27), words[idx + 3], 0x5A827999, rb);
            d = s2 >>> 2 | s2 << 30;
            idx += 5;
            a = IntOps.sum((s3 & d | ~s3 & e) + (b << 5 | b >>> 27), words[next], 0x5A827999, ra);
            c = s3 >>> 2 | s3 << 30;
        }

        // steps 20-39 with K2 (0x6ED9EBA1)
        for (int round = 0; round < 4; round++) {
            // The round function is the three-way XOR; the step layout matches the first group.
            int s1 = IntOps.sum((a << 5 | a >>> 27) + (b ^ c ^ d), words[idx], 0x6ED9EBA1, e);
            int rb = b >>> 2 | b << 30;
            int s2 = IntOps.sum((s1 << 5 | s1 >>> 27) + (a ^ rb ^ c), words[idx + 1], 0x6ED9EBA1, d);
            int ra = a >>> 2 | a << 30;
            int s3 = IntOps.sum((s2 << 5 | s2 >>> 27) + (s1 ^ ra ^ rb), words[idx + 2], 0x6ED9EBA1, c);
            e = s1 >>> 2 | s1 << 30;
            int next = idx + 4;
            b = IntOps.sum((s3 << 5 | s3 >>> 27) + (s2 ^ e ^ ra), words[idx + 3], 0x6ED9EBA1, rb);
            d = s2 >>> 2 | s2 << 30;
            idx += 5;
            a = IntOps.sum((b << 5 | b >>> 27) + (s3 ^ d ^ e), words[next], 0x6ED9EBA1, ra);
            c = s3 >>> 2 | s3 << 30;
        }

        // steps 40-59 with K3 (0x8F1BBCDC)
        for (int round = 0; round < 4; round++) {
            // The majority of the three inputs replaces the choice function of steps 0 to 19.
            int s1 = IntOps.sum(((c | d) & b | c & d) + (a << 5 | a >>> 27), words[idx], 0x8F1BBCDC, e);
            int rb = b >>> 2 | b << 30;
            int s2 = IntOps.sum(((rb | c) & a | rb & c) + (s1 << 5 | s1 >>> 27), words[idx + 1], 0x8F1BBCDC, d);
            int ra = a >>> 2 | a << 30;
            int s3 = IntOps.sum(((ra | rb) & s1 | ra & rb) + (s2 << 5 | s2 >>> 27), words[idx + 2], 0x8F1BBCDC, c);
            e = s1 >>> 2 | s1 << 30;
            int next = idx + 4;
            b = IntOps.sum(((e | ra) & s2 | e & ra) + (s3 << 5 | s3 >>> 27), words[idx + 3], 0x8F1BBCDC, rb);
            d = s2 >>> 2 | s2 << 30;
            idx += 5;
            a = IntOps.sum(((d | e) & s3 | d & e) + (b << 5 | b >>> 27), words[next], 0x8F1BBCDC, ra);
            c = s3 >>> 2 | s3 << 30;
        }

        // steps 60-79 with K4 (0xCA62C1D6)
        for (int round = 0; round <= 3; round++) {
            // Uses the same XOR round function as steps 20 to 39 with the last constant; idx
            // reaches 80 when this loop ends.
            int s1 = IntOps.sum((a << 5 | a >>> 27) + (b ^ c ^ d), words[idx], 0xCA62C1D6, e);
            int rb = b >>> 2 | b << 30;
            int s2 = IntOps.sum((s1 << 5 | s1 >>> 27) + (a ^ rb ^ c), words[idx + 1], 0xCA62C1D6, d);
            int ra = a >>> 2 | a << 30;
            int s3 = IntOps.sum((s2 << 5 | s2 >>> 27) + (s1 ^ ra ^ rb), words[idx + 2], 0xCA62C1D6, c);
            e = s1 >>> 2 | s1 << 30;
            int next = idx + 4;
            b = IntOps.sum((s3 << 5 | s3 >>> 27) + (s2 ^ e ^ ra), words[idx + 3], 0xCA62C1D6, rb);
            d = s2 >>> 2 | s2 << 30;
            idx += 5;
            a = IntOps.sum((b << 5 | b >>> 27) + (s3 ^ d ^ e), words[next], 0xCA62C1D6, ra);
            c = s3 >>> 2 | s3 << 30;
        }

        // Adding the working values back into the state carries each block's result into the next;
        // int overflow wraps, as SHA-1 arithmetic is modulo 2^32.
        stateA += a;
        stateB += b;
        stateC += c;
        stateD += d;
        stateE += e;

        // Clearing words 0 to 15 lets padding rely on unset words being zero.
        wordIndex = 0;
        for (int i = 0; i < 16; i++) {
            words[i] = 0;
        }
    }

    public final void packWord(int offset, byte[] data) {
        // The first byte needs no mask, because shifting it by 24 drops its sign-extended bits;
        // bytes 01 02 03 04 give 0x01020304.
        int word = (data[offset] << 24)
                | ((data[offset+1] & 0xFF) << 16)
                | ((data[offset+2] & 0xFF) << 8)
                | (data[offset+3] & 0xFF);
        words[wordIndex] = word;
        wordIndex++;
        // A full 16-word block is compressed at once, and that resets wordIndex to 0.
        if (wordIndex == 16) {
            processBlock();
        }
    }

    public final void reset() {
        byteCount = 0;
        bufferOffset = 0;
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = 0;
        }
        // Standard SHA-1 initial hash values; byteCount, buffer and words are zeroed as well, so a
        // new digest can start.
        stateA = 0x67452301;
        stateB = 0xefcdab89;
        stateC = 0x98badcfe;
        stateD = 0x10325476;
        stateE = 0xc3d2e1f0;
        wordIndex = 0;
        for (int i = 0; i < words.length; i++) {
            words[i] = 0;
        }
    }

    public final void update(byte input) {
        // Once four bytes are held they are packed as one word and the buffer restarts at offset
        // 0.
        buffer[bufferOffset++] = input;
        if (bufferOffset == buffer.length) {
            packWord(0, buffer);
            bufferOffset = 0;
        }
        byteCount++;
    }
}
