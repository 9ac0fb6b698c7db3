/*
 * Wires the included toolbar and vehicle-editor bindings, pushes the bound vehicle into the editor
 * and routes save-button clicks to the presenter. Setters record a bit in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock, updates only the
 * views they cover, and then runs the nested bindings. The presenter is never pushed to a view:
 * the click callback reads mPresenter when the button is pressed, so replacing it takes effect
 * without a rebind.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentVehicleBindingImpl extends FragmentVehicleBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five binding slots. The root in slot 0 includes the toolbar into slot 3, and the
        // LinearLayout in slot 1 includes the vehicle editor into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {3},
            new int[] {com.belrotia.R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"dialog_vehicle_editor"},
            new int[] {4},
            new int[] {com.belrotia.R.layout.dialog_vehicle_editor});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;

    public FragmentVehicleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentVehicleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: index 0 is the toolbar binding and index 1 the editor,
        // matching the cases in onFieldChange; slot 2 is the save button.
        super(bindingComponent, root, 2
            , (com.belrotia.databinding.DialogVehicleEditorBinding) bindings[4]
            , (android.widget.Button) bindings[2]
            , (com.belrotia.databinding.ToolbarBinding) bindings[3]
            );
        setContainedBinding(this.editor);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.saveVehicle.setTag(null);
        setContainedBinding(this.toolbarContainer);
        setRootTag(root);
        // listeners
        mCallback30 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the initial-bind bit 0x10, which executeBindings
                // treats as a full pass. The nested bindings are invalidated too, so they redraw
                // in the same pass.
                mDirtyFlags = 0x10L;
        }
        toolbarContainer.invalidateAll();
        editor.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A nested binding with pending work makes this binding report pending even when its own
        // bits are clear.
        if (toolbarContainer.hasPendingBindings()) {
            return true;
        }
        if (editor.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the id setPresenter notifies and 48 the one setVehicle notifies. Any other id
        // returns false, so callers can tell the variable does not belong to this layout.
        if (38 == variableId) {
            setPresenter((com.belrotia.features.authentication.register.VehiclePresenter) variable);
        }
        else if (48 == variableId) {
            setVehicle((com.belrotia.models.Vehicle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.belrotia.features.authentication.register.VehiclePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 marks the presenter; executeBindings pushes nothing for it, because the
            // click callback reads mPresenter directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setVehicle(@Nullable com.belrotia.models.Vehicle Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            // Bit 0x8 falls inside the 0x18 mask in executeBindings, so the editor receives the
            // new vehicle on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarContainer.setLifecycleOwner(lifecycleOwner);
        editor.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarContainer((com.belrotia.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeEditor((com.belrotia.databinding.DialogVehicleEditorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarContainer(com.belrotia.databinding.ToolbarBinding ToolbarContainer, int fieldId) {
        // Field id 0 sets this layout's toolbar bit and returns true, so the change counts as
        // needing a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEditor(com.belrotia.databinding.DialogVehicleEditorBinding Editor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one synchronized step means a setter that runs
            // during binding leaves fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrotia.features.authentication.register.VehiclePresenter presenter = mPresenter;
        com.belrotia.models.Vehicle vehicle = mVehicle;
        // 0x18 matches either the vehicle bit or the initial bit. For example, a setVehicle right
        // after construction leaves 0x10|0x8 = 0x18, so this block and the next both run.
        if ((dirtyFlags & 0x18L) != 0) {
            this.editor.setVehicle(vehicle);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on the initial pass or after invalidateAll, so the message flag and the
            // listener are not reapplied on every vehicle change.
            this.editor.setShowMessage(true);
            this.saveVehicle.setOnClickListener(mCallback30);
        }
        // The nested bindings run after this layout's values reach them, so the editor binds with
        // the vehicle just set.
        executeBindingsOn(toolbarContainer);
        executeBindingsOn(editor);
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.belrotia.features.authentication.register.VehiclePresenter presenter = mPresenter;
        // vehicle
        com.belrotia.models.Vehicle vehicle = mVehicle;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // A click with no presenter set does nothing; the vehicle passed on may be null.
        if (presenterJavaLangObjectNull) {

            presenter.validateAndSave(vehicle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarContainer
        flag 1 (0x2L): editor
        flag 2 (0x4L): presenter
        flag 3 (0x8L): vehicle
        flag 4 (0x10L): null
    flag mapping end*/
}
