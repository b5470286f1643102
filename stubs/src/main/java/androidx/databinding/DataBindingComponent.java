// Stand-in for androidx.databinding.DataBindingComponent: the data-binding compiler generates it per
// app (not in any jar). This app's binding adapters are all static, so it declares no getters.
package androidx.databinding;

public interface DataBindingComponent {
}
