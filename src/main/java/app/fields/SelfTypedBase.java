package app.fields;

// Base whose self reference returns the instance itself
public abstract class SelfTypedBase implements SelfReferencing {
    @Override
    public final SelfTypedBase getSelf() {
        return this;
    }
}
