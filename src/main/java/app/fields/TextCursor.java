package app.fields;

public final class TextCursor {
    public String text;
    public char current;
    public char next;
    public int position;

    public final boolean isInBounds(final int index) {
        return index >= 0 && index < text.length();
    }

    public final void seek(final int at) {
        position = at;
        // Any index is accepted, even a negative one; only the cached characters are
        // bounds-checked, so the position itself can sit outside the text.
        current = isInBounds(at) ? text.charAt(at) : '\uFFFF';
        next = isInBounds(at + 1) ? text.charAt(at + 1) : '\uFFFF';
    }

    public final String peekSubstring(final int length) {
        if (length > 0) {
            final int start = position + 1;
            final int end = start + length;
            // Starts after the current character: at position 2 in "abcdef", length 3 gives "def";
            // a non-positive length or a range running past either end gives an empty string.
            final boolean fBounds = isInBounds(start) && isInBounds(end - 1);
            if (fBounds) {
                return text.substring(start, end);
            }
        }

        return "";
    }

    public final void skip(final int num) {
        seek(position + num);
    }

    public final TextMark createMark() {
        final int at = position;
        final TextMark mark = new TextMark(10);
        mark.position = at;
        return mark;
    }

    public final void back() {
        seek(position - 1);
    }
}
