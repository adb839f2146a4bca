package app.util;

public final class ByteArrayUtil {
    /** A deep copy of the arrays. */
    public static byte[][] copy(byte[][] arrays) {
        byte[][] copy = new byte[arrays.length][];
        for (int i = 0; i < arrays.length; i++) {
            // Each inner array is cloned; a null inner array throws NullPointerException.
            copy[i] = arrays[i].clone();
        }
        return copy;
    }
}
