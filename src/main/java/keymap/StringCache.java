/*
 * Shared static map from strings to integers, created empty.
 */
package keymap;

import java.util.HashMap;

public abstract class StringCache {

  public static final HashMap<String, Integer> cache = new HashMap<>(0);
}
