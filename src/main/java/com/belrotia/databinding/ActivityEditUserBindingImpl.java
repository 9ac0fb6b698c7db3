/*
 * Wires the edit-user form to an EditUserUiModel in both directions. executeBindings copies name,
 * e-mail, CPF and phone from the model into the four text fields, and a watcher on each field
 * calls the matching model setter on every text change, CPF included. A long of dirty bits,
 * guarded by the binding's own lock, records what changed: 0x1 when setUiModel runs and 0x2 from
 * invalidateAll. The constructor calls invalidateAll, so the first pass attaches validators, masks
 * and watchers before it sets the text, while later setUiModel calls only refresh the text.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrotia.R;

/**
 * Two-way binding between the personal data form and EditUserUiModel. The name needs a first and a
 * last name, the e-mail and the phone must be valid; the CPF field is not editable.
 */
public class ActivityEditUserBindingImpl extends ActivityEditUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These are ids without binding expressions: mapBindings puts the toolbar in slot 5 and
        // the delete button in slot 6, and the constructor's casts show that slots 0 to 4 hold the
        // root and the four bound fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_edit_user, 5);
        sViewsWithIds.put(R.id.btn_deleteuser_edituser, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener edtEditUserNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires from the name field's watcher after each change; while mUiModel is null the new
        // text is dropped and only the field keeps it.
        @Override
        public void onChange() {
            // Inverse of uiModel.name
            //         is uiModel.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtEditUserName);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.belrotia.presentation.edituser.EditUserUiModel uiModel = mUiModel;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {




                uiModel.setName(((java.lang.String) callbackArg_0));
            }
        }
    };
    private androidx.databinding.InverseBindingListener edtEditUserEmailandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Works the same way for the e-mail field: each change goes to setEmail, or nowhere while
        // no model is set.
        @Override
        public void onChange() {
            // Inverse of uiModel.email
            //         is uiModel.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtEditUserEmail);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.belrotia.presentation.edituser.EditUserUiModel uiModel = mUiModel;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {




                uiModel.setEmail(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The CPF field also writes back, so every change to its text reaches setCpf when a model is
     * set.
     */
    private androidx.databinding.InverseBindingListener edtEditUserCpfandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.cpf
            //         is uiModel.setCpf((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtEditUserCpf);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.belrotia.presentation.edituser.EditUserUiModel uiModel = mUiModel;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {




                uiModel.setCpf(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Works the same way for the phone field, feeding setPhone.
     */
    private androidx.databinding.InverseBindingListener edtEditUserPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of uiModel.phone
            //         is uiModel.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edtEditUserPhone);
            // localize variables for thread safety
            // uiModel != null
            boolean uiModelJavaLangObjectNull = false;
            // uiModel
            com.belrotia.presentation.edituser.EditUserUiModel uiModel = mUiModel;



            uiModelJavaLangObjectNull = (uiModel) != (null);
            if (uiModelJavaLangObjectNull) {




                uiModel.setPhone(((java.lang.String) callbackArg_0));
            }
        }
    };

    public ActivityEditUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into seven slots before the private constructor
        // casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityEditUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields the model is not observed, so changes made inside EditUserUiModel
        // reach the fields only after setUiModel or invalidateAll. Slot 1 is name, 2 e-mail, 3 CPF
        // and 4 phone, while the base constructor takes button, CPF, e-mail, name, phone and
        // toolbar in that order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the tags mapBindings used to find these views.
        this.edtEditUserCpf.setTag(null);
        this.edtEditUserEmail.setTag(null);
        this.edtEditUserName.setTag(null);
        this.edtEditUserPhone.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings also attaches the validators, masks and
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone suffices because executeBindings tests 0x3
                // for the text and 0x2 for the attach step, so both run.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the bits, and true
            // again after each setUiModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the same id that setUiModel passes to notifyPropertyChanged; any other id leaves
        // the binding unchanged and returns false.
        if (44 == variableId) {
            setUiModel((com.belrotia.presentation.edituser.EditUserUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUiModel(@Nullable com.belrotia.presentation.edituser.EditUserUiModel UiModel) {
        // Null is accepted: the next rebind skips the getters and passes null to setText for all
        // four fields.
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own uiModel property; requestRebind then schedules
        // executeBindings instead of running it now.
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to handle and this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits under the lock, so a setUiModel arriving during this pass
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String uiModelName = null;
        java.lang.String uiModelEmail = null;
        java.lang.String uiModelCpf = null;
        java.lang.String uiModelPhone = null;
        com.belrotia.presentation.edituser.EditUserUiModel uiModel = mUiModel;

        // After setUiModel alone dirtyFlags is 0x1, and 0x1 & 0x3 is nonzero, so the getters run
        // and the text is set while the 0x2 block is skipped. After invalidateAll it is 0x2, so
        // both blocks run.
        if ((dirtyFlags & 0x3L) != 0) {



                if (uiModel != null) {
                    // read uiModel.name
                    uiModelName = uiModel.getName();
                    // read uiModel.email
                    uiModelEmail = uiModel.getEmail();
                    // read uiModel.cpf
                    uiModelCpf = uiModel.getCpf();
                    // read uiModel.phone
                    uiModelPhone = uiModel.getPhone();
                }
        }
        // Rules, masks and watchers are attached once, before the first text, so a mask also
        // formats the text the model brings.
        if ((dirtyFlags & 0x2L) != 0) {

            // The full-name rule accepts one or more non-digits followed by at least one
            // space-and-non-digits group: "ab cd" passes, "ab" fails for lacking a second word,
            // and "ab 2" fails on the digit.
            br.com.quabenix.support.validation.binding.RegexBindings.bindingRegex(this.edtEditUserName, "^[\\D]{1,}( \\D{1,}){1,}$", this.edtEditUserName.getResources().getString(R.string.edit_user_error_full_name), true);
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.edtEditUserEmail, "email", this.edtEditUserEmail.getResources().getString(R.string.register_error_invalid_email), true);
            // Each mask pattern has eleven # positions between its fixed punctuation.
            com.belrotia.shared.binding.EditTextMaskBinding.bindMask(this.edtEditUserCpf, "###.###.###-##");
            com.belrotia.shared.binding.EditTextMaskBinding.bindMask(this.edtEditUserPhone, "(##) #####-####");
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.edtEditUserPhone, "phone", this.edtEditUserPhone.getResources().getString(R.string.register_error_wrong_number_format), true);
            // Only the inverse listener is passed and the before, on and after callbacks are null,
            // so each text change, whether typed or set below, reaches the model setter.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEditUserName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEditUserNameandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEditUserEmail, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEditUserEmailandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEditUserCpf, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEditUserCpfandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtEditUserPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edtEditUserPhoneandroidTextAttrChanged);
        }
        // Runs after the watchers are attached, so when model text differs from a field's current
        // text, writing it here also passes it back through the inverse listener into the same
        // setter.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEditUserName, uiModelName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEditUserEmail, uiModelEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEditUserCpf, uiModelCpf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtEditUserPhone, uiModelPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
