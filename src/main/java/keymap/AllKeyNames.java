/*
 * Static lookup whose only entry maps key 0 to "_all".
 */
package keymap;

import android.util.SparseArray;

public abstract class AllKeyNames {
  public static final SparseArray<String> keyNames;

  static {
    keyNames = new SparseArray<>(1);
    keyNames.put(0, "_all");
  }
}
