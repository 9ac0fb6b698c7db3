package br.com.quabenix.shared.databinding;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.ObservableBoolean;

import java.io.Serializable;

/**
 * A boolean binding field that can also be written to a Parcel or serialized.
 */
public class BindableBoolean extends BindableField<Boolean> implements Parcelable, Serializable {
    public static final long serialVersionUID = 1L;

    public BindableBoolean() {
        this(false);
    }

    public BindableBoolean(final boolean value) {
        super(value);
    }

    public void toggle() {
        // Flips the current value, for example false becomes true.
        setValue(!getValue());
    }

    public void setValue(final boolean value) {
        super.setValue(value);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stored as an int. When read back, only 1 counts as true.
        dest.writeInt(getValue() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unparcelling builds an ObservableBoolean from the stored int.
     */
    public static final Parcelable.Creator<ObservableBoolean> CREATOR =
            new Parcelable.Creator<ObservableBoolean>() {
                public ObservableBoolean createFromParcel(Parcel parcel) {
                    return new ObservableBoolean(parcel.readInt() == 1);
                }

                public ObservableBoolean[] newArray(int length) {
                    return new ObservableBoolean[length];
                }
            };
}
