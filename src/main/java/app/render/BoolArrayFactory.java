/*
 * Supplies pool entries backed by a fresh boolean array of the requested length.
 */
package app.render;

public final class BoolArrayFactory extends EntryFactory {

   public BoolArrayFactory(int capacity) {
      super(capacity);
   }

   @Override public final PoolEntry newEntry(int len) {
      BoolEntry a = new BoolEntry();
      a.values = new boolean[len];
      return a;
   }
}
