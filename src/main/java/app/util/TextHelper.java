package app.util;

/**
 * Builds text from pieces; also called as util.TextHelper.s, pointed here.
 */
public final class TextHelper {
    /** A builder holding first followed by second. */
    public static StringBuilder builderOf(String first, String second) {
        // A null first throws; a null second appends the text "null".
        return new StringBuilder(first).append(second);
    }
}
