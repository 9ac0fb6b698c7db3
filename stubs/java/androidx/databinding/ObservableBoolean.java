// Stand-in for the androidx data-binding runtime (databinding-runtime, not served on Maven Central).
package androidx.databinding;

/**
 * A boolean that notifies its callbacks when set to a different value.
 */
public class ObservableBoolean extends BaseObservable {
    private boolean mValue;

    public ObservableBoolean(boolean value) {
        mValue = value;
    }

    public boolean get() {
        return mValue;
    }

    public void set(boolean value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
