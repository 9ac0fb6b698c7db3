/*
 * Keeps the map item's vehicle image and plate text in step with the bound vehicle. A long bit
 * mask records what changed: invalidateAll sets 0x8, setVehicle sets 0x4, and both ask for a
 * rebind. executeBindings takes and clears the mask under the lock. When either bit is set, it
 * upper-cases the plate and picks the car or motorcycle drawable from the vehicle type. The
 * show-delete flag and delete listener are stored but set no bit and are not read while binding.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public class ItemVehicleMapBindingImpl extends ItemVehicleMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemVehicleMapBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views into an array whose slots the private constructor reads:
        // 0 the container, 1 the plate text, 2 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemVehicleMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears each bound view's tag once that view is held in a field.
        this.imageParkingcontrolsCar.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.vehicleContainer.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills both views even if no vehicle is ever
        // set. With a null vehicle that pass shows null text and the motorcycle image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so bits set earlier are replaced by the full-refresh
                // bit, which already covers them.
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
        boolean variableSet = true;
        // The numeric ids are matched against the three bindable variables, and an unknown id
        // returns false. A null value for the boolean variable throws on unboxing.
        if (39 == variableId) {
            setShowDelete((boolean) variable);
        }
        else if (16 == variableId) {
            setDeleteListener((com.quabenix.support.core.listeners.OnClickListener) variable);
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
    public void setShowDelete(boolean ShowDelete) {
        // Stores only: no dirty bit and no rebind, so this call does not refresh any view.
        this.mShowDelete = ShowDelete;
    }
    @Override
    public void setDeleteListener(@Nullable com.quabenix.support.core.listeners.OnClickListener DeleteListener) {
        this.mDeleteListener = DeleteListener;
    }
    @Override
    public void setVehicle(@Nullable com.belrotia.models.Vehicle Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            // Locked because executeBindings reads and clears the same mask.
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
        synchronized(this) {
            // Copying and clearing together under the lock means a change that arrives during
            // binding sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrotia.models.Vehicle vehicle = mVehicle;
        java.lang.String vehicleType = null;
        java.lang.String vehiclePlateAndroidTextStringVagoAsToUpperCase = null;
        android.graphics.drawable.Drawable vehicleTypeVehicleCarImgGreenCarImgGreenCjavaLangObjectNullImgGreenMotorcycle = null;
        java.lang.String vehiclePlate = null;
        boolean vehicleTypeCar = false;

        // 0xc combines the vehicle bit and the full-refresh bit; if neither is set, nothing in
        // this item can have changed.
        if ((dirtyFlags & 0xcL) != 0) {



                // With no vehicle both reads stay null, so the plate text becomes null and
                // vehicleTypeCar stays false.
                if (vehicle != null) {
                    // read vehicle.plate
                    vehiclePlate = vehicle.getPlate();
                    // read vehicle.type
                    vehicleType = vehicle.getType();
                }


                // read vehicle.plate.toUpperCase()
                vehiclePlateAndroidTextStringVagoAsToUpperCase = ((vehiclePlate) != (null)) ? (vehiclePlate.toUpperCase()) : (null);
                // read vehicle.type.equals("car")
                vehicleTypeCar = ((vehicleType)!= null) ? (vehicleType.equals("car")) : (false);
            if((dirtyFlags & 0xcL) != 0) {
                if(vehicleTypeCar) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read vehicle.type.equals("car") ? @drawable/img_green_car : @drawable/img_green_motorcycle
                vehicleTypeVehicleCarImgGreenCarImgGreenCjavaLangObjectNullImgGreenMotorcycle = ((vehicleTypeCar)) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageParkingcontrolsCar.getContext(), R.drawable.img_green_car)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(imageParkingcontrolsCar.getContext(), R.drawable.img_green_motorcycle));
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Only a type of exactly "car" selects img_green_car. Null, "Car" or any other value
            // gives the motorcycle image. For example, type "car" with plate "ab123" shows the car
            // image and "AB123".
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageParkingcontrolsCar, vehicleTypeVehicleCarImgGreenCarImgGreenCjavaLangObjectNullImgGreenMotorcycle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vehiclePlateAndroidTextStringVagoAsToUpperCase);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showDelete
        flag 1 (0x2L): deleteListener
        flag 2 (0x4L): vehicle
        flag 3 (0x8L): null
        flag 4 (0x10L): vehicle.type.equals("car") ? @drawable/img_green_car : @drawable/img_green_motorcycle
        flag 5 (0x20L): vehicle.type.equals("car") ? @drawable/img_green_car : @drawable/img_green_motorcycle
    flag mapping end*/
}
