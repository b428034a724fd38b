package androidx.databinding;

/**
 * The data-binding component that the data-binding compiler generates for the app: the app
 * declares no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
