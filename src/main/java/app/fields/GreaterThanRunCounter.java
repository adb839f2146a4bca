/*
 * Counts successive pattern matches whose run of '>' characters is longer than the run in the
 * previous match. countGreaterThanRun measures each run, and previousCount carries the last length
 * from one advance call to the next.
 */
package app.fields;

import app.core.Match;
import app.core.Regex;
import app.parse.TextCursor;

public final class GreaterThanRunCounter extends LineRule {

    public Regex pattern;
    public int previousCount;

    /**
     * Returns the number of consecutive {@code '>'} characters starting at
     * the first {@code '>'} of the given {@link String}, or -1 if there is none.
     */
    public static int countGreaterThanRun(String input) {
        // This is the position of the first '>', not a count: "a>>b" gives 1, and the loop then
        // returns 2.
        final int count = input.indexOf('>');
        if (count == -1) {
            return -1;
        }

        int i = 0;
        for (; (count + i) < input.length(); i++) {
            if (input.charAt(count + i)
                    != '>') {
                return i;
            }
        }

        return i;
    }

    @Override
    public final int getKind() {
        return 7;
    }

    @Override
    public final boolean advance(TextCursor dtm) {
        final String input = (String) dtm.value;
        if (dtm.isAtStart()) {
            // Starting from -1 means any match with at least one '>' counts as longer, while a
            // match with no '>' does not.
            previousCount = -1;
        }

        final Match getDefinitionABBR = pattern.match(input);
        if (getDefinitionABBR.success) {
            final int previous = previousCount;
            // Overwritten on every successful match, even a shorter one, so each comparison is
            // with the match just before.
            previousCount = countGreaterThanRun(getDefinitionABBR.value());

            if (previousCount > previous) {
                ++matchCount;
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getArity() {
        return 2;
    }
}
