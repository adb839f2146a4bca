/*
 * Builds one static table of default styles, keyed by integer, that every DefaultStyleSheet
 * shares; the constructor only passes the style collection to the base class.
 */
package app.fields;

public final class DefaultStyleSheet extends StyleSheetBase {
    public DefaultStyleSheet(final StyleCollection styles) {
        super(styles);
    }

    public static final StyleTable defaultStyles;

    static {
        // Created with capacity argument 19, the table ends up with nine entries: keys 1, 0x21,
        // 0x23 through 0x28, and 0x29.
        defaultStyles = new StyleTable(19);

        defaultStyles.put(1, new StyleParts.ImageLauncher(
                26,
                null,
                new FontParts.FontSpec(
                        0,
                        14,
                        FontSizes.fromPoints(20.0)),
                null));

        defaultStyles.put(0x21, new StyleParts.ImageLauncher(
                26,
                null,
                new FontParts.FontSpec(
                        0,
                        0,
                        FontSizes.fromPoints(20.0)),
                null));

        int i;

        // Keys 0x23 to 0x28 take their second font value from FontSizes.headingSizes at indexes 0
        // to 5, so that array must hold at least six entries.
        for (i = 0; i < 6; ++i) {
            defaultStyles.put((0x23 + i), new StyleParts.ImageLauncher(
                    26,
                    null,
                    new FontParts.FontSpec(
                            0,
                            FontSizes.headingSizes[i],
                            FontSizes.fromPoints(20.0)),
                    null));
        }

        // Same as key 0x21 except for the point size, 95 instead of 20; key 1 instead differs from
        // 0x21 only in its second font value, 14 instead of 0.
        defaultStyles.put(0x29, new StyleParts.ImageLauncher(
                26,
                null,
                new FontParts.FontSpec(
                        0,
                        0,
                        FontSizes.fromPoints(95.0)),
                null));
    }
}
