// A small stand-in for the data binding runtime (androidx.databinding:databinding-runtime is not served here):
// the component type the generated bindings are handed. The app declares no binding adapters of its own
// that need one, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
