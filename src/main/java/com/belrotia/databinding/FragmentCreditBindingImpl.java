/*
 * Concrete binding for the credit screen that turns clicks on the three toggle buttons into
 * CreditPresenter calls. The constructor builds three OnClickListener instances once, each with
 * its own source id, and the first full binding pass installs them on the buttons. A click comes
 * back to _internalCallbackOnClick, which reads the current presenter and dispatches on that id.
 * Because the presenter is looked up at click time, setPresenter does not need to reinstall the
 * listeners, and its dirty bit 0x1 drives no view update in executeBindings.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.generated.callback.OnClickListener;

public class FragmentCreditBindingImpl extends FragmentCreditBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // pager has no expression, so it is found by id in slot 4; the buttons are tagged views in
        // slots 1 to 3.
        sViewsWithIds.put(R.id.pager, 4);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // Callback
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // mDirtyFlags
    private long mDirtyFlags = -1;

    public FragmentCreditBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[1]
            , (android.widget.ToggleButton) bindings[2]
            , (android.widget.ToggleButton) bindings[3]
            , (com.belrotia.shared.widgets.UntouchableViewPager) bindings[4]
            );
        this.buyAction.setTag(null);
        this.extractAction.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notificationAction.setTag(null);
        setRootTag(root);
        // Source ids: mCallback2 is 1 on buyAction, mCallback3 is 2 on extractAction and
        // mCallback4 is 3 on notificationAction, matching the cases in _internalCallbackOnClick.
        // They are built before invalidateAll, so they exist when the first pass installs them.
        mCallback3 = new com.belrotia.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.belrotia.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests, so only invalidateAll, including
                // the constructor's call, installs the listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the binding variable id for presenter; any other id returns false.
        if (38 == variableId) {
            setPresenter((com.belrotia.presentation.credit.CreditPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable com.belrotia.presentation.credit.CreditPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 marks the presenter as dirty, but executeBindings never tests it, so the
            // pass it requests only clears the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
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
            // The flags are read and cleared together under the lock, so bits set by a concurrent
            // setter are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrotia.presentation.credit.CreditPresenter presenter = mPresenter;
        // Example: the first pass after construction has flags 0x2, so 0x2 & 0x2 installs all
        // three listeners. After only setPresenter the flags are 0x1, and nothing is reinstalled.
        if ((dirtyFlags & 0x2L) != 0) {
            this.buyAction.setOnClickListener(mCallback2);
            this.extractAction.setOnClickListener(mCallback3);
            this.notificationAction.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        com.belrotia.presentation.credit.CreditPresenter presenter = mPresenter;
        // mPresenter was read once into a local above, so the null check and the call use the same
        // object. With no presenter the click does nothing, and an unknown source id is ignored.
        switch(sourceId) {
            // Example: a tap on buyAction arrives with source id 1 and calls onClickBuy.
            case 1: {
                if (presenter != null) {
                    presenter.onClickBuy();
                }
                break;
            }
            case 2: {
                if (presenter != null) {
                    presenter.onClickExtract();
                }
                break;
            }
            case 3: {
                if (presenter != null) {
                    presenter.onClickNotification();
                }
                break;
            }
        }
    }
}
