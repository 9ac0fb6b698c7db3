// Stand-in for the androidx data-binding runtime (databinding-runtime, not served on Maven Central).
package androidx.databinding;

/**
 * A boolean observable; callers here only build it.
 */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }
}
