package app.fields;

/**
 * Wraps a comparable value so that equality is decided by ValueBase.valuesEqual on the two wrapped
 * values, and the hash is the wrapped value's hash, with null hashing to 0.
 */
public final class ValueWrapper {
    public ComparableValue value;

    @Override
    public final boolean equals(final Object obj) {
        if (obj == null) {
            return false;
        }

        if (this == obj) {
            return true;
        }

        // Requires the exact class, so an object of any other type is unequal even before the
        // values are compared.
        if (obj.getClass() != ValueWrapper.class) {
            return false;
        }

        final ValueWrapper other = (ValueWrapper) obj;

        return this == other || ValueBase.valuesEqual(value, other.value, null);
    }

    @Override
    public final int hashCode() {
        final ValueBase current = value;
        return current != null ? current.hashCode() : 0;
    }
}
