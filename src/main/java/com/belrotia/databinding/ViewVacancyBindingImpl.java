/*
 * Drives a vacancy card whose root CardView hosts an included item_vacancy binding. The setters
 * store user, vacancy, visibility or presentation and raise bits 0x2, 0x4, 0x8 or 0x10;
 * invalidateAll raises 0x20 and also invalidates the child. executeBindings forwards each changed
 * input to the child binding, applies visibility to the root card, then runs the child's pending
 * bindings. The child binding and the user are registered as observed local fields 0 and 1, so
 * notifications from them re-dirty this binding through onFieldChange.
 */
package com.belrotia.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.quabenix.support.databinding.adapters.ViewBindingAdapter;
import com.belrotia.BR;
import com.belrotia.R;
import com.belrotia.features.shared.VacancyPresentation;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;

public class ViewVacancyBindingImpl extends ViewVacancyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root and holds the include, and 1 receives the item_vacancy binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"item_vacancy"},
            new int[] {1},
            new int[] {R.layout.item_vacancy});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;

    public ViewVacancyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewVacancyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (ItemVacancyBinding) bindings[1]
            );
        // Registers this binding as the container of the included one.
        setContainedBinding(this.itemVacancy);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so a full rebind refreshes both layouts.
        itemVacancy.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (itemVacancy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setUser((User) variable);
        }
        else if (46 == variableId) {
            setVacancy((Vacancy) variable);
        }
        else if (50 == variableId) {
            // The cast unboxes the Boolean, so a null value for this id throws
            // NullPointerException.
            setVisible((Boolean) variable);
        }
        else if (37 == variableId) {
            setPresentation((VacancyPresentation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Observes the new user as local field 1 and replaces any earlier registration, so
        // onChangeUser reacts to the current user only.
        updateRegistration(1, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setVacancy(@Nullable Vacancy Vacancy) {
        this.mVacancy = Vacancy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setPresentation(@Nullable VacancyPresentation Presentation) {
        this.mPresentation = Presentation;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both observe under one lifecycle.
        itemVacancy.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemVacancy((ItemVacancyBinding) object, fieldId);
            case 1 :
                return onChangeUser((User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemVacancy(ItemVacancyBinding ItemVacancy, int fieldId) {
        // Only a whole-object notification (BR._all) marks this binding dirty; a single-property
        // change returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUser(User User, int fieldId) {
        // As with setUser, only BR._all raises bit 0x2; other field ids are ignored.
        if (fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        Vacancy vacancy = mVacancy;
        boolean visible = mVisible;
        VacancyPresentation presentation = mPresentation;

        // Each mask pairs one input's bit with 0x20, so a full invalidation pushes everything. For
        // example, after only setVacancy the flags are 0x4, so of the four checks only the vacancy
        // one passes.
        if ((dirtyFlags & 0x22L) != 0) {
            this.itemVacancy.setUser(user);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.itemVacancy.setVacancy(vacancy);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.itemVacancy.setPresentation(presentation);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingAdapter.setVisible(this.mboundView0, visible);
        }
        // Runs last, so the child rebinds right away with the values just set on it.
        executeBindingsOn(itemVacancy);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemVacancy
        flag 1 (0x2L): user
        flag 2 (0x4L): vacancy
        flag 3 (0x8L): visible
        flag 4 (0x10L): presentation
        flag 5 (0x20L): null
    flag mapping end*/
}
