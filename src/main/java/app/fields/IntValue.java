/*
 * Field value holding a fixed int and converting it on demand: text is its decimal form, the
 * boolean is true for any non-zero value, the double is the same number, and the value type is
 * always 1.
 */
package app.fields;

public final class IntValue extends FieldValue {
    public final int value;

    public IntValue(final int value) {
        this.value = value;
    }

    @Override
    public final FieldResult toResult(final FormatContext style) {
        return FieldResults.fromInt(value, style);
    }

    @Override
    public final boolean tryGetInt(final app.render.IntHolder holder) {
        // Always succeeds, so callers never need a fallback for this type.
        holder.value = value;
        return true;
    }

    @Override
    public final String toText() {
        return Integer.toString(value);
    }

    @Override
    public final boolean toBoolean() {
        return value != 0;
    }

    @Override
    public final double toDouble() {
        return value;
    }

    @Override
    public final int getValueType() {
        return 1;
    }
}
