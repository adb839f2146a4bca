// Stand-in for androidx.databinding (databinding-runtime is not served): the component type that
// generated bindings pass along; this app declares no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
