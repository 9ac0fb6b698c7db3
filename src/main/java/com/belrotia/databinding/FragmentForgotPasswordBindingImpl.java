/*
 * Wires the forgot-password layout by mapping its views and the included toolbar binding, then
 * adds an e-mail validation rule to the e-mail field. Having no variables, the only bit that can
 * be set after construction is the toolbar's, and executeBindings doesn't test that bit.
 * Invalidation, pending checks, lifecycle owner and execution are all forwarded to the toolbar
 * binding, so the parent binding and its child stay in step.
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
 * The e-mail rule is added once, on the first pass.
 */
public class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has five slots. At index 0, the root holds one include named toolbar, which
        // goes into slot 2 and uses the toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        // The button and the container are mapped by id into slots 3 and 4; slot 1, the e-mail
        // field, is cast in the constructor without an id entry here.
        sViewsWithIds.put(R.id.btn_submit, 3);
        sViewsWithIds.put(R.id.ll_forgot_password_container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 matches the single case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.belrotia.databinding.ToolbarBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tieEmail.setTag(null);
        // Marks the toolbar binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.toolbarForgotpassword);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests. The toolbar's own invalidateAll
                // follows, so both bindings rebind together.
                mDirtyFlags = 0x2L;
        }
        toolbarForgotpassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the toolbar binding also counts as pending here.
        if (toolbarForgotpassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id, though no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, so both bindings share one lifecycle.
        toolbarForgotpassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarForgotpassword((com.belrotia.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarForgotpassword(com.belrotia.databinding.ToolbarBinding ToolbarForgotpassword, int fieldId) {
        // fieldId 0 sets bit 0x1. executeBindings doesn't test that bit; the toolbar's own updates
        // come from executeBindingsOn at the end of the pass.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // This runs only when bit 0x2 is set, which is after the constructor or an explicit
            // invalidateAll. Since there are no variables to set, an ordinary rebind never
            // attaches the rule again.
            br.com.quabenix.support.validation.binding.TypeBindings.bindingTypeValidation(this.tieEmail, "email", (java.lang.String) null, true);
        }
        // Runs the toolbar's pending bindings at the end of every pass, whether or not this
        // binding had dirty bits.
        executeBindingsOn(toolbarForgotpassword);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarForgotpassword
        flag 1 (0x2L): null
    flag mapping end*/
}
