/*
 * Serves as the concrete binding for the credit-card form. It has no variables and observes
 * nothing, so its only work is to attach input masks and validators to five fields. The
 * constructor maps twelve view slots, clears the binding tags and calls invalidateAll, which sets
 * the single initial bit 0x1. executeBindings then consumes that bit and installs all the masks
 * and validators in one pass.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrotia.R;

public class FragmentVehicleDebtsCreditCardFormBindingImpl extends FragmentVehicleDebtsCreditCardFormBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views that have ids but no expressions get slots 6 to 11
        // here, while slots 1 to 5 are the bound inputs and slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_vehicle_debts_credit_card_form, 6);
        sViewsWithIds.put(R.id.scrollv_vehicle_debts_credit_card_form, 7);
        sViewsWithIds.put(R.id.ll_vehicle_debts_credit_card_form_container, 8);
        sViewsWithIds.put(R.id.txt_vehicle_debts_credit_card_stepper, 9);
        sViewsWithIds.put(R.id.edt_vehicles_credit_card_form_secure_code_container, 10);
        sViewsWithIds.put(R.id.btn_vehicle_debts_credit_card_form_next, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentVehicleDebtsCreditCardFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleDebtsCreditCardFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (com.belrotia.customview.CardBrandEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag each bound view carried so that mapBindings could find it.
        this.edtVehicleCreditCardFormCardNumber.setTag(null);
        this.edtVehiclesCreditCardFormCardSecureCode.setTag(null);
        this.edtVehiclesCreditCardFormCpf.setTag(null);
        this.edtVehiclesCreditCardFormExpiration.setTag(null);
        this.edtVehiclesCreditCardFormName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier state, including the all-ones initial value, with the one
                // bit executeBindings tests.
                mDirtyFlags = 0x1L;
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
        // No variables exist here, so nothing is stored, and the result is true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The block runs only after invalidateAll; a rebind without that bit leaves the attached
        // masks and validators untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            com.belrotia.validator.binding.CustomTypeBindingsKt.customBindingTypeValidation(this.edtVehicleCreditCardFormCardNumber, "CardNumber", null, false);
            // Together with the next line, this limits the security code to a length of 3 to 4.
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMaxLength(this.edtVehiclesCreditCardFormCardSecureCode, 4, null, false);
            br.com.quabenix.support.validation.binding.LengthBindings.bindingMinLength(this.edtVehiclesCreditCardFormCardSecureCode, 3, null, false);
            // This input gets both the ###.###.###-## mask, which is 14 characters with 11 '#'
            // positions, and then the "cpf" type validation.
            com.belrotia.shared.binding.EditTextMaskBinding.bindMask(this.edtVehiclesCreditCardFormCpf, "###.###.###-##");
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.edtVehiclesCreditCardFormCpf, "cpf", null, false);
            // The ##/## mask is 5 characters with four '#' positions; the "DateExpiration"
            // validation runs on the same field.
            com.belrotia.shared.binding.EditTextMaskBinding.bindMask(this.edtVehiclesCreditCardFormExpiration, "##/##");
            com.belrotia.validator.binding.CustomTypeBindingsKt.customBindingTypeValidation(this.edtVehiclesCreditCardFormExpiration, "DateExpiration", null, false);
            // The pattern needs non-digit characters, then at least one space followed by more
            // non-digit characters. "Ana Lima" matches, "Ana" fails for lack of a space, and "Ana
            // 2" fails on the digit. The error text comes from a string resource.
            br.com.quabenix.support.validation.binding.RegexBindings.bindingRegex(this.edtVehiclesCreditCardFormName, "^[\\D]{1,}( \\D{1,}){1,}$", this.edtVehiclesCreditCardFormName.getResources().getString(R.string.creditcard_error_invalid_name), false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
