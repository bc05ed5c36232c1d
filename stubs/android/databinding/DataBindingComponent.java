// Stand-in for android.databinding.DataBindingComponent, the interface the data binding compiler would
// generate for the app; the app's bindings use no binding adapters of their own, so it is empty.
package android.databinding;

public interface DataBindingComponent {
}
