/*
 * Binds the my-vehicles screen to a MyVehiclesPresenter. It resolves the toolbar, title, list and
 * add button from the inflated view tree and wires the add button's click to the presenter.
 * Setting the presenter or invalidating the binding sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later consumes those bits, and only the full-invalidation bit attaches
 * the click listener. The presenter is read when a click happens rather than during binding, so
 * replacing it needs no view update.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrotia.R;

public class ActivityMyVehiclesBindingImpl extends ActivityMyVehiclesBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves only this layout's own views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps ids of views that carry no binding expression to their array slots; slots 0 and 1,
        // the root and the add button, are read from the same array in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_my_vehicles, 2);
        sViewsWithIds.put(R.id.textview_activity_title, 3);
        sViewsWithIds.put(R.id.recyclerview_activity_vehiclelist, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public ActivityMyVehiclesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, indices 0 through 4, matching the highest index in sViewsWithIds and the
        // casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyVehiclesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields: the presenter is a plain variable, so onFieldChange never
        // receives a slot to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.buttonActivityAdd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback7 exists, because the first binding pass attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the bit executeBindings tests before attaching
                // the listener, and it keeps hasPendingBindings true until that pass runs.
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
        // Id 38 is the presenter variable, the same id passed to notifyPropertyChanged; any other
        // id returns false, and a value of the wrong type fails the cast.
        if (38 == variableId) {
            setPresenter((com.belrotia.presentation.myvehicles.MyVehiclesPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.belrotia.presentation.myvehicles.MyVehiclesPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is tested nowhere in executeBindings; it only marks the binding as pending
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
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
            // Copy and clear under the lock so that a setter running during the pass adds bits for
            // another pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrotia.presentation.myvehicles.MyVehiclesPresenter presenter = mPresenter;
        if ((dirtyFlags & 0x2L) != 0) {

            // Set once after invalidateAll; a later setPresenter leaves it in place because the
            // callback reads mPresenter on every click.
            this.buttonActivityAdd.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.belrotia.presentation.myvehicles.MyVehiclesPresenter presenter = mPresenter;



        // With no presenter the click is ignored instead of throwing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClickAddVehicle();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
