/*
 * Holds an enabled flag and a count under a parent Container.
 */
package app.fields;

public final class IndexedFlag extends ContainerChild {
  public boolean enabled;
  public int count;

  public IndexedFlag(final Container parent) {
    super((parent));
  }
}
