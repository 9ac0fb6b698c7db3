/*
 * Concrete binding for the registration form. The constructor maps 15 slots: slot 0 is the root,
 * slots 1 to 7 are the inputs with expressions, slot 8 is the included toolbar, and slots 9 to 14
 * are found by id. It then invalidates to set only bit 0x2. executeBindings attaches validators
 * and masks whenever 0x2 is in its snapshot, then always runs the toolbar's bindings. A toolbar
 * change sets only 0x1, which refreshes the toolbar but never re-runs the form block.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

/**
 * Field rules and the CPF and phone masks are added once, on the first pass; the fragment adds the
 * cross-field rules itself.
 */
public class FragmentUserDataBindingImpl extends FragmentUserDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots. setIncludes(0, …) places the "toolbar" include under root slot
        // 0, bound into slot 8 with R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {8},
            new int[] {R.layout.toolbar});
        // These views have ids but no binding expressions, so they are found by id and stored in
        // slots 9 to 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearFormsBox, 9);
        sViewsWithIds.put(R.id.label_layout, 10);
        sViewsWithIds.put(R.id.confirmEmail, 11);
        sViewsWithIds.put(R.id.checkboxFragmentPrivacyAndTerms, 12);
        sViewsWithIds.put(R.id.textViewPrivacyAndTerms, 13);
        sViewsWithIds.put(R.id.buttonFragmentRegister, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentUserDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentUserDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order. confirmEmail comes from id slot 11 and gets
        // no rule in executeBindings, while slots 1 to 7 are the inputs that do.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[14]
            , (android.widget.CheckBox) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (com.belrotia.databinding.ToolbarBinding) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The layout-time tags are cleared on the seven inputs that have expressions.
        this.name.setTag(null);
        this.lastName.setTag(null);
        this.cpf.setTag(null);
        this.email.setTag(null);
        this.phone.setTag(null);
        this.password.setTag(null);
        this.confirmPassword.setTag(null);
        setContainedBinding(this.toolbarContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set, and that is the bit that runs the validator and mask block.
                mDirtyFlags = 0x2L;
        }
        // The included toolbar is invalidated too, so it also redoes all of its bindings.
        toolbarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending when either its own flags or the toolbar's are set.
        if (toolbarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // This returns true for every id and stores nothing, since the binding declares no
            // variables.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        toolbarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarContainer((com.belrotia.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarContainer(com.belrotia.databinding.ToolbarBinding ToolbarContainer, int fieldId) {
        // A fieldId of 0 marks the toolbar dirty with bit 0x1. That bit alone reruns only the
        // toolbar's bindings, not the form block.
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
            // The flags are copied and cleared under the lock, so bits set during this pass wait
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // Each error message is resolved from the field's resources at the moment this block
            // runs. The block runs only when 0x2 is in the snapshot, which is set by the
            // constructor's invalidateAll.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.name, true, this.name.getResources().getString(com.belrotia.R.string.register_error_invalid_name), true);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingEmpty(this.lastName, true, this.lastName.getResources().getString(com.belrotia.R.string.register_error_invalid_last_name), true);
            // The CPF mask is 14 characters long: 11 '#' characters plus the separators.
            com.belrotia.shared.binding.EditTextMaskBinding.bindMask(this.cpf, "###.###.###-##");
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.cpf, "cpf", this.cpf.getResources().getString(com.belrotia.R.string.register_error_invalid_cpf), true);
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.email, "email", this.email.getResources().getString(com.belrotia.R.string.register_error_invalid_email), true);
            com.belrotia.shared.binding.EditTextMaskBinding.bindMask(this.phone, "(##) #####-####");
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.phone, "phone", this.phone.getResources().getString(com.belrotia.R.string.register_error_wrong_number_format), true);
            // No message is passed for the password minimum length of 6.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.password, 6, (java.lang.String) null, true);
            // confirmPassword is checked against password. Both views are already assigned by the
            // constructor before this pass runs.
            br.com.quabenix.support.validation.binding.PasswordBindings.bindingPassword(this.confirmPassword, this.password, this.confirmPassword.getResources().getString(com.belrotia.R.string.register_error_different_passwords), true);
        }
        // This runs on every pass, including passes where the form block was skipped.
        executeBindingsOn(toolbarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
