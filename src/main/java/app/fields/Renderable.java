/*
 * Base for items that report a type code and are non-empty unless overridden.
 */
package app.fields;

public abstract class Renderable {
    public abstract int getType();

    public boolean isEmpty() {
        return false;
    }
}
