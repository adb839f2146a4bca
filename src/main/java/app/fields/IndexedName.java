/*
 * Immutable pairing of a name with an integer index.
 */
package app.fields;

public final class IndexedName {
    public final String name;
    public final int index;

    public IndexedName(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
