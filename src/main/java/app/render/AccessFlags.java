/*
 * Keeps a two-way mapping between byte codes and single-bit int flag values, filled once in the
 * static initializer, alongside a small value type that holds two int bit sets. Each register call
 * inserts the same pair into valueTable, keyed by the int, and into keyTable, keyed by the byte.
 * Both tables use separate chaining over parallel arrays, with a free list and prime-sized growth.
 * They start with no arrays, and the first register call allocates them. Equality and hashing of
 * instances depend only on bits and extraBits.
 */
package app.render;

public final class AccessFlags {
    /**
     * Created before any flag is registered; both of its fields are zero.
     */
    public static final AccessFlags EMPTY;
    /**
     * Looked up by byte code; each entry stores the code and its flag value.
     */
    public static final ByteIntMap keyTable;
    /**
     * Looked up by flag value; it holds the same pairs as keyTable.
     */
    public static final ByteIntMap valueTable;
    public int bits;
    public int extraBits;

    static {
        // Both maps are created empty here and their arrays stay null until register first runs,
        // which is why register checks for null buckets.
        ByteIntMap values = new ByteIntMap();
        Platform.checkNonNegative(0, "capacity");
        valueTable = values;
        ByteIntMap keys = new ByteIntMap();
        Platform.checkNonNegative(0, "capacity");
        keyTable = keys;
        EMPTY = new AccessFlags(0, 0);
        // Each call pairs a byte code with one flag bit; a repeated byte or repeated value here
        // would throw and fail class initialization.
        register((byte) 0, 1);
        register((byte) -18, 2);
        register((byte) -52, 4);
        register((byte) -95, 8);
        register((byte) -94, 16);
        register((byte) -79, 32);
        register((byte) -78, 64);
        register((byte) -70, 128);
        register((byte) -93, 256);
        register((byte) -34, 65536);
        register((byte) -128, 131072);
        register((byte) -122, 262144);
        register((byte) -127, 524288);
        register((byte) -120, 1048576);
        register((byte) -126, 2097152);
        register((byte) 77, 536870912);
        register((byte) -1, 1073741824);
        register((byte) 2, Integer.MIN_VALUE);
    }

    public AccessFlags() {
    }

    public AccessFlags(int bits, int extraBits) {
        this.bits = bits;
        this.extraBits = extraBits;
    }

