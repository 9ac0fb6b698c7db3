/*
 * Wires the parking widget configuration screen: an included toolbar layout, a vehicle spinner,
 * and a select button whose clicks reach the activity given through setActivity. The toolbar's
 * binding is a child of this one. It is observed as local field 0, and it is invalidated, given
 * the lifecycle owner and executed together with this binding. The click listener is set on each
 * full refresh and reads the activity only when a click arrives, so changing the activity needs no
 * view update.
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
 * The select button (click source 1) calls the activity's onClickSelectVehicle.
 */
public class ActivityParkingWidgetConfigurationBindingImpl extends ActivityParkingWidgetConfigurationBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots match the four passed to mapBindings; the toolbar layout included under the
        // root, slot 0, lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The spinner is used by id only and takes slot 3.
        sViewsWithIds.put(R.id.vehicle, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityParkingWidgetConfigurationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityParkingWidgetConfigurationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included ToolbarBinding, watched through onFieldChange as local id
        // 0.
        super(bindingComponent, root, 1
            , (com.belrotia.databinding.ToolbarBinding) bindings[2]
            , (android.widget.Spinner) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        // Makes the toolbar binding report its rebind requests through this binding, so one pass
        // covers both.
        setContainedBinding(this.customToolbar);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Invalidates the toolbar too, so a full refresh covers both bindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        customToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding has no flags
        // set.
        if (customToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts variable id 2 only; a value of another type fails the cast with
        // ClassCastException.
        if (2 == variableId) {
            setActivity((com.belrotia.features.parking.widget.ParkingWidgetConfigurationActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises flag 0x2, which executeBindings never tests; the click callback reads mActivity
     * fresh, so nothing in the views has to change.
     */
    public void setActivity(@Nullable com.belrotia.features.parking.widget.ParkingWidgetConfigurationActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        customToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCustomToolbar((com.belrotia.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 raises flag 0x1 and reports a change; other ids return false and mark
     * nothing.
     */
    private boolean onChangeCustomToolbar(com.belrotia.databinding.ToolbarBinding CustomToolbar, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrotia.features.parking.widget.ParkingWidgetConfigurationActivity activity = mActivity;
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Only the full-refresh flag 0x4 leads here, so the listener is set once per
            // invalidateAll and not on each setActivity.
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // Runs after this binding's own work, so the toolbar applies its pending changes in the
        // same pass.
        executeBindingsOn(customToolbar);
    }
    /**
     * sourceId 1 is the id given to mCallback1 in the constructor, so case 1 handles the select
     * button.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.belrotia.features.parking.widget.ParkingWidgetConfigurationActivity activity = mActivity;
                // A click before setActivity, or after setting null, is ignored.
                if (activity != null) {
                    activity.onClickSelectVehicle();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): customToolbar
        flag 1 (0x2L): activity
        flag 2 (0x4L): null
    flag mapping end*/
}
