/*
 * A Boolean-valued BindableField that starts false unless given a value, can flip itself, and is
 * parcelled as a single int: 1 for true, 0 for false.
 */
package br.com.quabenix.shared.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class BindableBoolean extends BindableField<Boolean> implements Parcelable, Serializable {
    public static final long serialVersionUID = 1L;

    public BindableBoolean() {
        this(false);
    }

    public BindableBoolean(final boolean value) {
        super(value);
    }

    /**
     * Reads the current value and stores its inverse through setValue, so true becomes false.
     */
    public void toggle() {
        setValue(!getValue());
    }

    public void setValue(final boolean value) {
        super.setValue(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getValue() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so this returns 0.
        return 0;
    }

    /**
     * Unparcelling builds a BindableBoolean from the stored int.
     */
    public static final Parcelable.Creator<BindableBoolean> CREATOR =
            new Parcelable.Creator<BindableBoolean>() {
                public BindableBoolean createFromParcel(Parcel parcel) {
                    // Any int other than 1 restores as false.
                    return new BindableBoolean(parcel.readInt() == 1);
                }

                public BindableBoolean[] newArray(int length) {
                    return new BindableBoolean[length];
                }
            };
}
