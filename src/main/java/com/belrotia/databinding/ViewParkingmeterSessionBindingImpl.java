/*
 * Fills three TextViews of the parking-meter session card from a ParkingMeterSessionViewModel.
 * setParkingMeterSession or setVariable stores the model and raises dirty bit 0x1; invalidateAll
 * raises bit 0x2; both schedule a rebind. executeBindings takes and clears the bits under the
 * lock. If either bit is set, it reads remaining minutes, plate and meter id from the model and
 * formats each through a string resource before pushing it to its view. mDirtyFlags is the shared
 * state, guarded by synchronized(this).
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.belrotia.R;
import com.belrotia.presentation.map.ParkingMeterSessionViewModel;

public class ViewParkingmeterSessionBindingImpl extends ViewParkingmeterSessionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The id-bearing address view goes into slot 4, after the tagged views in slots 0 to 3.
        sViewsWithIds.put(R.id.address, 4);
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ViewParkingmeterSessionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root CardView, 1 to 3 are address2 to address4, and 4 is address.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewParkingmeterSessionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // Tags are cleared on the views that were located through them; address was found by id,
        // so its tag is left alone.
        this.address2.setTag(null);
        this.address3.setTag(null);
        this.address4.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // The setter raises the same id through notifyPropertyChanged; any other id leaves the
        // binding untouched and returns false.
        if (34 == variableId) {
            setParkingMeterSession((ParkingMeterSessionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setParkingMeterSession(@Nullable ParkingMeterSessionViewModel ParkingMeterSession) {
        // The field is written before the flag is raised, so the next executeBindings reads the
        // new model.
        this.mParkingMeterSession = ParkingMeterSession;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock means a setter call made during this pass
        // raises a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ParkingMeterSessionViewModel parkingMeterSession = mParkingMeterSession;
        String remainingTimeText = null;
        String plateText = null;
        String parkingMeterIdText = null;
        String parkingMeterSessionVehiclePlate = null;
        int parkingMeterSessionRemainingMinutes = 0;
        int parkingMeterSessionParkingMeterId = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves the defaults in place, so the views still get text,
                // formatted with 0 minutes, a null plate and meter id 0.
                if (parkingMeterSession != null) {
                    // read parkingMeterSession.getRemainingMinutes()
                    parkingMeterSessionRemainingMinutes = parkingMeterSession.getRemainingMinutes();
                    // read parkingMeterSession.getVehiclePlate()
                    parkingMeterSessionVehiclePlate = parkingMeterSession.getVehiclePlate();
                    // read parkingMeterSession.getParkingMeterId()
                    parkingMeterSessionParkingMeterId = parkingMeterSession.getParkingMeterId();
                }

                // For example, a session with 15 remaining minutes passes Integer 15 as the format
                // argument of the remaining-time string.
                remainingTimeText = address4.getResources().getString(R.string.map_label_parking_session_remaining_time, Integer.valueOf(parkingMeterSessionRemainingMinutes));
                plateText = address2.getResources().getString(R.string.map_label_parking_session_plate, parkingMeterSessionVehiclePlate);
                parkingMeterIdText = address3.getResources().getString(R.string.map_label_parkingmeter_id, Integer.valueOf(parkingMeterSessionParkingMeterId));
        }

        // Same mask as above: only a model change or a full invalidation updates the views.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.address2, plateText);
            TextViewBindingAdapter.setText(this.address3, parkingMeterIdText);
            TextViewBindingAdapter.setText(this.address4, remainingTimeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): parkingMeterSession
        flag 1 (0x2L): null
    flag mapping end*/
}
