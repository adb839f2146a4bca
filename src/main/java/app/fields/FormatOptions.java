/*
 * A data holder with public option fields; its type code is fixed at 45 and isEnabled only reads
 * the enabled field.
 */
package app.fields;

public final class FormatOptions extends FormatEntry {
    public boolean checked;
    public int index;
    public double value;
    public boolean locked;
    public String name;
    public boolean enabled;
    public h.ll format;

    @Override
    public final int getTypeCode() {
        return 45;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }
}
