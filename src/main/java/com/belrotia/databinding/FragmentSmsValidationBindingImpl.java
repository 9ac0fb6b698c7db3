/*
 * Concrete binding for the SMS code screen. It turns the inflated views into a slot array, hands
 * that array to the base constructor, then tracks pending work in the bit set mDirtyFlags. The
 * setter and the toolbar listener OR bits in under a lock. executeBindings takes those bits,
 * clears them, and sets the verify button's enabled state when its bits are present. It then
 * always runs the included toolbar's bindings, so both bindings update in one pass.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public class FragmentSmsValidationBindingImpl extends FragmentSmsValidationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine slots. Slot 0 is the root, slot 1 the verify button, slot 2 the included
        // toolbar, and slots 3 to 8 the views found by id. setIncludes(0, …) says the "toolbar"
        // include sits under root slot 0 and binds into slot 2 with R.layout.toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // These views have ids but no binding expressions, so mapBindings finds them by id and
        // places them in the slot given for each.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_sms_container, 3);
        sViewsWithIds.put(R.id.txt_sms, 4);
        sViewsWithIds.put(R.id.otp_sms, 5);
        sViewsWithIds.put(R.id.txt_sms_timer_expire, 6);
        sViewsWithIds.put(R.id.btn_sms_resend_code, 7);
        sViewsWithIds.put(R.id.btn_sms_change_number, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSmsValidationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 9-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSmsValidationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the base constructor's parameter order. For example, bindings[1]
        // is the verify button, the only view with an expression. One local field, slot 0, is kept
        // for the toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.belrotia.customview.otpview.OtpView) bindings[5]
            , (com.belrotia.databinding.ToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags that were set at layout time leaves the root and the verify button
        // with no binding tags left on them.
        this.mboundView0.setTag(null);
        this.btnSmsVerify.setTag(null);
        // Registering the toolbar as a contained binding ties its binding work to this one.
        setContainedBinding(this.toolbarSms);
        setRootTag(root);
        // This forces the first pass to write the initial enabled state, which is false unless the
        // setter has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are set to 0x4, not ORed, so this replaces any pending bits, including
                // the all-ones start value. Its mask 0x6 in executeBindings then forces the button
                // write.
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated as well, so it also redoes all of its bindings.
        toolbarSms.invalidateAll();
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
        if (toolbarSms.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the same id the setter passes to notifyPropertyChanged. Any other id returns
        // false, which tells the caller that the variable is not part of this layout.
        if (23 == variableId) {
            // The value must be a non-null Boolean. A null would throw NullPointerException at the
            // unboxing cast.
            setIsBtnVerifyEnabled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsBtnVerifyEnabled(boolean IsBtnVerifyEnabled) {
        // The field is written before the dirty bit, so a pass triggered by that bit reads the new
        // value.
        this.mIsBtnVerifyEnabled = IsBtnVerifyEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // This tells observers of this binding about the change, and requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same lifecycle owner as this binding.
        toolbarSms.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding, so changes to it come here.
                return onChangeToolbarSms((com.belrotia.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarSms(com.belrotia.databinding.ToolbarBinding ToolbarSms, int fieldId) {
        // A fieldId of 0 means every property changed. It sets bit 0x1, which keeps
        // hasPendingBindings true. Because 0x1 is outside the 0x6 mask, it alone never touches the
        // verify button.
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
        // The flags are copied and cleared under the lock, so a setter running during the pass
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isBtnVerifyEnabled = mIsBtnVerifyEnabled;
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // For example, after setIsBtnVerifyEnabled(true) the snapshot is 0x2, and 0x2 & 0x6
            // gives 0x2, so setEnabled(true) runs. A toolbar-only change gives a snapshot of 0x1,
            // and the write is skipped.
            this.btnSmsVerify.setEnabled(isBtnVerifyEnabled);
        }
        // This runs on every pass, whether or not the verify button was updated.
        executeBindingsOn(toolbarSms);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarSms
        flag 1 (0x2L): isBtnVerifyEnabled
        flag 2 (0x4L): null
    flag mapping end*/
}
