package android.databinding;

/**
 * The component the data binding compiler generates; the layouts use no binding adapters, so it
 * has no members.
 */
public interface DataBindingComponent {
}
