/*
 * Binds a dialog's title text and loading indicator to two variables: a CharSequence title and an
 * observable loading flag. Setters and observed changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes a copy of those bits, clears them under the lock, and pushes
 * only the affected values to the views. The loading object is watched as local field 0, so a
 * change to its value marks the loading bit again without any setter call. The constructor ends
 * with invalidateAll, so the first pass writes both views.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public class DialogVagoBindingImpl extends DialogVagoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the close button and the container are mapped by id, into slots 3 and 4; the root,
        // the title text and the progress bar take slots 0, 1 and 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.ProgressBar mboundView2;

    public DialogVagoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a five-slot array. The private
        // constructor then casts each slot to its view type, so a layout whose views don't match
        // these types fails with ClassCastException here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogVagoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 observes the loading value.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.dialog.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // invalidateAll sets bit 0x4, which is part of both masks tested in executeBindings (0x5
        // and 0x6). The first pass therefore writes the title and the progress bar even if neither
        // variable was ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x4 alone already matches every mask
                // executeBindings tests.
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
        // Any id other than 30 or 42 returns false, so the caller can tell the variable isn't used
        // by this layout. A known id with a value of the wrong type throws ClassCastException at
        // the cast.
        if (30 == variableId) {
            setLoading((br.com.quabenix.shared.databinding.BindableBoolean) variable);
        }
        else if (42 == variableId) {
            setTitle((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(@Nullable br.com.quabenix.shared.databinding.BindableBoolean Loading) {
        // Registration comes before the field is stored, so the change listener moves from the
        // previous loading object to the new one.
        updateRegistration(0, Loading);
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable 30 changed. requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.CharSequence Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is registered, so any other id reports no change.
                return onChangeLoading((br.com.quabenix.shared.databinding.BindableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(br.com.quabenix.shared.databinding.BindableBoolean Loading, int fieldId) {
        // fieldId 0 means the observable as a whole changed. Any other property id returns false
        // and no rebind follows.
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
            // Taking the copy and zeroing the flags inside one lock means a setter that runs
            // during this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        br.com.quabenix.shared.databinding.BindableBoolean loading = mLoading;
        java.lang.Boolean loadingValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxLoadingValue = false;
        java.lang.CharSequence title = mTitle;

        // Mask 0x5 means loading or a full invalidate. Example: after only setTitle the flags are
        // 0x2, so 0x2 & 0x5 is 0 and loading isn't read, while 0x2 & 0x6 is 2 and the title is
        // written.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null loading object leaves loadingValue null, and safeUnbox turns that null
                // into false, which is what reaches setVisible.
                if (loading != null) {
                    // read loading.value
                    loadingValue = loading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(loading.value)
                androidxDatabindingViewDataBindingSafeUnboxLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loadingValue);
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The title was read from mTitle at the start of this pass, so a setTitle call made
            // during the pass takes effect on the next pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxLoadingValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): title
        flag 2 (0x4L): null
    flag mapping end*/
}
