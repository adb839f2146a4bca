package app.fields;

import java.util.HashMap;

/**
 * Punctuation weight tables keyed by boxed Character with boxed Integer values. In all three,
 * opening brackets and quotes weigh 1 and their closing partners 2. Other marks weigh 2 or 3
 * depending on the table. A character missing from the chosen table weighs 0 in
 * getPunctuationWeight.
 */
public abstract class PunctuationTables {
    /**
     * Filled once by the static initializer below. Lookups must box the char, as
     * getPunctuationWeight does.
     */
    public static final HashMap fullWidthWeights = new HashMap();

    public static final HashMap ideographWeights = new HashMap();

    public static final HashMap middleDotWeights = new HashMap();

    static {

        // quotation marks.

        fullWidthWeights.put(Character.valueOf('\u2018'), Integer.valueOf(1)); // left quotation mark
        fullWidthWeights.put(Character.valueOf('\u2019'), Integer.valueOf(2)); // right quotation mark

        fullWidthWeights.put(Character.valueOf('\u201C'), Integer.valueOf(1)); // left double quotation mark
        fullWidthWeights.put(Character.valueOf('\u201D'), Integer.valueOf(2)); // right double quotation mark

        // CJK punctuation.

        fullWidthWeights.put(Character.valueOf('\u2022'), Integer.valueOf(2)); // bullet

        fullWidthWeights.put(Character.valueOf('\u3001'), Integer.valueOf(2)); // ideographic comma

        fullWidthWeights.put(Character.valueOf('\u3002'), Integer.valueOf(2)); // ideographic full stop

        fullWidthWeights.put(Character.valueOf('\u3008'), Integer.valueOf(1)); // left angle bracket
        fullWidthWeights.put(Character.valueOf('\u3009'), Integer.valueOf(2)); // right angle bracket

        fullWidthWeights.put(Character.valueOf('\u300A'), Integer.valueOf(1)); // left double angle bracket
        fullWidthWeights.put(Character.valueOf('\u300B'), Integer.valueOf(2)); // right double angle bracket

        fullWidthWeights.put(Character.valueOf('\u300C'), Integer.valueOf(1)); // left corner bracket
        fullWidthWeights.put(Character.valueOf('\u300D'), Integer.valueOf(2)); // right corner bracket

        fullWidthWeights.put(Character.valueOf('\u300E'), Integer.valueOf(1)); // left white corner bracket
        fullWidthWeights.put(Character.valueOf('\u300F'), Integer.valueOf(2)); // right white corner bracket

        fullWidthWeights.put(Character.valueOf('\u3010'), Integer.valueOf(1)); // left black lenticular bracket
        fullWidthWeights.put(Character.valueOf('\u3011'), Integer.valueOf(2)); // right black lenticular bracket

        fullWidthWeights.put(Character.valueOf('\u3014'), Integer.valueOf(1)); // left tortoise shell bracket
        fullWidthWeights.put(Character.valueOf('\u3015'), Integer.valueOf(2)); // right tortoise shell bracket

        fullWidthWeights.put(Character.valueOf('\u3016'), Integer.valueOf(1)); // left white lenticular bracket
        fullWidthWeights.put(Character.valueOf('\u3017'), Integer.valueOf(2)); // right white lenticular bracket

        // halfwidth and fullwidth forms.

        fullWidthWeights.put(Character.valueOf('\uFF01'), Integer.valueOf(2)); // exclamation mark
        fullWidthWeights.put(Character.valueOf('\uFF07'), Integer.valueOf(2)); // apostrophe

        fullWidthWeights.put(Character.valueOf('\uFF08'), Integer.valueOf(1)); // left parenthesis
        fullWidthWeights.put(Character.valueOf('\uFF09'), Integer.valueOf(2)); // right parenthesis

        fullWidthWeights.put(Character.valueOf('\uFF0C'), Integer.valueOf(2)); // comma
        fullWidthWeights.put(Character.valueOf('\uFF0E'), Integer.valueOf(2)); // full stop
        fullWidthWeights.put(Character.valueOf('\uFF1A'), Integer.valueOf(2)); // colon
        fullWidthWeights.put(Character.valueOf('\uFF1B'), Integer.valueOf(2)); // semicolon

        fullWidthWeights.put(Character.valueOf('\uFF3B'), Integer.valueOf(1)); // left square bracket
        fullWidthWeights.put(Character.valueOf('\uFF3D'), Integer.valueOf(2)); // right square bracket

        fullWidthWeights.put(Character.valueOf('\uFF5B'), Integer.valueOf(1)); // left curly bracket
        fullWidthWeights.put(Character.valueOf('\uFF5D'), Integer.valueOf(2)); // right curly bracket

        ideographWeights.put(Character.valueOf('\u00B8'), Integer.valueOf(2)); // cedilla

        // The same character can weigh differently per table. The bullet is 2 in fullWidthWeights
        // but 3 here.
        ideographWeights.put(Character.valueOf('\u2022'), Integer.valueOf(3)); // bullet

        ideographWeights.put(Character.valueOf('\u2027'), Integer.valueOf(3)); // hyphenation point

        // Comma and full stop forms weigh 3 in this table, against 2 in fullWidthWeights.
        ideographWeights.put(Character.valueOf('\u3001'), Integer.valueOf(3)); // ideographic comma

        ideographWeights.put(Character.valueOf('\u3002'), Integer.valueOf(3)); // ideographic full stop

        ideographWeights.put(Character.valueOf('\u3008'), Integer.valueOf(1)); // left angle bracket
        ideographWeights.put(Character.valueOf('\u3009'), Integer.valueOf(2)); // right angle bracket

        ideographWeights.put(Character.valueOf('\u300A'), Integer.valueOf(1)); // left double angle bracket
        ideographWeights.put(Character.valueOf('\u300B'), Integer.valueOf(2)); // right double angle bracket

        ideographWeights.put(Character.valueOf('\u300C'), Integer.valueOf(1)); // left corner bracket
        ideographWeights.put(Character.valueOf('\u300D'), Integer.valueOf(2)); // right corner bracket

        ideographWeights.put(Character.valueOf('\u300E'), Integer.valueOf(1)); // left white corner bracket
        ideographWeights.put(Character.valueOf('\u300F'), Integer.valueOf(2)); // right white corner bracket

        ideographWeights.put(Character.valueOf('\u3010'), Integer.valueOf(1)); // left black lenticular bracket
        ideographWeights.put(Character.valueOf('\u3011'), Integer.valueOf(2)); // right black lenticular bracket

        ideographWeights.put(Character.valueOf('\u3014'), Integer.valueOf(1)); // left tortoise shell bracket
        ideographWeights.put(Character.valueOf('\u3015'), Integer.valueOf(2)); // right tortoise shell bracket

        ideographWeights.put(Character.valueOf('\u301D'), Integer.valueOf(1)); // reversed double prime quotation mark
        ideographWeights.put(Character.valueOf('\u301E'), Integer.valueOf(2)); // double prime quotation mark

        // small form variants.

        ideographWeights.put(Character.valueOf('\uFE50'), Integer.valueOf(2)); // small comma
        ideographWeights.put(Character.valueOf('\uFE51'), Integer.valueOf(2)); // small ideographic comma

        ideographWeights.put(Character.valueOf('\uFE52'), Integer.valueOf(3)); // small full stop
        ideographWeights.put(Character.valueOf('\uFE59'), Integer.valueOf(1)); // small left parenthesis

        ideographWeights.put(Character.valueOf('\uFE5A'), Integer.valueOf(2)); // small right parenthesis
        ideographWeights.put(Character.valueOf('\uFF08'), Integer.valueOf(1)); // left parenthesis

        ideographWeights.put(Character.valueOf('\uFF09'), Integer.valueOf(2)); // right parenthesis
        ideographWeights.put(Character.valueOf('\uFF0C'), Integer.valueOf(3)); // comma

        ideographWeights.put(Character.valueOf('\uFF0E'), Integer.valueOf(3)); // full stop
        ideographWeights.put(Character.valueOf('\uFF1A'), Integer.valueOf(3)); // colon

        ideographWeights.put(Character.valueOf('\uFF1B'), Integer.valueOf(3)); // semicolon
        ideographWeights.put(Character.valueOf('\uFF5B'), Integer.valueOf(1)); // left curly bracket

        ideographWeights.put(Character.valueOf('\uFF5D'), Integer.valueOf(2)); // right curly bracket

        ideographWeights.put(Character.valueOf('\uFF64'), Integer.valueOf(2)); // half-width ideographic comma

        // Only this table holds the middle dot and the katakana middle dot, both weighted 3.
        middleDotWeights.put(Character.valueOf('\u00B7'), Integer.valueOf(3)); // middle dot
        middleDotWeights.put(Character.valueOf('\u00B8'), Integer.valueOf(2)); // cedilla

        // quotation marks.

        middleDotWeights.put(Character.valueOf('\u2018'), Integer.valueOf(1)); // left quotation mark
        middleDotWeights.put(Character.valueOf('\u2019'), Integer.valueOf(2)); // right quotation mark

        middleDotWeights.put(Character.valueOf('\u201C'), Integer.valueOf(1)); // left double quotation mark
        middleDotWeights.put(Character.valueOf('\u201D'), Integer.valueOf(2)); // right double quotation mark

        // CJK symbols and punctuation.

        middleDotWeights.put(Character.valueOf('\u3001'), Integer.valueOf(2)); // ideographic comma
        middleDotWeights.put(Character.valueOf('\u3002'), Integer.valueOf(2)); // ideographic full stop

        middleDotWeights.put(Character.valueOf('\u3008'), Integer.valueOf(1)); // left angle bracket
        middleDotWeights.put(Character.valueOf('\u3009'), Integer.valueOf(2)); // right angle bracket

        middleDotWeights.put(Character.valueOf('\u300A'), Integer.valueOf(1)); // left double angle bracket
        middleDotWeights.put(Character.valueOf('\u300B'), Integer.valueOf(2)); // right double angle bracket

        middleDotWeights.put(Character.valueOf('\u300C'), Integer.valueOf(1)); // left corner bracket
        middleDotWeights.put(Character.valueOf('\u300D'), Integer.valueOf(2)); // right corner bracket

        middleDotWeights.put(Character.valueOf('\u300E'), Integer.valueOf(1)); // left white corner bracket
        middleDotWeights.put(Character.valueOf('\u300F'), Integer.valueOf(2)); // right white corner bracket

        middleDotWeights.put(Character.valueOf('\u3010'), Integer.valueOf(1)); // left black lenticular bracket
        middleDotWeights.put(Character.valueOf('\u3011'), Integer.valueOf(2)); // right black lenticular bracket

        middleDotWeights.put(Character.valueOf('\u3014'), Integer.valueOf(1)); // left tortoise shell bracket
        middleDotWeights.put(Character.valueOf('\u3015'), Integer.valueOf(2)); // right tortoise shell bracket

        middleDotWeights.put(Character.valueOf('\u30FB'), Integer.valueOf(3)); // katakana middle dot

        // halfwidth and fullwidth forms.

        middleDotWeights.put(Character.valueOf('\uFF08'), Integer.valueOf(1)); // left parenthesis
        middleDotWeights.put(Character.valueOf('\uFF09'), Integer.valueOf(2)); // right parenthesis

        middleDotWeights.put(Character.valueOf('\uFF0C'), Integer.valueOf(2)); // comma
        middleDotWeights.put(Character.valueOf('\uFF0E'), Integer.valueOf(2)); // full stop
        // Here colon and semicolon weigh 3 while comma and full stop weigh 2. In ideographWeights
        // all four weigh 3; in fullWidthWeights all four weigh 2.
        middleDotWeights.put(Character.valueOf('\uFF1A'), Integer.valueOf(3)); // colon

        middleDotWeights.put(Character.valueOf('\uFF1B'), Integer.valueOf(3)); // semicolon

        middleDotWeights.put(Character.valueOf('\uFF3B'), Integer.valueOf(1)); // left square bracket
        middleDotWeights.put(Character.valueOf('\uFF3D'), Integer.valueOf(2)); // right square bracket

        middleDotWeights.put(Character.valueOf('\uFF5B'), Integer.valueOf(1)); // left curly bracket
        middleDotWeights.put(Character.valueOf('\uFF5D'), Integer.valueOf(2)); // right curly bracket
    }

