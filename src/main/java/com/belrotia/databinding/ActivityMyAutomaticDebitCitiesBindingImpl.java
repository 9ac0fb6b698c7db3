/*
 * Drives the visibility of the cities list and its empty-list notice from one boolean.
 * setIsAutomaticDebitCityListIsEmpty records the value, raises dirty flag 0x1 and asks for a
 * rebind. executeBindings later takes the flags under the lock and, if either flag is up, makes
 * exactly one of the two views visible. No observable fields are tracked, so only the setter or
 * invalidateAll starts that work.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrotia.R;

/**
 * Shows either the city list or the empty-list notice, following isAutomaticDebitCityListIsEmpty.
 */
public class ActivityMyAutomaticDebitCitiesBindingImpl extends ActivityMyAutomaticDebitCitiesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views used only by id get slots 3 and 4 in the bindings array, after the root, the list
        // and the notice.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_automatic_debit, 3);
        sViewsWithIds.put(R.id.btn_myautomaticdebit_addcity, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyAutomaticDebitCitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyAutomaticDebitCitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the slot order: 4 button, 2 notice, 1 list, 3 toolbar.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.llayoutMyautomaticdebitWatermarkinfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerviewMyautomaticdebitCitiesenabled.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with every bit set, but this call from the constructor replaces it with
     * 0x2 before any pass. Overwriting rather than OR-ing is enough because executeBindings tests
     * 0x3 and rereads the field whichever bit is set.
     */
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

    /**
     * Accepts variable id 20 only and returns false for any other. The cast unboxes, so a null
     * variable throws NullPointerException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setIsAutomaticDebitCityListIsEmpty((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * requestRebind schedules executeBindings instead of running it now, so several sets in a row
     * lead to one pass.
     */
    public void setIsAutomaticDebitCityListIsEmpty(boolean IsAutomaticDebitCityListIsEmpty) {
        this.mIsAutomaticDebitCityListIsEmpty = IsAutomaticDebitCityListIsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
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
        // Taking and zeroing the flags under the lock means a setter that runs during the pass
        // raises a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isAutomaticDebitCityListIsEmpty = mIsAutomaticDebitCityListIsEmpty;
        boolean isAutomaticDebitCityListIsEmptyNot = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // read !isAutomaticDebitCityListIsEmpty
                isAutomaticDebitCityListIsEmptyNot = !isAutomaticDebitCityListIsEmpty;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Worked case: empty true gives the notice true and the list false; empty false swaps
            // them.
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.llayoutMyautomaticdebitWatermarkinfo, isAutomaticDebitCityListIsEmpty);
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.recyclerviewMyautomaticdebitCitiesenabled, isAutomaticDebitCityListIsEmptyNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isAutomaticDebitCityListIsEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
