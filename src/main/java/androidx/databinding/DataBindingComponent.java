package androidx.databinding;

/**
 * The component the bindings are built with; the app has no instance binding adapters, so it is
 * empty.
 */
public interface DataBindingComponent {
}
