package androidx.databinding;

/**
 * The app's binding component (normally generated): the layouts use static binding adapters
 * only, so it has no members.
 */
public interface DataBindingComponent {
}
