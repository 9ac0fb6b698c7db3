/*
 * Implements the map screen binding. The constructor locates five views, hooks up the included
 * session card and a click listener, then marks everything dirty. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the lock and updates only the views whose bits are set. The included card follows this binding
 * for invalidation, pending state, lifecycle owner and execution.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

/**
 * The session card gets the parking meter session and is visible while it is not null; a click on
 * the search bar (source 1) goes to the presenter.
 */
public class FragmentMapBindingImpl extends FragmentMapBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    /**
     * Index 1, the LinearLayout, holds the included view_parkingmeter_session layout, and that
     * layout's binding lands at index 3 of the five-slot array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_parkingmeter_session"},
            new int[] {3},
            new int[] {R.layout.view_parkingmeter_session});
        // vehicle_plate has no expression, so it is found by id and stored at index 4. The
        // remaining slots are found through binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vehicle_plate, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the views and the included binding by
        // index. The private constructor then casts each slot to its type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 covers the included card binding, which onFieldChange handles as local
        // field 0.
        super(bindingComponent, root, 1
            , (com.belrotia.databinding.ViewParkingmeterSessionBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Spinner) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing each tag removes the marker the layout used to locate that view during
        // mapBindings.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtMapSearchbar.setTag(null);
        // Registers the card as contained by this binding so that it rebinds along with it.
        setContainedBinding(this.idcParkingmeterSession);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit. The constructor's call replaces the field's initial
                // all-ones value with it, so the first pass binds both the card and the listener.
                mDirtyFlags = 0x20L;
        }
        // The card keeps its own dirty flags, so it has to be invalidated separately.
        idcParkingmeterSession.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the card also counts, so callers waiting for settled bindings wait
        // for the card as well.
        if (idcParkingmeterSession.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id stores
        // nothing and returns false, and an object of the wrong type throws ClassCastException at
        // the cast.
        if (34 == variableId) {
            setParkingMeterSession((com.belrotia.presentation.map.ParkingMeterSessionViewModel) variable);
        }
        else if (38 == variableId) {
            setPresenter((com.belrotia.features.map.MapPresenter) variable);
        }
        else if (45 == variableId) {
            setUser((com.belrotia.models.User) variable);
        }
        else if (46 == variableId) {
            setVacancy((com.belrotia.models.Vacancy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setParkingMeterSession(@Nullable com.belrotia.presentation.map.ParkingMeterSessionViewModel ParkingMeterSession) {
        this.mParkingMeterSession = ParkingMeterSession;
        // The field is written before the bit is set. executeBindings reads the field after taking
        // the bits, so it always sees the new value.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings, and several setter calls made before it runs
        // are handled in a single pass.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    /**
     * Only bit 0x4 is set, and no view update tests it. The click handler reads mPresenter at
     * click time, so a new presenter takes effect without re-attaching the listener.
     */
    public void setPresenter(@Nullable com.belrotia.features.map.MapPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setUser(@Nullable com.belrotia.models.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setVacancy(@Nullable com.belrotia.models.Vacancy Vacancy) {
        this.mVacancy = Vacancy;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the card so both bindings observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        idcParkingmeterSession.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the card. Only its fieldId 0 sets bit 0x1; any other fieldId
                // returns false and marks nothing.
                return onChangeIdcParkingmeterSession((com.belrotia.databinding.ViewParkingmeterSessionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIdcParkingmeterSession(com.belrotia.databinding.ViewParkingmeterSessionBinding IdcParkingmeterSession, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and zeroed under the lock. A setter that runs during this pass
            // sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrotia.presentation.map.ParkingMeterSessionViewModel parkingMeterSession = mParkingMeterSession;
        com.belrotia.features.map.MapPresenter presenter = mPresenter;
        // batch finished
        if ((dirtyFlags & 0x22L) != 0) {
            // read parkingMeterSession != null
            boolean parkingMeterSessionJavaLangObjectNull = (parkingMeterSession) != (null);
            // Runs when mask 0x22 matches, meaning bit 0x2 (session set) or bit 0x20 (full
            // rebind). For example, setParkingMeterSession(null) leaves 0x2, so the card receives
            // null and its root gets false; a later non-null session passes true.
            this.idcParkingmeterSession.setParkingMeterSession(parkingMeterSession);
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.idcParkingmeterSession.getRoot(), parkingMeterSessionJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full rebind reaches this line. mCallback1 never changes, so later passes can
            // skip it.
            this.txtMapSearchbar.setOnClickListener(mCallback1);
        }
        // Runs the card's own pending bindings in this same pass, after the card has received the
        // new session.
        executeBindingsOn(idcParkingmeterSession);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.belrotia.features.map.MapPresenter presenter = mPresenter;
                // The presenter is copied to a local, so a concurrent setPresenter(null) cannot
                // land between the check and the call. With no presenter set, the click does
                // nothing.
                if (presenter != null) {
                    presenter.onClickSearch();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): idcParkingmeterSession
        flag 1 (0x2L): parkingMeterSession
        flag 2 (0x4L): presenter
        flag 3 (0x8L): user
        flag 4 (0x10L): vacancy
        flag 5 (0x20L): null
    flag mapping end*/
}
