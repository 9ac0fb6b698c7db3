/*
 * Keeps three password fields and a ResetPasswordUiModel in step in both directions. setUiModel
 * stores the model, raises flag 0x1 and requests a rebind; executeBindings then copies the model's
 * three getters into the fields. Each field also carries a text watcher whose
 * InverseBindingListener copies typed text into the matching model setter. The full pass under
 * flag 0x2 installs the validators and watchers. The model itself is not observed, so changes made
 * inside it reach the fields only when setUiModel or invalidateAll runs again.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrotia.R;

/**
 * Two-way binding between the three password fields and ResetPasswordUiModel. The current password
 * is required, the new one needs six characters and the confirmation must equal it.
 */
public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The toolbar is used by id only and gets slot 4; slots 1 to 3 are the fields with
        // expressions.
        sViewsWithIds.put(R.id.toolbar_reset_password, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtResetPasswordCurrentandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change of the current-password field; getTextString turns the field's
        // text into a String, which goes into oldPassword.
        @Override
        public void onChange() {
            // Inverse of uiModel.oldPassword
            //         is uiModel.setOldPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtResetPasswordCurrent);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.belrotia.presentation.resetpassword.ResetPasswordUiModel uiModel = mUiModel;



            // The check and the call both use the local copy read from mUiModel, so they hit the
            // same object even if setUiModel runs in between.
            uiModelJavaLangObjectNull = (uiModel) != (null);
            // With no model set, the typed text stays only in the field and nothing is recorded.
            if (uiModelJavaLangObjectNull) {




                uiModel.setOldPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the new-password field, feeding newPassword.
     */
    private androidx.databinding.InverseBindingListener edtResetPasswordNewandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.newPassword
            //         is uiModel.setNewPassword((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtResetPasswordNew);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.belrotia.presentation.resetpassword.ResetPasswordUiModel uiModel = mUiModel;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {




                uiModel.setNewPassword(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Same pattern for the confirmation field, feeding passwordConfirmation.
     */
    private androidx.databinding.InverseBindingListener edtResetPasswordConfirmationandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.passwordConfirmation
            //         is uiModel.setPasswordConfirmation((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtResetPasswordConfirmation);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.belrotia.presentation.resetpassword.ResetPasswordUiModel uiModel = mUiModel;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {




                uiModel.setPasswordConfirmation(((java.lang.String) callbackArg_0));
            }
        }
    };

    /**
     * Five binding slots: the root, the three fields and the toolbar.
     */
    public ActivityResetPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 confirmation, 1 current, 2 new, 4 toolbar; 0 local fields, since nothing
        // is observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        this.edtResetPasswordConfirmation.setTag(null);
        this.edtResetPasswordCurrent.setTag(null);
        this.edtResetPasswordNew.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * mDirtyFlags starts with every bit set, and this call from the constructor replaces it with
     * 0x2. That single bit triggers both the setup block and the text block, because the latter
     * tests 0x3.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 44 is the only one accepted; a value of another type fails the cast.
        if (44 == variableId) {
            setUiModel((com.belrotia.presentation.resetpassword.ResetPasswordUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Raises 0x1, which refreshes the three texts but does not reinstall the validators or
     * watchers.
     */
    public void setUiModel(@Nullable com.belrotia.presentation.resetpassword.ResetPasswordUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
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
        // Taking and clearing the flags under the lock lets a setUiModel during the pass raise a
        // new bit and be run again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelOldPassword = null;
        java.lang.String uiModelNewPassword = null;
        java.lang.String uiModelPasswordConfirmation = null;
        com.belrotia.presentation.resetpassword.ResetPasswordUiModel uiModel = mUiModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, the three strings stay null and are passed to setText as they
                // are.
                if (uiModel != null) {
                    // read uiModel.oldPassword
                    uiModelOldPassword = uiModel.getOldPassword();
                    // read uiModel.newPassword
                    uiModelNewPassword = uiModel.getNewPassword();
                    // read uiModel.passwordConfirmation
                    uiModelPasswordConfirmation = uiModel.getPasswordConfirmation();
                }
        }
        // Setup block: runs when 0x2 is set, that is on construction and on every invalidateAll,
        // never on a plain model change.
        if ((dirtyFlags & 0x2L) != 0) {

            br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.edtResetPasswordCurrent, true, (java.lang.String) null, true);
            // The new password needs at least 6 characters. The confirmation is checked against
            // the new-password field, with the register_error_different_passwords string as its
            // message. The first two checks pass null as their message.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.edtResetPasswordNew, 6, (java.lang.String) null, true);
            br.com.quabenix.support.validation.binding.PasswordBindings.bindingPassword(this.edtResetPasswordConfirmation, this.edtResetPasswordNew, this.edtResetPasswordConfirmation.getResources().getString(R.string.register_error_different_passwords), true);
            // Each watcher carries only the inverse listener, so the only reaction to typing is
            // the model update.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtResetPasswordCurrent, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtResetPasswordCurrentandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtResetPasswordNew, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtResetPasswordNewandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtResetPasswordConfirmation, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtResetPasswordConfirmationandroidTextAttrChanged);
        }
        // The watchers are installed before this block on the first pass. So when setText changes
        // a field's text, its watcher runs and writes that same text back through the model's
        // setter.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtResetPasswordCurrent, uiModelOldPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtResetPasswordNew, uiModelNewPassword);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtResetPasswordConfirmation, uiModelPasswordConfirmation);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
