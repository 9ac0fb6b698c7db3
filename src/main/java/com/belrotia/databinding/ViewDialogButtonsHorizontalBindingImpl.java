/*
 * Concrete binding for the side-by-side buttons. The constructor maps the root layout and both
 * buttons, wraps each button in a click listener carrying a source id, and invalidates everything
 * so the first executeBindings pass attaches those listeners. After that, a new callback only
 * replaces mCallback: clicks look it up when they happen, sending source 1 to onClickNegative and
 * any other id to onClickPositive, and they do nothing while it is null.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Click of source 1 (negative) or 2 (positive) goes to the callback; without a callback a click
 * does nothing.
 */
public class ViewDialogButtonsHorizontalBindingImpl extends ViewDialogButtonsHorizontalBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ViewDialogButtonsHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of mapped views: the root LinearLayout at index 0, negative at 1 and
        // positive at 2, as the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewDialogButtonsHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negative.setTag(null);
        this.positive.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        // Ids 1 and 2 return as sourceId in _internalCallbackOnClick to tell the two buttons
        // apart.
        mCallback2 = new com.belrotia.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the flag executeBindings tests before attaching listeners, so a
                // full invalidation reattaches them.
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
        if (5 == variableId) {
            setCallback((com.belrotia.features.shared.DialogCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.belrotia.features.shared.DialogCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // Example: flags at 0 become 0x1, and in the next pass 0x1 & 0x2 is 0, so the
            // listeners are not reattached. None need to be, since clicks read mCallback.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            // Copying and clearing under the lock means a setCallback during the pass marks a new
            // rebind instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.negative.setOnClickListener(mCallback1);
            this.positive.setOnClickListener(mCallback2);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A single read into a local keeps the null check and the call on the same callback, even
        // if the setter runs concurrently.
        com.belrotia.features.shared.DialogCallback callback = mCallback;
        boolean callbackJavaLangObjectNull = false;
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            if (sourceId == 1) {
                callback.onClickNegative();
            }
            else {
                callback.onClickPositive();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): callback
        flag 1 (0x2L): null
    flag mapping end*/
}
