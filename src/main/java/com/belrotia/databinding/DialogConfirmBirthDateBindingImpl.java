/*
 * Concrete binding that prepares the birth date field and then stays idle. During construction the
 * root and the field are mapped and their tags cleared, then invalidateAll sets flag 0x1 and
 * schedules a rebind. The next executeBindings takes that flag and applies the input mask and the
 * regex rule with its error text. With no variables or observed fields, no later pass repeats this
 * unless invalidateAll is called again.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrotia.R;

/**
 * The birth date field gets its mask and its date rule once, on the first pass.
 */
public class DialogConfirmBirthDateBindingImpl extends DialogConfirmBirthDateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogConfirmBirthDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Both views are found by binding tags, since sViewsWithIds is null; slot 0 is the root
        // column and slot 1 the date field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogConfirmBirthDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.edtConfirmBirthDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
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
            // Zeroing inside the lock keeps a concurrent invalidateAll for the following pass. For
            // example, flags 0x1 become local 0x1 and field 0, so a second pass with no new
            // invalidation skips the block.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The date is typed as dd/MM/yyyy; the rule accepts real days and months of years 1900 to 2099.
            com.belrotia.shared.binding.EditTextMaskBinding.bindMask(this.edtConfirmBirthDate, "##/##/####");
            // For example, 07/11/1985 matches, while 07/13/1985 fails the month group and
            // 07/11/1885 fails the century group. The error text is read from resources at bind
            // time.
            br.com.quabenix.support.validation.binding.RegexBindings.bindingRegex(this.edtConfirmBirthDate, "^(0[1-9]|[12]\\d|3[01])/(0[1-9]|1[0-2])/(19|20)\\d{2}$", this.edtConfirmBirthDate.getResources().getString(R.string.custom_rule_error_date_format_invalid), true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
