/*
 * Implements the vacancy row binding. Each setter stores its variable, sets a bit in mDirtyFlags
 * and requests a rebind; executeBindings later reads the bits and updates only the views that
 * depend on what changed. Bit 0x1 marks the user, 0x2 the presentation, 0x4 the vacancy, and 0x8 a
 * full invalidation that also installs the click listeners. Taps on the root layout and on the
 * favorite button come back through _internalCallbackOnClick and go to the presentation with the
 * current vacancy. The user is registered as an observable, so its own change notifications also
 * mark the star icon for refresh.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public class ItemVacancyBindingImpl extends ItemVacancyBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // mapBindings fills a five-element array; this entry puts the separator, found by its id,
        // at index 4, which the constructor reads back.
        sViewsWithIds.put(R.id.separator, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8 before
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    public ItemVacancyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemVacancyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.view.View) bindings[4]
            );
        // Views that carry bound values have their tags reset once mapBindings has located them.
        this.address.setTag(null);
        this.favorite.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.belrotia.generated.callback.OnClickListener(this, 2);
        // Forces the first executeBindings to set every view and attach the listeners, even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough to refresh everything, because each mask in executeBindings
            // (0xe, 0xd, 0xc and 0x8) includes that bit.
            mDirtyFlags = 0x8L;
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
        // Ids 45, 37 and 46 route to the user, presentation and vacancy setters. Any other id
        // returns false, so the caller knows this layout has no such variable. A value of the
        // wrong type fails on the cast.
        if (45 == variableId) {
            setUser((com.belrotia.models.User) variable);
        }
        else if (37 == variableId) {
            setPresentation((com.belrotia.features.shared.VacancyPresentation) variable);
        }
        else if (46 == variableId) {
            setVacancy((com.belrotia.models.Vacancy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.belrotia.models.User User) {
        // Registers the new user under local field 0 so its change notifications reach
        // onFieldChange, which routes local field 0 to onChangeUser.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setPresentation(@Nullable com.belrotia.features.shared.VacancyPresentation Presentation) {
        // The presentation is not observed, so the address text is refreshed only when this setter
        // is called again.
        this.mPresentation = Presentation;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setVacancy(@Nullable com.belrotia.models.Vacancy Vacancy) {
        // The vacancy is not observed either. Its bit 0x4 falls inside masks 0xe, 0xd and 0xc, so
        // one call refreshes the address, the star icon and the tolerance label.
        this.mVacancy = Vacancy;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.belrotia.models.User) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.belrotia.models.User User, int fieldId) {
        // Only fieldId 0 marks the user dirty and asks for a rebind; other field ids return false
        // and leave the views as they are.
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
        // Flags are copied and cleared under the same lock the setters use. A change that lands
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.belrotia.models.User user = mUser;
        com.belrotia.features.shared.VacancyPresentation presentation = mPresentation;
        java.lang.String addressAndVacancyPresentationGetPresentationName = null;
        android.graphics.drawable.Drawable favoriteAndUserIsFavoriteVacancyFavoriteDrawableFavoriteIcIonStarPressedFavoriteDrawableIcIonStar = null;
        int toleranceGtZeroFlagsViewVISIBLEViewGONE = 0;

        java.lang.String vacancyToleranceMboundView2AndroidStringMapLabelToleranceMinutesVacancyTolerance = null;
        com.belrotia.models.Vacancy vacancy = mVacancy;
        int vacancyTolerance = 0;
        boolean vacancyToleranceZero = false;
        boolean favorite = false;
        long flags = (dirtyFlags & 0xfL);

        if (flags != 0) {
            // Mask 0xe covers the presentation, the vacancy and a full refresh; with a null
            // presentation the address text stays null and the view is cleared.
            if ((dirtyFlags & 0xeL) != 0) {
                if (presentation != null) {
                    // read presentation::getPresentationName(vacancy)
                    addressAndVacancyPresentationGetPresentationName = presentation.getPresentationName(vacancy);
                }
            }
            // Mask 0xd covers the user, the vacancy and a full refresh; a null user leaves
            // favorite false, so the plain ic_star drawable is chosen.
            if ((dirtyFlags & 0xdL) != 0) {

                if (user != null) {
                    // read user::isFavoriteVacancy(vacancy)
                    favorite = user.isFavoriteVacancy(vacancy);
                }
                if ((dirtyFlags & 0xdL) != 0) {
                    if(favorite) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // read user.isFavoriteVacancy(vacancy) ? @drawable/ic_star_pressed : @drawable/ic_star
                favoriteAndUserIsFavoriteVacancyFavoriteDrawableFavoriteIcIonStarPressedFavoriteDrawableIcIonStar = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.favorite.getContext(), favorite ? R.drawable.ic_star_pressed : R.drawable.ic_star);
            }
            // Mask 0xc covers the vacancy and a full refresh, and a null vacancy counts as
            // tolerance 0. Example: tolerance 15 formats the minutes string with 15 and sets
            // visibility 0 (VISIBLE), while tolerance 0 sets 8 (GONE).
            if ((dirtyFlags & 0xcL) != 0) {

                if (vacancy != null) {
                    // read vacancy::getTolerance()
                    vacancyTolerance = vacancy.getTolerance();
                }


                // read vacancy.tolerance == 0
                vacancyToleranceZero = (vacancyTolerance) == (0);
                if ((dirtyFlags & 0xcL) != 0) {
                    if(vacancyToleranceZero) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read @string/map_label_tolerance_minutes
                vacancyToleranceMboundView2AndroidStringMapLabelToleranceMinutesVacancyTolerance = mboundView2.getResources().getString(R.string.map_label_tolerance_minutes, vacancyTolerance);

                // read vacancy.tolerance == 0 ? View.GONE : View.VISIBLE
                toleranceGtZeroFlagsViewVISIBLEViewGONE = ((vacancyToleranceZero) ? (8) : (0));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, addressAndVacancyPresentationGetPresentationName);
        }
        // Listeners are attached only on a full invalidation, since the callbacks read the current
        // variables at tap time and never need binding again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.favorite.setOnClickListener(mCallback6);
            this.mboundView0.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.favorite, favoriteAndUserIsFavoriteVacancyFavoriteDrawableFavoriteIcIonStarPressedFavoriteDrawableIcIonStar);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView2.setVisibility(toleranceGtZeroFlagsViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vacancyToleranceMboundView2AndroidStringMapLabelToleranceMinutesVacancyTolerance);
        }
    }
    private void _internalCallbackOnClick1(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belrotia.models.Vacancy vacancy = mVacancy;
        com.belrotia.features.shared.VacancyPresentation presentation = mPresentation;
        boolean presentationJavaLangObjectNull = false;



        presentationJavaLangObjectNull = (presentation) != (null);
        // A tap with no presentation set is ignored; the vacancy forwarded may still be null.
        if (presentationJavaLangObjectNull) {
            presentation.onClickVacancy(vacancy);
        }
    }
    private void _internalCallbackOnClick2(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.belrotia.models.Vacancy vacancy = mVacancy;
        com.belrotia.features.shared.VacancyPresentation presentation = mPresentation;
        boolean presentationJavaLangObjectNull = false;



        presentationJavaLangObjectNull = (presentation) != (null);
        if (presentationJavaLangObjectNull) {
            presentation.onClickToFavoriteVacancy(vacancy);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        // Unknown source ids fall through the switch and do nothing.
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick1(sourceId, callbackArg);
                break;
            }
            case 2: {
                _internalCallbackOnClick2(sourceId, callbackArg);
                break;
            }
        }
    }
}
