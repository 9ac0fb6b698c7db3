// Stand-in for the androidx data-binding adapters (databinding-adapters, not served on Maven Central).
package androidx.databinding.adapters;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

import androidx.databinding.InverseBindingListener;

/**
 * android:checked, and the checked-change listener that two-way bindings read the state back
 * through.
 */
public class CompoundButtonBindingAdapter {
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setListeners(CompoundButton view, final OnCheckedChangeListener listener,
            final InverseBindingListener attrChange) {
        // Ignores listener and needs attrChange to be non-null, while androidx calls both and
        // checks each for null.
        view.setOnCheckedChangeListener((buttonView, isChecked) -> attrChange.onChange());
    }
}
