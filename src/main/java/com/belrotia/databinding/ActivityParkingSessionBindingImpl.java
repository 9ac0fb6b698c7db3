/*
 * Applies the parking-session state to views. Each setter stores its value, sets a bit in
 * mDirtyFlags and requests a rebind, and executeBindings later reads those bits to update only the
 * views that depend on what changed. Construction maps the inflated tree into a 19-slot array,
 * hands the views to the parent class and calls invalidateAll, so the first pass applies
 * everything. Setters and executeBindings share the flags under the object's lock.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.belrotia.R;
import com.belrotia.features.parkingsession.ParkingSessionPresenter;

public class ActivityParkingSessionBindingImpl extends ActivityParkingSessionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.parking_session_toolbar_holder, 5);
        sViewsWithIds.put(R.id.toolbar_parking_session, 6);
        sViewsWithIds.put(R.id.scroll_view_start_parking, 7);
        sViewsWithIds.put(R.id.txt_city, 8);
        sViewsWithIds.put(R.id.txt_city_typeparking, 9);
        sViewsWithIds.put(R.id.txt_choose_vehicle, 10);
        sViewsWithIds.put(R.id.button_activity_add, 11);
        sViewsWithIds.put(R.id.recyclerview_vehicles, 12);
        sViewsWithIds.put(R.id.recyclerview_parking_times, 13);
        sViewsWithIds.put(R.id.txt_payment_methods_parking_session, 14);
        sViewsWithIds.put(R.id.txt_select_payment_option_info, 15);
        sViewsWithIds.put(R.id.rg_payment_options_parking_session, 16);
        sViewsWithIds.put(R.id.rb_credits_parking_session, 17);
        sViewsWithIds.put(R.id.rb_cashback_parking_session, 18);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Bits used: 0x1 isBtnStartEnable, 0x4 hasOnlyOneSector, 0x8 isBtnSectorsEnable, 0x10
     * vehicleCanBeParked, 0x20 refresh everything; starting at -1 keeps every bit set until
     * invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActivityParkingSessionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root, the four views with expressions and fourteen views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityParkingSessionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RadioGroup) bindings[16]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags that served to locate the bound views frees them for other use;
        // setRootTag then ties this binding to the root so it can be looked up from that view.
        this.btnSectors.setTag(null);
        this.btnStartParking.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtSelectTime.setTag(null);
        this.txtWarningInfo.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass applies all values, including
        // the false defaults of the four flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing, since 0x20 alone satisfies every mask tested in
            // executeBindings (0x34, 0x30, 0x21 and 0x28 all contain it).
            mDirtyFlags = 32L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls in a row are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id here is the same one the matching setter passes to notifyPropertyChanged; an
        // unrecognized id changes nothing and returns false.
        boolean variableSet = true;
        if (22 == variableId) {
            setIsBtnStartEnable((boolean) variable);
        }
        else if (38 == variableId) {
            setPresenter((com.belrotia.features.parkingsession.ParkingSessionPresenter) variable);
        }
        else if (18 == variableId) {
            setHasOnlyOneSector((boolean) variable);
        }
        else if (21 == variableId) {
            setIsBtnSectorsEnable((boolean) variable);
        }
        else if (49 == variableId) {
            setVehicleCanBeParked((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsBtnStartEnable(boolean IsBtnStartEnable) {
        // Value first, then the dirty bit under the lock, then a change notification to observers
        // and a scheduled rebind.
        this.mIsBtnStartEnable = IsBtnStartEnable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setPresenter(@Nullable ParkingSessionPresenter Presenter) {
        // Only stores the presenter: no dirty bit, notification or rebind, since no view update in
        // executeBindings reads it.
        this.mPresenter = Presenter;
    }
    public void setHasOnlyOneSector(boolean HasOnlyOneSector) {
        this.mHasOnlyOneSector = HasOnlyOneSector;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setIsBtnSectorsEnable(boolean IsBtnSectorsEnable) {
        this.mIsBtnSectorsEnable = IsBtnSectorsEnable;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public void setVehicleCanBeParked(boolean VehicleCanBeParked) {
        this.mVehicleCanBeParked = VehicleCanBeParked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter running during this pass
        // sets a fresh bit that triggers the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals so the whole pass works on one snapshot, and
        // hasOnlyOneSector can be overridden below without touching the stored value.
        boolean isBtnStartEnable = mIsBtnStartEnable;
        boolean hasOnlyOneSector = mHasOnlyOneSector;
        boolean isBtnSectorsEnable = mIsBtnSectorsEnable;
        boolean vehicleCanBeParked = mVehicleCanBeParked;
        int vehicleCanBeParkedViewGONEViewVISIBLE = 0;
        int vehicleCanBeParkedViewVISIBLEViewGONE = 0;
        int hasOnlyOneSectorViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable vehicleCanBeParkedBtnStartParkingAndroidBackgroundDrawable = null;

        // 0x34 covers a change to vehicleCanBeParked or hasOnlyOneSector, or a full refresh; 0x30
        // covers only vehicleCanBeParked or a full refresh. After setHasOnlyOneSector alone the
        // flags are 0x4: 0x4 & 0x34 is nonzero, so the time prompt is recomputed, while 0x4 & 0x30
        // is zero, so the sectors button, warning text and start background stay as they were.
        if ((dirtyFlags & 0x34L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (vehicleCanBeParked) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (vehicleCanBeParked) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (vehicleCanBeParked) {
                } else {
                    // When the vehicle cannot be parked, the time prompt is hidden whatever the
                    // sector count: with vehicleCanBeParked false and hasOnlyOneSector true the
                    // local becomes false and txtSelectTime ends up GONE.
                    hasOnlyOneSector = false;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (hasOnlyOneSector) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {

                    // The two visibilities are always opposite: a parkable vehicle shows the
                    // sectors button and hides the warning, a non-parkable one does the reverse.
                    vehicleCanBeParkedViewGONEViewVISIBLE = vehicleCanBeParked ? android.view.View.GONE : android.view.View.VISIBLE;
                    vehicleCanBeParkedViewVISIBLEViewGONE = vehicleCanBeParked ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x30L) != 0) {
                // Green shape when the vehicle can be parked, gray otherwise; loading it with the
                // button's own context applies that context's theme.
                vehicleCanBeParkedBtnStartParkingAndroidBackgroundDrawable = vehicleCanBeParked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnStartParking.getContext(), R.drawable.shape_green_button) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnStartParking.getContext(), R.drawable.shape_gray_button);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    hasOnlyOneSectorViewVISIBLEViewGONE = hasOnlyOneSector ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((0x21L & dirtyFlags) != 0) {

            // Enabled state comes from isBtnStartEnable alone, separately from the background,
            // which follows vehicleCanBeParked.
            this.btnStartParking.setEnabled(isBtnStartEnable);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.btnSectors.setEnabled(isBtnSectorsEnable);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Depends on both flags through the local computed above: both true gives VISIBLE, and
            // either one false gives GONE.
            this.txtSelectTime.setVisibility(hasOnlyOneSectorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.btnSectors.setVisibility(vehicleCanBeParkedViewVISIBLEViewGONE);
            // The background drawable was resolved above only under this same 0x30 condition, so
            // it is never applied as the initial null.
            ViewBindingAdapter.setBackground(this.btnStartParking, vehicleCanBeParkedBtnStartParkingAndroidBackgroundDrawable);
            this.txtWarningInfo.setVisibility(vehicleCanBeParkedViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding was built with zero observable local fields, so no
        // field change here needs a rebind.
        return false;
    }
}
