/*
 * Concrete binding for the tutorial overlay. The constructor maps 11 slots: slot 0 is the root
 * frame, slots 1 to 5 are the step panels found by binding tags, and slots 6 to 10 are the buttons
 * found by id. setStep puts the ObservableInt in local slot 0, so every set() on it reaches
 * onChangeStep. That sets dirty bit 0x1 and requests a rebind. executeBindings then reads the step
 * once and updates the visibility of all five panels together.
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
 * Panel N (slot N) is visible while step.get() == N; any other step, such as -1, shows none.
 */
public class FragmentTutorialBindingImpl extends FragmentTutorialBinding  {

    /**
     * The layout has no include tags, so there is no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The five buttons have ids but no expressions, so they are found by id and stored in
        // slots 6 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.understand_1, 6);
        sViewsWithIds.put(R.id.understand_2, 7);
        sViewsWithIds.put(R.id.understand_3, 8);
        sViewsWithIds.put(R.id.understand_4, 9);
        sViewsWithIds.put(R.id.understand_5, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public FragmentTutorialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots are used: the root, five panels and five buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentTutorialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: 0 observes the step.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags left from layout inflation are cleared on the root and on each panel that has a
        // binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // The first pass sets every panel's visibility even if setStep is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the forcing flag. It falls inside the 0x3 mask, so the panels are
                // evaluated even while step is null.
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
        // 41 matches the id passed to notifyPropertyChanged. A value that is not an ObservableInt
        // makes the cast throw ClassCastException.
        if (41 == variableId) {
            setStep((androidx.databinding.ObservableInt) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStep(@Nullable androidx.databinding.ObservableInt Step) {
        // This removes the listener from the previous ObservableInt and adds it to the new one, so
        // only the current step triggers rebinds. A null step only unregisters.
        updateRegistration(0, Step);
        this.mStep = Step;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStep((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStep(androidx.databinding.ObservableInt Step, int fieldId) {
        // ObservableInt.set notifies with fieldId 0, so each set() marks the step dirty and causes
        // a rebind.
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
        // The flags are copied and cleared under the lock, so a set() during this pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt step = mStep;
        // This defaults to 0 for a null step, so all five comparisons come out false.
        int stepGet = 0;
        boolean stepGetInt1 = false;
        boolean stepGetInt2 = false;
        boolean stepGetInt3 = false;
        boolean stepGetInt4 = false;
        boolean stepGetInt5 = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // step.get() is read only once, so all five panels are decided from the same
                // value.
                if (step != null) {
                    // read step.get()
                    stepGet = step.get();
                }

                // read step.get() == 1
                stepGetInt1 = (stepGet) == (1);
                // read step.get() == 2
                stepGetInt2 = (stepGet) == (2);
                // read step.get() == 3
                stepGetInt3 = (stepGet) == (3);
                // read step.get() == 4
                stepGetInt4 = (stepGet) == (4);
                // read step.get() == 5
                stepGetInt5 = (stepGet) == (5);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // For example, after step.set(3) the snapshot is 0x1, stepGet is 3, and only
            // stepGetInt3 is true. Panel 3 gets setVisible(true) and panels 1, 2, 4 and 5 get
            // false. This block runs whenever the snapshot has a bit inside 0x3.
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.mboundView1, stepGetInt1);
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.mboundView2, stepGetInt2);
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.mboundView3, stepGetInt3);
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.mboundView4, stepGetInt4);
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.mboundView5, stepGetInt5);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): step
        flag 1 (0x2L): null
    flag mapping end*/
}
