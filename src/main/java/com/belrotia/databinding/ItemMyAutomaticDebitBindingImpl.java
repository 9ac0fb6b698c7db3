/*
 * Binds one automatic-debit row whose only bound behavior is a delete button: a click hands the
 * currently set city to the currently set delete listener. The city and listener setters record
 * dirty bits and request a rebind. executeBindings, however, acts only on the full-rebind bit,
 * where it attaches the click wrapper. No observable is registered, so changes inside a City
 * object never reach this binding.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrotia.R;

public class ItemMyAutomaticDebitBindingImpl extends ItemMyAutomaticDebitBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The city text view is located by its id into slot 2 rather than by a binding tag, which
        // is why the constructor never clears its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkbox_automatic_debit_city, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageButton mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public ItemMyAutomaticDebitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the delete button and 2 the city text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyAutomaticDebitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is observed, so onFieldChange never has a slot to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Built once with this binding as Listener and source id 1; executeBindings attaches it to
        // the button.
        mCallback25 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit, and it is the only bit executeBindings tests.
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
        // Id 4 sets the city and id 16 the listener; any other id returns false.
        if (4 == variableId) {
            setAutomaticDebitCity((com.belrotia.models.City) variable);
        }
        else if (16 == variableId) {
            setDeleteListener((com.quabenix.support.core.listeners.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAutomaticDebitCity(@Nullable com.belrotia.models.City AutomaticDebitCity) {
        this.mAutomaticDebitCity = AutomaticDebitCity;
        synchronized(this) {
            // This bit alters no view in executeBindings. The click handler reads
            // mAutomaticDebitCity directly, so the new city is simply used on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setDeleteListener(@Nullable com.quabenix.support.core.listeners.OnClickListener DeleteListener) {
        this.mDeleteListener = DeleteListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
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
            mDirtyFlags = 0;
        }
        com.belrotia.models.City automaticDebitCity = mAutomaticDebitCity;
        com.quabenix.support.core.listeners.OnClickListener deleteListener = mDeleteListener;

        // The button listener is set only on a full rebind, because the wrapper object stays the
        // same for the binding's whole life.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback25);
        }
    }
    // passes the bound city to the delete listener
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // automaticDebitCity
        com.belrotia.models.City automaticDebitCity = mAutomaticDebitCity;
        // deleteListener != null
        boolean deleteListenerJavaLangObjectNull = false;
        // deleteListener
        com.quabenix.support.core.listeners.OnClickListener deleteListener = mDeleteListener;



        // With no listener set, a click is ignored; with one set, the city is passed as it is,
        // even when null.
        deleteListenerJavaLangObjectNull = (deleteListener) != (null);
        if (deleteListenerJavaLangObjectNull) {

            deleteListener.onClick(automaticDebitCity);
        }
    }

    // dirty flag; 0x1L is automaticDebitCity, 0x2L is deleteListener, 0x4L forces a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
