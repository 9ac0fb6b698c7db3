/*
 * Implements the vehicle row binding with a dirty-bit scheme: 0x1 marks the delete listener, 0x2
 * showDelete, 0x4 the vehicle and 0x8 a full invalidation. When the vehicle bits are set,
 * executeBindings writes the model text and the uppercase plate text. It toggles three views from
 * showDelete and attaches the click listener on a full invalidation. A tap on the image view sends
 * the current vehicle to the delete listener.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemVehicleBindingImpl extends ItemVehicleBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is looked up by id; all six bound views, at indices 0 to 5, are located by
        // mapBindings.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.legacy.widget.Space mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    /**
     * Starts with every bit set. invalidateAll in the constructor narrows it to 0x8, and each mask
     * in executeBindings includes that bit, so the first pass sets everything.
     */
    private long mDirtyFlags = -1L;

    public ItemVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.legacy.widget.Space) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback24 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 16, 39 and 48 map to the listener, flag and vehicle setters; any other id returns
        // false.
        boolean variableSet = true;
        if (16 == variableId) {
            setDeleteListener((com.quabenix.support.core.listeners.OnClickListener) variable);
        }
        else if (39 == variableId) {
            // The cast unboxes to boolean, so passing null for id 39 throws NullPointerException.
            setShowDelete((boolean) variable);
        }
        else if (48 == variableId) {
            setVehicle((com.belrotia.models.Vehicle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeleteListener(@Nullable com.quabenix.support.core.listeners.OnClickListener DeleteListener) {
        // Bit 0x1 falls inside none of the masks in executeBindings, so setting only the listener
        // changes no view; the click handler reads this field at tap time.
        this.mDeleteListener = DeleteListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setShowDelete(boolean ShowDelete) {
        this.mShowDelete = ShowDelete;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setVehicle(@Nullable com.belrotia.models.Vehicle Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the setters' lock, so changes made during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean flagShowDelete4 = false;
        java.lang.String vehicleModel = null;
        java.lang.String vehicleGetPlateVehicleGetPlateToUpperCase = null;
        com.quabenix.support.core.listeners.OnClickListener deleteListener = mDeleteListener;
        boolean showDelete = mShowDelete;
        java.lang.String vehiclePlateVehicleGetPlate = null;
        com.belrotia.models.Vehicle vehicle = mVehicle;
        java.lang.String vehiclePlate = null;

        // Mask 0xa covers showDelete and a full refresh. The Space receives the negated flag while
        // mboundView4 and mboundView5 receive showDelete itself, so the two sides swap when the
        // flag changes.
        long flags5 = dirtyFlags & 0xaL;
        if (flags5 != 0) {
            flagShowDelete4 = !showDelete;
        }
        long flags = (dirtyFlags & 0xcL);

        // Mask 0xc covers the vehicle and a full refresh. A null vehicle gives null model and
        // plate texts; otherwise the plate is uppercased with the default locale, so "ab123cd"
        // becomes "AB123CD".
        if (flags != 0) {

            if (vehicle != null) {
                // read vehicle::getModel()
                vehicleModel = vehicle.getModel();
            }

            if (vehicle != null) {
                // read vehicle::getPlate()
                vehiclePlate = vehicle.getPlate();
            }

            // read vehicle.plate::toUpperCase()
            vehicleGetPlateVehicleGetPlateToUpperCase = (vehiclePlate) != (null) ? vehiclePlate.toUpperCase() : null;

            vehiclePlateVehicleGetPlate = vehicleGetPlateVehicleGetPlateToUpperCase;
        }
        // batch finished
        if (flags != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vehicleModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vehiclePlateVehicleGetPlate);
        }
        if (flags5 != 0) {

            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.mboundView3, flagShowDelete4);
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.mboundView4, showDelete);
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.mboundView5, showDelete);
        }
        // Attached only on a full invalidation; the constructor's invalidateAll makes sure this
        // happens on the first pass.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView5.setOnClickListener(mCallback24);
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean deleteListenerJavaLangObjectNull = false;
        com.quabenix.support.core.listeners.OnClickListener deleteListener = mDeleteListener;
        com.belrotia.models.Vehicle vehicle = mVehicle;



        deleteListenerJavaLangObjectNull = (deleteListener) != (null);
        // A tap with no listener set does nothing; the vehicle passed may be null.
        if (deleteListenerJavaLangObjectNull) {
            deleteListener.onClick(vehicle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Only source id 1, given to mCallback24 in the constructor, is handled.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg);
                break;
            }
        }
    }
}
