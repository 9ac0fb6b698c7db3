package androidx.databinding;

/**
 * Generated per app. Every binding adapter of this app is static, so the component declares no
 * getters and the bindings only pass it along.
 */
public interface DataBindingComponent {
}
