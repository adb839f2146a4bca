/*
 * Maps shape-related XML tag names to integer ids through a static name table, and offers helpers
 * that log a warning naming the reader's current element. reportUnexpectedTag only warns, while
 * skipUnexpectedTag and reportUnsupportedTag also move the reader past that element.
 */
package app.fields;

public abstract class ShapeTagMap {
    public static final app.render.NameTable shapeTags;

    public static void reportUnexpectedTag(final XmlReader reader) {
        app.render.Warnings.warn("Tag or attribute with name '{0}' is unexpected.",
                ((app.render.XmlNode) reader.current).getName());
    }

    public static void skipUnexpectedTag(final XmlReader reader) {
        reportUnexpectedTag(reader);

        reader.skipElement();
    }

    public static void reportUnsupportedTag(final XmlReader reader) {
        app.render.Warnings.warn("Tag with name '{0}' is not supported.",
                ((app.render.XmlNode) reader.current).getName());

        reader.skipElement();
    }

    public static int shapeTagId(final String name) {
        // Ids do not follow table order: for example sp gives 0, wsp 8 and cxnSp 1; a name missing
        // from the table throws IllegalArgumentException.
        switch (shapeTags.indexOf(name)) {
            case 0:
                return 0;

            case 1:
                return 8;

            case 2:
                return 1;

            case 3:
                return 5;

            case 4:
                return 10;

            case 5:
                return 3;

            case 6:
                return 9;

            case 7:
                return 4;

            case 8:
                return 6;

            case 9:
                return 7;

            case 10:
                return 2;

            case 11:
                return 12;

            default: {
                throw new IllegalArgumentException("Unexpected tag name");
            }
        }
    }

    static {
        // shapeTagId switches on positions in this array, so inserting or reordering a name shifts
        // the whole mapping.
        shapeTags = new app.render.NameTable(new String[]{
                "sp", "wsp", "cxnSp", "lockedCanvas", "wpc", "grpSp", "wgp", "spTree", "chart", "relIds", "pic", "graphicFrame"
        });
    }
}
