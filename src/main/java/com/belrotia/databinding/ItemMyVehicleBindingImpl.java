/*
 * Shows a vehicle's model, and its plate in upper case, in one list row, and routes the row's
 * delete button to a listener along with the bound vehicle. setMyVehicle and setDeleteListener
 * record dirty bits and request a rebind. executeBindings snapshots and clears the bits, refreshes
 * the two texts when the vehicle bit or the full-rebind bit is set, and attaches the click wrapper
 * on a full rebind. The vehicle object isn't observed, so edits to its fields show only after it
 * is set again or the row is invalidated.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrotia.R;

public class ItemMyVehicleBindingImpl extends ItemMyVehicleBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The vehicle image is found by its id into slot 4, not by a tag, and no expression is
        // bound to it here.
        sViewsWithIds.put(R.id.imagemview_item_vehicle, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;

    public ItemMyVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the model text, 2 the plate text, 3 the delete
        // button and 4 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMyVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imagembuttonItemDelete.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textviewItemModel.setTag(null);
        this.textviewItemPlate.setTag(null);
        setRootTag(root);
        // Built once with this binding as its Listener and source id 1; the same object is reused
        // on every full rebind.
        mCallback39 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 discards any pending bits. Because 0x4 is in both masks
                // executeBindings tests, nothing is missed.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Id 31 sets the vehicle and id 16 the listener. Other ids return false, and a value of
        // the wrong type fails the cast.
        if (31 == variableId) {
            setMyVehicle((com.belrotia.models.Vehicle) variable);
        }
        else if (16 == variableId) {
            setDeleteListener((com.quabenix.support.core.listeners.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMyVehicle(@Nullable com.belrotia.models.Vehicle MyVehicle) {
        this.mMyVehicle = MyVehicle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setDeleteListener(@Nullable com.quabenix.support.core.listeners.OnClickListener DeleteListener) {
        this.mDeleteListener = DeleteListener;
        synchronized(this) {
            // 0x2 lies outside the masks executeBindings tests, so a new listener changes no view;
            // the click handler reads mDeleteListener directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String myVehiclePlateToUpperCase = null;
        com.belrotia.models.Vehicle myVehicle = mMyVehicle;
        com.quabenix.support.core.listeners.OnClickListener deleteListener = mDeleteListener;
        java.lang.String myVehicleModel = null;
        java.lang.String myVehiclePlate = null;

        // 0x5 is the vehicle bit 0x1 plus the full-rebind bit 0x4, so a listener change alone
        // skips the text work.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null vehicle leaves both strings null, and both text views are then given null
                // text.
                if (myVehicle != null) {
                    // read myVehicle.plate
                    myVehiclePlate = myVehicle.getPlate();
                    // read myVehicle.model
                    myVehicleModel = myVehicle.getModel();
                }


                // Upper-casing uses String.toUpperCase with the default locale, so a plate of
                // abc1d23 becomes ABC1D23; a null plate stays null.
                if (myVehiclePlate != null) {
                    // read myVehicle.plate.toUpperCase()
                    myVehiclePlateToUpperCase = myVehiclePlate.toUpperCase();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, because the wrapper never changes.
            this.imagembuttonItemDelete.setOnClickListener(mCallback39);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewItemModel, myVehicleModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textviewItemPlate, myVehiclePlateToUpperCase);
        }
    }
    // passes the bound vehicle to the delete listener
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // myVehicle
        com.belrotia.models.Vehicle myVehicle = mMyVehicle;
        // deleteListener
        com.quabenix.support.core.listeners.OnClickListener deleteListener = mDeleteListener;
        // deleteListener != null
        boolean deleteListenerJavaLangObjectNull = false;



        // With no listener set, the click is ignored; otherwise the vehicle is passed on, even if
        // it is null.
        deleteListenerJavaLangObjectNull = (deleteListener) != (null);
        if (deleteListenerJavaLangObjectNull) {

            deleteListener.onClick(myVehicle);
        }
    }

    // dirty flag; 0x1L is myVehicle, 0x2L is deleteListener, 0x4L forces a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
