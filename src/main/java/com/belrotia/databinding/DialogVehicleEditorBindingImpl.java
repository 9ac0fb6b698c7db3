/*
 * Binds a vehicle editor layout in both directions: the model and plate EditTexts show the current
 * Vehicle's fields, and text the user types into them is written back into that Vehicle by two
 * InverseBindingListener objects. The setters record which inputs changed as bits in mDirtyFlags
 * and then request a rebind. executeBindings later takes and clears those bits under the object
 * lock, and it updates only the views whose bits are set. Bit 0x1 is showMessage, 0x2 is vehicle,
 * and 0x4 means everything; invalidateAll sets 0x4 on construction, so the first pass also
 * installs the text watchers and the length and spinner bindings.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quabenix.support.databinding.adapters.ViewBindingAdapter;
import com.belrotia.R;

public class DialogVehicleEditorBindingImpl extends DialogVehicleEditorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // vehicleIcon has no binding expression, so it is located by id and lands in slot 5 of the
        // array that mapBindings fills.
        sViewsWithIds.put(R.id.vehicleIcon, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener modelandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after the user edits the model field: it reads the field's current text and copies
        // it into the bound Vehicle. mVehicle is read once, so the null check and the setModel
        // call see the same object even if setVehicle runs in between. With no vehicle bound, the
        // edit is dropped.
        @Override
        public void onChange() {
            // Inverse of mVehicle.model
            //         is mVehicle.setModel((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(model);
            // localize variables for thread safety
            com.belrotia.models.Vehicle mVehicle = DialogVehicleEditorBindingImpl.this.mVehicle;
            // mVehicle != null
            boolean mVehicleJavaLangObjectNull = false;
            mVehicleJavaLangObjectNull = (mVehicle) != (null);
            if (mVehicleJavaLangObjectNull) {
                mVehicle.setModel(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    private androidx.databinding.InverseBindingListener plateandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Does the same write-back for the plate field through setPlate. Like the model listener,
        // it is attached only during a full rebind (bit 0x4).
        @Override
        public void onChange() {
            // Inverse of mVehicle.plate
            //         is mVehicle.setPlate((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(plate);
            // localize variables for thread safety
            com.belrotia.models.Vehicle mVehicle = DialogVehicleEditorBindingImpl.this.mVehicle;
            // mVehicle != null
            boolean mVehicleJavaLangObjectNull = false;

            mVehicleJavaLangObjectNull = (mVehicle) != (null);
            if (mVehicleJavaLangObjectNull) {
                mVehicle.setPlate(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // End Inverse Binding Event Handlers
    // mDirtyFlags
    private long mDirtyFlags = -1;

    public DialogVehicleEditorBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 is the root, 1 to 4 are the tagged views, and 5 is vehicleIcon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogVehicleEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.ImageView) bindings[5]
            );
        // Clears the layout tags that mapBindings used to find these views; vehicleIcon was found
        // by id, so it is left alone.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.model.setTag(null);
        this.plate.setTag(null);
        this.type.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass with the 0x4 bit set, so every branch of
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them: 0x4 on its own satisfies all
                // three masks in executeBindings (0x5, 0x6 and 0x4), so it forces a complete
                // rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or invalidateAll has run since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40 and 48 are the binding variable ids for showMessage and vehicle. Any other id returns
        // false, so the caller knows this binding has no such variable. A null value for id 40
        // throws NullPointerException when it is unboxed to boolean.
        if (40 == variableId) {
            setShowMessage((boolean) variable);
        }
        else if (48 == variableId) {
            setVehicle((com.belrotia.models.Vehicle) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the flag, marks bit 0x1 and requests a rebind; the message view changes only when
     * executeBindings runs later.
     */
    public void setShowMessage(boolean ShowMessage) {
        this.mShowMessage = ShowMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Follows the same pattern with bit 0x2. Null is accepted, and the next pass then writes null
     * into both text fields.
     */
    public void setVehicle(@Nullable com.belrotia.models.Vehicle Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes made inside a Vehicle are not pushed to the
        // views; only setVehicle or invalidateAll refreshes them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means that a setter running during this pass
        // sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showMessage = mShowMessage;
        com.belrotia.models.Vehicle vehicle = mVehicle;

        boolean mVehicleJavaLangObjectNull = false;
        java.lang.String clutterStringMVehicleModel = null;
        java.lang.String clutterStringMVehiclePlate1 = null;

        // Example: after only setShowMessage the flags are 0x1. Since 0x1 & 0x5 is nonzero,
        // message is updated; since 0x1 & 0x6 is zero, the text fields are untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingAdapter.setVisible(this.message, showMessage);
        }
        // After setVehicle the flags are 0x2, and 0x2 & 0x6 is nonzero. A null vehicle leaves both
        // strings null.
        if ((dirtyFlags & 0x6L) != 0) {

                // read vehicle != null
                mVehicleJavaLangObjectNull = (vehicle) != (null);
            if (mVehicleJavaLangObjectNull) {

                    // read vehicle.plate
                    clutterStringMVehiclePlate1 = vehicle.getPlate();
                    // read vehicle.model
                    clutterStringMVehicleModel = vehicle.getModel();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Uses the same mask as the read above, so a null vehicle writes null into both
            // fields.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.model, clutterStringMVehicleModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.plate, clutterStringMVehiclePlate1);
        }
        // Listener and rule setup happens only on a full rebind, not each time a variable changes,
        // so the watchers are not added again on every change.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.model, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, modelandroidTextAttrChanged);
            // LengthBindings is passed 2 for model, and 7 and then 6 for plate.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.model, 2, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.plate, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, plateandroidTextAttrChanged);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.plate, 7, null, false);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.plate, 6, null, false);
            // SpinnerBindings.bindingSlider is given the type spinner with 0 and null.
            com.belrotia.helpers.databinder.SpinnerBindings.bindingSlider(this.type, 0, null);
        }
    }
}
