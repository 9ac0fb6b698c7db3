/*
 * Wires the login layout to a LoginPresenter. Three buttons share one callback class, each tagged
 * with a source id, and _internalCallbackOnClick routes each id to a presenter method. Listeners
 * and field rules are set only on the pass marked by bit 0x2, which comes from construction or
 * invalidateAll. Setting the presenter sets only bit 0x1, which no branch tests, because the
 * presenter is read fresh on every click. With no presenter set, clicks do nothing.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Click sources: 1 login with the typed CPF and password, 2 forgot password, 3 register. The
 * field rules are added once, on the first pass.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the CPF and password fields at 1 and 2, the two unnamed
        // buttons at 3 and 4, and the register button at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.registerButton.setTag(null);
        this.tieCpfLogin.setTag(null);
        this.tiePasswordLogin.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        // Each callback holds this binding and a source id, and the id is what
        // _internalCallbackOnClick switches on.
        mCallback2 = new com.belrotia.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.belrotia.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so this pass reattaches the listeners
                // and field rules.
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
        // Only id 38 is recognized; any other id returns false and leaves the presenter unchanged.
        if (38 == variableId) {
            setPresenter((com.belrotia.features.authentication.login.LoginPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.belrotia.features.authentication.login.LoginPresenter Presenter) {
        // No observer is registered for the presenter, so changes inside it never trigger a
        // rebind.
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 isn't tested in executeBindings, so the rebind requested here updates no
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is never an observed change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // mCallback1 on slot 3 goes to login, mCallback2 on slot 4 goes to forgot password,
            // and mCallback3 on the register button goes to register.
            this.mboundView3.setOnClickListener(mCallback1);
            this.mboundView4.setOnClickListener(mCallback2);
            this.registerButton.setOnClickListener(mCallback3);
            // The CPF field gets a rule chosen by the type name cpf, and the password field gets
            // an empty-check rule. Both are attached only on passes with bit 0x2.
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.tieCpfLogin, "cpf", (java.lang.String) null, true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.tiePasswordLogin, true, (java.lang.String) null, true);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A source id outside 1 to 3 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.belrotia.features.authentication.login.LoginPresenter presenter = mPresenter;
                // The presenter was copied to a local first, so a setPresenter(null) on another
                // thread between this check and the call can't cause a NullPointerException.
                if (presenter != null) {
                    // Both field texts are read at click time and passed to the presenter as
                    // Strings.
                    presenter.logInUser(tieCpfLogin.getText().toString(), tiePasswordLogin.getText().toString());
                }
                break;
            }
            case 2: {
                // Same local copy and null check as case 1; no field text is read.
                com.belrotia.features.authentication.login.LoginPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClickForgetPassword();
                }
                break;
            }
            case 3: {
                // A null presenter makes the register click do nothing.
                com.belrotia.features.authentication.login.LoginPresenter presenter = mPresenter;
                if (presenter != null) {
                    presenter.onClickRegister();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
