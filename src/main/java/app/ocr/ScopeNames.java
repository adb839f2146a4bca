/*
 * Static sparse array with a single entry: key 0 mapped to "_all".
 */
package app.ocr;

import android.util.SparseArray;

public abstract class ScopeNames {
    public static final SparseArray names = new SparseArray<String>(1);

    static {
        names.put(0, "_all");
    }
}
