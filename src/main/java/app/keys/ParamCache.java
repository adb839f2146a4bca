/*
 * Shared static hash map, created empty with initial capacity zero.
 */
package app.keys;

import java.util.HashMap;

public abstract class ParamCache {
    public static final HashMap cache = new HashMap(0);
}
