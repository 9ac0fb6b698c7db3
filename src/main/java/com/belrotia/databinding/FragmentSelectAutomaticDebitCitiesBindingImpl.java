/*
 * Implements the city selection binding with two dirty bits and one click callback. setFragment
 * stores the fragment and marks bit 0x1. invalidateAll marks 0x2, the only bit that
 * executeBindings acts on, and that pass installs the save button listener. A click reaches
 * _internalCallbackOnClick with source id 1 and forwards to the fragment's save method when one is
 * set.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrotia.R;

/**
 * The save button calls the fragment read at click time; no view depends on the fragment.
 */
public class FragmentSelectAutomaticDebitCitiesBindingImpl extends FragmentSelectAutomaticDebitCitiesBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_select_Cities, 2);
        // The toolbar and list are found by id into slots 2 and 3. The save button in slot 1 and
        // the root in slot 0 are located without this table.
        sViewsWithIds.put(R.id.recyclerview_available_cities, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentSelectAutomaticDebitCitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelectAutomaticDebitCitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // The save button's and root's tags are cleared after mapping, while the id-matched views
        // keep theirs.
        this.btnSaveData.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        // Sets mDirtyFlags to 0x2, replacing its all-ones start value, so the first pass installs
        // the listener.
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
        // Only id 17 is recognised, and it routes to setFragment. Any other id is reported as
        // unset.
        if (17 == variableId) {
            setFragment((com.belrotia.features.automaticdebit.selectautomaticdebitcities.SelectAutomaticDebitCitiesFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragment(@Nullable com.belrotia.features.automaticdebit.selectautomaticdebitcities.SelectAutomaticDebitCitiesFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // A fragment change marks 0x1 and requests a pass, but that pass tests only 0x2. Since
            // 0x1 & 0x2 is 0, no view changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // Takes a snapshot and clears it under the lock, so a bit set during the pass triggers
            // another pass instead of vanishing.
            mDirtyFlags = 0;
        }
        com.belrotia.features.automaticdebit.selectautomaticdebitcities.SelectAutomaticDebitCitiesFragment fragment = mFragment;
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // The listener object never changes, so it is installed once per full invalidation.
            this.btnSaveData.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        com.belrotia.features.automaticdebit.selectautomaticdebitcities.SelectAutomaticDebitCitiesFragment fragment = mFragment;



        fragmentJavaLangObjectNull = (fragment) != (null);
        // When no fragment has been set, or it was set to null, the click is ignored. The source
        // id is not checked, since only one callback exists.
        if (fragmentJavaLangObjectNull) {


            fragment.onClickSaveSelectedAutomaticDebitCities();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
