/*
 * Holds one shared map from ColorIndex constants to lowercase color names, which the static
 * initializer fills once when the class loads. The abstract class has no instance members, so the
 * map is reached through the static field.
 */
package app.fields;

// Names of the predefined colors
public abstract class NamedColorTable {
    /**
     * Holds 17 entries: none plus sixteen color names.
     */
    public static final app.render.EnumNameMap COLOR_NAMES = new app.render.EnumNameMap(5);

    static {
        COLOR_NAMES.put(app.render.ColorIndex.NONE, "none");
        COLOR_NAMES.put(app.render.ColorIndex.MAROON, "maroon");
        COLOR_NAMES.put(app.render.ColorIndex.RED, "red");
        COLOR_NAMES.put(app.render.ColorIndex.YELLOW, "yellow");
        COLOR_NAMES.put(app.render.ColorIndex.OLIVE, "olive");
        COLOR_NAMES.put(app.render.ColorIndex.PURPLE, "purple");
        COLOR_NAMES.put(app.render.ColorIndex.FUCHSIA, "fuchsia");
        COLOR_NAMES.put(app.render.ColorIndex.WHITE, "white");
        COLOR_NAMES.put(app.render.ColorIndex.LIME, "lime");
        COLOR_NAMES.put(app.render.ColorIndex.GREEN, "green");
        COLOR_NAMES.put(app.render.ColorIndex.NAVY, "navy");
        COLOR_NAMES.put(app.render.ColorIndex.BLUE, "blue");
        COLOR_NAMES.put(app.render.ColorIndex.AQUA, "aqua");
        COLOR_NAMES.put(app.render.ColorIndex.TEAL, "teal");
        COLOR_NAMES.put(app.render.ColorIndex.BLACK, "black");
        COLOR_NAMES.put(app.render.ColorIndex.SILVER, "silver");
        COLOR_NAMES.put(app.render.ColorIndex.GRAY, "gray");
    }
}