    // Adds the pair to both lookup tables: one keyed by the flag value, one keyed by the byte code.
    public static void register(byte b, int i) {
        ByteIntMap values = valueTable;
        // Lazy setup: buckets set to -1 mark empty chains, and a freeList of -1 means there is no
        // freed slot.
        if (values.buckets == null) {
            int size = ChannelValues.getPrime(0);
            int[] buckets = new int[size];
            values.buckets = buckets;
            for (int k = 0; k < size; k++) {
                buckets[k] = -1;
            }
            values.hashCodes = new int[size];
            values.next = new int[size];
            values.intValues = new int[size];
            values.byteValues = new byte[size];
            values.freeList = -1;
        }
        // Hashes the value as unsigned: the upper half is zero, so the xor leaves the low 32 bits
        // and the mask clears the sign bit. Integer.MIN_VALUE hashes to 0, and 65536 hashes to
        // 65536.
        long j = i & 0xffffffffL;
        int valueHash = ((int) (j ^ (j >>> 32))) & Integer.MAX_VALUE;
        int[] valueBuckets = values.buckets;
        // Walks this bucket's chain; a matching hash and value means the flag value is already
        // registered.
        for (int entry = valueBuckets[valueHash % valueBuckets.length]; entry >= 0; entry = values.next[entry]) {
            if (values.hashCodes[entry] == valueHash && values.intValues[entry] == i) {
                throw new IllegalStateException("A value with the specified key has already been added.");
            }
        }
        int valueIndex;
        // Reuses a slot from the free list when one exists, otherwise appends at count.
        if (values.freeCount > 0) {
            valueIndex = values.freeList;
            values.freeList = values.next[valueIndex];
            values.freeCount--;
        } else {
            int count = values.count;
            // When the table is full it grows to the prime ChannelValues.getPrime returns for
            // twice the count, copies entries at the same indices and rebuilds every chain,
            // because bucket = hash % length changes with the length.
            if (count == values.hashCodes.length) {
                int newSize = ChannelValues.getPrime(count * 2);
                int[] newBuckets = new int[newSize];
                for (int k = 0; k < newSize; k++) {
                    newBuckets[k] = -1;
                }
                int[] newHashCodes = new int[newSize];
                Platform.arrayCopy(values.hashCodes, 0, newHashCodes, 0, values.count);
                int[] newNext = new int[newSize];
                int[] newIntValues = new int[newSize];
                Platform.arrayCopy(values.intValues, 0, newIntValues, 0, values.count);
                values.intValues = newIntValues;
                byte[] newByteValues = new byte[newSize];
                Platform.arrayCopy(values.byteValues, 0, newByteValues, 0, values.count);
                values.byteValues = newByteValues;
                for (int k = 0; k < values.count; k++) {
                    int bucket = newHashCodes[k] % newSize;
                    newNext[k] = newBuckets[bucket];
                    newBuckets[bucket] = k;
                }
                values.buckets = newBuckets;
                values.hashCodes = newHashCodes;
                values.next = newNext;
            }
            valueIndex = values.count;
            values.count = valueIndex + 1;
        }
        int[] targetBuckets = values.buckets;
        // The new entry goes at the head of its bucket's chain.
        int valueBucket = valueHash % targetBuckets.length;
        values.hashCodes[valueIndex] = valueHash;
        values.next[valueIndex] = targetBuckets[valueBucket];
        values.intValues[valueIndex] = i;
        values.byteValues[valueIndex] = b;
        targetBuckets[valueBucket] = valueIndex;

        // The key table is filled only after the value table, so if the byte is already present
        // the throw below leaves the value table holding the new pair.
        ByteIntMap keys = keyTable;
        if (keys.buckets == null) {
            int size = ChannelValues.getPrime(0);
            int[] buckets = new int[size];
            keys.buckets = buckets;
            for (int k = 0; k < size; k++) {
                buckets[k] = -1;
            }
            keys.hashCodes = new int[size];
            keys.next = new int[size];
            keys.byteValues = new byte[size];
            keys.intValues = new int[size];
            keys.freeList = -1;
        }
        // The byte is sign-extended before masking: (byte) -18 becomes 0xFFFFFFEE and hashes to
        // 0x7FFFFFEE = 2147483630, while (byte) 2 hashes to 2.
        int keyHash = b & Integer.MAX_VALUE;
        int[] keyBuckets = keys.buckets;
        for (int entry = keyBuckets[keyHash % keyBuckets.length]; entry >= 0; entry = keys.next[entry]) {
            if (keys.hashCodes[entry] == keyHash && keys.byteValues[entry] == b) {
                throw new IllegalStateException("A value with the specified key has already been added.");
            }
        }
        int keyIndex;
        if (keys.freeCount > 0) {
            keyIndex = keys.freeList;
            keys.freeList = keys.next[keyIndex];
            keys.freeCount--;
        } else {
            int count = keys.count;
            // Same growth and rehash as the value table.
            if (count == keys.hashCodes.length) {
                int newSize = ChannelValues.getPrime(count * 2);
                int[] newBuckets = new int[newSize];
                for (int k = 0; k < newSize; k++) {
                    newBuckets[k] = -1;
                }
                int[] newHashCodes = new int[newSize];
                Platform.arrayCopy(keys.hashCodes, 0, newHashCodes, 0, keys.count);
                int[] newNext = new int[newSize];
                byte[] newByteValues = new byte[newSize];
                Platform.arrayCopy(keys.byteValues, 0, newByteValues, 0, keys.count);
                keys.byteValues = newByteValues;
                int[] newIntValues = new int[newSize];
                Platform.arrayCopy(keys.intValues, 0, newIntValues, 0, keys.count);
                keys.intValues = newIntValues;
                for (int k = 0; k < keys.count; k++) {
                    int bucket = newHashCodes[k] % newSize;
                    newNext[k] = newBuckets[bucket];
                    newBuckets[bucket] = k;
                }
                keys.buckets = newBuckets;
                keys.hashCodes = newHashCodes;
                keys.next = newNext;
            }
            keyIndex = keys.count;
            keys.count = keyIndex + 1;
        }
        int[] keyTargetBuckets = keys.buckets;
        int keyBucket = keyHash % keyTargetBuckets.length;
        keys.hashCodes[keyIndex] = keyHash;
        keys.next[keyIndex] = keyTargetBuckets[keyBucket];
        keys.byteValues[keyIndex] = b;
        keys.intValues[keyIndex] = i;
        keyTargetBuckets[keyBucket] = keyIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null) {
            if (this == obj) {
                return true;
            }
            // Requires an exact class match, then compares both bit sets.
            if (obj.getClass() == AccessFlags.class) {
                AccessFlags accessFlags = (AccessFlags) obj;
                return this.bits == accessFlags.bits && this.extraBits == accessFlags.extraBits;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The unsigned mask and cast give back the same int, so this is bits * 397 xor extraBits;
        // bits 1 and extraBits 0 give 397.
        return (((int) (this.bits & 4294967295L)) * 397) ^ ((int) (this.extraBits & 4294967295L));
    }
}
