// Stand-in for the androidx data-binding runtime (databinding-runtime, not served on Maven Central).
package androidx.databinding;

/**
 * An int that notifies its callbacks when set to a different value.
 */
public class ObservableInt extends BaseObservable {
    private int mValue;

    public ObservableInt(int value) {
        mValue = value;
    }

    public int get() {
        return mValue;
    }

    public void set(int value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
