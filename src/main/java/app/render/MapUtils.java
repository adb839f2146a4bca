package app.render;

import java.util.HashMap;

/**
 * Map helpers for the layout-name tables: two layout ids registered, each under its tag name.
 */
public class MapUtils {
    /**
     * The name is the key and the id an Integer value; a repeated name keeps the second id.
     */
    @SuppressWarnings("unchecked")
    public static void putPair(int firstId, HashMap map, String firstName, int secondId, String secondName) {
        map.put(firstName, firstId);
        map.put(secondName, secondId);
    }
}
