/*
 * An EntryGroup that stores an inclusive flag. Its first constructor seeds the inherited entries
 * from a slice of a list, and the second leaves entries as the base class sets them.
 */
package app.fields;

import java.util.ArrayList;
import app.render.ListUtils;

public final class IndexedRange extends EntryGroup {
  public boolean inclusive;

  public IndexedRange(final ArrayList values, final int startIndex, final int endIndex, final boolean flag, final boolean inclusive) {
    super(flag);
    ListUtils.addAll(entries, (ListUtils.slice((values), (startIndex), (endIndex))));
    this.inclusive = inclusive;
  }

  public IndexedRange(final boolean forward) {
    super((forward));
  }
}