    /**
     * A script name not in ScriptRanges.byScript falls back to ScriptRanges.defaults rather than
     * failing. Range arrays are flat (start, length) pairs and must have even length, since pos +
     * 1 is read on every step.
     */
    public static boolean isInScript(final char c, final String script) {
        final int[] pScript = ScriptRanges.byScript.containsKey(script) ? (int[]) ScriptRanges.byScript.get(script) : ScriptRanges.defaults;

        int pos = 0;

        // pairs of (start, length)
        while (pos < pScript.length) {
            final int iBase = pScript[pos];

            // The end is inclusive at start + length - 1. For example, the pair (0x3040, 96)
            // matches 0x3040 through 0x309F, and a length of 0 matches nothing.
            if (c >= iBase && c <= iBase + pScript[pos + 1] - 1) {
                return true;
            }

            pos += 2;
        }

        return false;
    }

    /**
     * Table choice is ordered. A full-width id wins even if it also passes the ideograph check,
     * then ideograph, then ids 17 and 1041. Any other id yields 0 for every character.
     */
    public static int getPunctuationWeight(final char c, int lcid) {
        if (!LanguageIds.isSupportedLanguage(lcid)) {
            // An unsupported id picks whichever table 2052 selects.
            lcid = 2052;
        }

        HashMap puncTokenHashtable = null;

        if (LanguageIds.usesFullWidthTable(lcid)) {
            puncTokenHashtable = fullWidthWeights;
        } else {
            if (LanguageIds.usesIdeographTable(lcid)) {
                puncTokenHashtable = ideographWeights;
            } else if (lcid == 17 || lcid == 1041) {
                puncTokenHashtable = middleDotWeights;
            }
        }

        if (puncTokenHashtable != null && puncTokenHashtable.containsKey(Character.valueOf(c))) {
            return ((Integer) puncTokenHashtable.get(Character.valueOf(c))).intValue();
        }

        return 0;
    }

    /**
     * Two inclusive ranges: U+FF61 to U+FFDC and U+FFE8 to U+FFEF.
     */
    public static boolean isHalfwidthKana(final char c) {
        return c >= '\uFF61' && c <= '\uFFDC' || c >= '\uFFE8' && c <= '\uFFEF';
    }
}
