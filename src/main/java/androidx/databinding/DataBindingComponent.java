package androidx.databinding;

/**
 * The data binding compiler writes this interface into each app; with no instance binding
 * adapters in the app or its libraries, it has no members.
 */
public interface DataBindingComponent {
}
