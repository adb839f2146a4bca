// Stand-in for the missing ad mediation adapter type of the same name: called members only.
package mediation;

import android.util.SparseArray;

/** The value-map callback every ad holder reports its events through. */
public interface Bridge {
    Object apply(SparseArray<Object> values);
}
