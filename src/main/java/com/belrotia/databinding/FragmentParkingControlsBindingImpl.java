/*
 * Binds the parking-controls layout to nine layout variables and turns clicks on ten of its views
 * into calls on the held ParkingControlsFragment. Each setter stores its value, ORs one bit into
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits and
 * updates only the views whose mask overlaps them; bit 0x400 is part of every mask, so it forces
 * every update. The User variable and the included vacancy binding are also observed, and their
 * change callbacks set dirty bits too. Click listeners are attached only during a full rebind and
 * look up mFragment when a click happens.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quabenix.support.databinding.adapters.ViewBindingAdapter;

/**
 * Implements the callback listener interface so that each wrapped click arrives at
 * _internalCallbackOnClick, carrying the source id its wrapper was built with.
 */
public class FragmentParkingControlsBindingImpl extends FragmentParkingControlsBinding  implements com.belrotia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 27 binding slots; setIncludes records that the container at slot 1 holds
        // one view_vacancy layout, whose binding goes into slot 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        sIncludes.setIncludes(1, 
            new String[] {"view_vacancy"},
            new int[] {19},
            new int[] {com.belrotia.R.layout.view_vacancy});
        // Views that have ids but no binding expressions get slots 20 to 26, so the base-class
        // constructor call can cast them out of the mapped array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.belrotia.R.id.search, 20);
        sViewsWithIds.put(com.belrotia.R.id.ll_parking_controls, 21);
        sViewsWithIds.put(com.belrotia.R.id.current_progress, 22);
        sViewsWithIds.put(com.belrotia.R.id.time_status, 23);
        sViewsWithIds.put(com.belrotia.R.id.current_time, 24);
        sViewsWithIds.put(com.belrotia.R.id.price_paid, 25);
        sViewsWithIds.put(com.belrotia.R.id.navigation_menu, 26);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * mboundView13 to mboundView18 are the six menu entries that executeBindings wires to
     * mCallback12 through mCallback17. mboundView3 shows the plate, and mboundView4 and
     * mboundView6 are only shown or hidden.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View mboundView4;
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each mCallbackN wraps this binding with source id N minus 7. For example, mCallback11
     * carries id 4, which _internalCallbackOnClick routes to onClickFavorite.
     */
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback10;

    /**
     * mapBindings walks the root view once and fills a 27-slot array using sIncludes and
     * sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public FragmentParkingControlsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private FragmentParkingControlsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields: slot 0 is the User and slot 1 is the
        // included vacancy binding, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.belrotia.shared.widgets.CircularSeekBar) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageButton) bindings[11]
            , (com.belrotia.databinding.ViewVacancyBinding) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.gridlayout.widget.GridLayout) bindings[12]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing each tag removes the marker mapBindings used to locate that bound view.
        this.additionalPrice.setTag(null);
        this.additionalTime.setTag(null);
        this.favorite.setTag(null);
        setContainedBinding(this.icdVacancy);
        this.imageParkingcontrolsCar.setTag(null);
        this.information.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.menu.setTag(null);
        this.menuButton.setTag(null);
        this.start.setTag(null);
        this.txtParkingcontrolsSearchbar.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback15 = new com.belrotia.generated.callback.OnClickListener(this, 8);
        mCallback11 = new com.belrotia.generated.callback.OnClickListener(this, 4);
        mCallback16 = new com.belrotia.generated.callback.OnClickListener(this, 9);
        mCallback12 = new com.belrotia.generated.callback.OnClickListener(this, 5);
        mCallback9 = new com.belrotia.generated.callback.OnClickListener(this, 2);
        mCallback17 = new com.belrotia.generated.callback.OnClickListener(this, 10);
        mCallback13 = new com.belrotia.generated.callback.OnClickListener(this, 6);
        mCallback8 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        mCallback14 = new com.belrotia.generated.callback.OnClickListener(this, 7);
        mCallback10 = new com.belrotia.generated.callback.OnClickListener(this, 3);
        // Runs last because it touches icdVacancy and schedules the first full bind, so every
        // field must already be assigned.
        invalidateAll();
    }

    /**
     * Assigns 0x400 instead of ORing it. Every mask in executeBindings includes 0x400, so this one
     * bit makes the next pass recompute and reapply every view. The included binding is
     * invalidated as well, and requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        icdVacancy.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any dirty bit or the included vacancy binding has pending
     * work of its own. Returns false only when both are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (icdVacancy.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the variable id to the typed setter and returns false for an unknown id. A
     * value of the wrong type fails with ClassCastException. A null Boolean for ids 26, 19 or 3
     * fails with NullPointerException when it is unboxed for the boolean setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // ids of the layout variables
        if (17 == variableId) {
            setFragment((com.belrotia.features.parking.ParkingControlsFragment) variable);
        }
        else if (26 == variableId) {
            setIsExtendingSession((java.lang.Boolean) variable);
        }
        else if (38 == variableId) {
            setPresenter((com.belrotia.features.parking.ParkingControlsPresenter) variable);
        }
        else if (48 == variableId) {
            setVehicle((com.belrotia.models.Vehicle) variable);
        }
        else if (19 == variableId) {
            setIsActive((java.lang.Boolean) variable);
        }
        else if (45 == variableId) {
            setUser((com.belrotia.models.User) variable);
        }
        else if (36 == variableId) {
            setPosition((com.belrotia.features.parking.ParkingControlsFragment.Position) variable);
        }
        else if (3 == variableId) {
            setAllowsParkingRefund((java.lang.Boolean) variable);
        }
        else if (46 == variableId) {
            setVacancy((com.belrotia.models.Vacancy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * No mask in executeBindings tests bit 0x4. The click handlers read mFragment when a click
     * happens, so a new fragment takes effect on the next click.
     */
    public void setFragment(@Nullable com.belrotia.features.parking.ParkingControlsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is part of masks 0x408, 0x448 and 0x5c8. Setting it recomputes the visibility of the
     * additional price and time views, the start label and the start colours.
     */
    public void setIsExtendingSession(boolean IsExtendingSession) {
        this.mIsExtendingSession = IsExtendingSession;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.belrotia.features.parking.ParkingControlsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is part of mask 0x420 only, which covers the vehicle image and its drawable, the
     * plate text and mboundView4.
     */
    public void setVehicle(@Nullable com.belrotia.models.Vehicle Vehicle) {
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is part of masks 0x448 and 0x5c8, so a change updates both the start label and the
     * start colours.
     */
    public void setIsActive(boolean IsActive) {
        this.mIsActive = IsActive;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    /**
     * Registers the new User in observed slot 0 before storing it, so that changes it reports
     * later reach onChangeUser. Bit 0x1 then pushes the user into the included vacancy binding.
     */
    public void setUser(@Nullable com.belrotia.models.User User) {
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is part of masks 0x480 and 0x5c8. It switches which panel is visible and can change
     * the start button's refund style.
     */
    public void setPosition(@Nullable com.belrotia.features.parking.ParkingControlsFragment.Position Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is part of mask 0x5c8 only, so a change affects only the start button's colours
     * and background.
     */
    public void setAllowsParkingRefund(boolean AllowsParkingRefund) {
        this.mAllowsParkingRefund = AllowsParkingRefund;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is part of mask 0x600, which hands the vacancy to the included binding and sets
     * that binding's visibility.
     */
    public void setVacancy(@Nullable com.belrotia.models.Vacancy Vacancy) {
        this.mVacancy = Vacancy;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    /**
     * Forwards the owner so the included vacancy binding observes with the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        icdVacancy.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId picks the observed slot: 0 is the User and 1 is the included binding, while any
     * other slot reports no change. Returning true tells the base class the change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.belrotia.models.User) object, fieldId);
            case 1 :
                return onChangeIcdVacancy((com.belrotia.databinding.ViewVacancyBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1. Any other field id returns false and leaves the views
     * untouched.
     */
    private boolean onChangeUser(com.belrotia.models.User User, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same rule as onChangeUser but sets bit 0x2.
     */
    private boolean onChangeIcdVacancy(com.belrotia.databinding.ViewVacancyBinding IcdVacancy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears mDirtyFlags under the lock, so a setter that runs during this pass sets
     * fresh bits for the next pass instead of losing them. Bits from 0x800 upward exist only in
     * the local copy; they record which branch a condition took and gate later steps. All values
     * are computed first, then applied to views, and the included binding runs last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        com.belrotia.features.parking.ParkingControlsFragment fragment = mFragment;
        boolean isExtendingSession = mIsExtendingSession;
        com.belrotia.features.parking.ParkingControlsPresenter presenter = mPresenter;
        com.belrotia.models.Vehicle vehicle = mVehicle;
        boolean isActive = mIsActive;
        com.belrotia.models.User user = mUser;
        com.belrotia.features.parking.ParkingControlsFragment.Position position = mPosition;
        boolean allowsParkingRefund = mAllowsParkingRefund;
        com.belrotia.models.Vacancy vacancy = mVacancy;
        java.lang.String vehicleType = null;
        java.lang.String vehiclePlate = null;
        boolean vehicleNotNull = false;
        boolean vehicleIsCar = false;
        android.graphics.drawable.Drawable vehicleDrawable = null;
        boolean positionIsMenu = false;
        boolean positionIsControls = false;
        boolean vacancyNotNull = false;
        boolean notExtendingSession = false;
        java.lang.String extendOrFinishLabel = null;
        java.lang.String startLabel = null;
        boolean activeAndNotExtending = false;
        boolean showsRefundStyle = false;
        int startTextColor = 0;
        android.graphics.drawable.Drawable startBackground = null;

        if ((dirtyFlags & 0x408L) != 0) {
            if ((dirtyFlags & 0x1000L) != 0) {
                if (isExtendingSession) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Runs for a vehicle change or a full rebind. A null vehicle leaves plate and type null,
        // so vehicleIsCar is false and the motorcycle drawable is chosen. The image stays hidden
        // in that case because vehicleNotNull is false.
        if ((dirtyFlags & 0x420L) != 0) {



                if (vehicle != null) {
                    // read vehicle.plate
                    vehiclePlate = vehicle.getPlate();
                    // read vehicle.type
                    vehicleType = vehicle.getType();
                }
            // read vehicle != null
            vehicleNotNull = (vehicle) != (null);
            // read vehicle.type.equals("car")
            vehicleIsCar = vehicleType != null && vehicleType.equals("car");
            if((dirtyFlags & 0x420L) != 0) {
                if(vehicleIsCar) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            // Only the exact lower-case type "car" picks img_green_car. For example, "Car" or
            // "truck" both get img_green_motorcycle.
            if(vehicleIsCar) {
                    vehicleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageParkingcontrolsCar.getContext(), com.belrotia.R.drawable.img_green_car);
            }
            else {
                    vehicleDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(imageParkingcontrolsCar.getContext(), com.belrotia.R.drawable.img_green_motorcycle);
            }
        }
        // When isActive or a related input is dirty, sets 0x1000 if active or 0x800 if not, and
        // sets 0x1000000 or 0x800000 by the same rule. Later, 0x1000 gates the extend-or-finish
        // label and 0x1000000 gates the computation of notExtendingSession.
        if ((dirtyFlags & 0x5c8L) != 0) {
            if((dirtyFlags & 0x448L) != 0) {
                if(isActive) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5c8L) != 0) {
                if(isActive) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // Both flags stay false when position is null or is any value other than the one each flag
        // tests.
        if ((dirtyFlags & 0x480L) != 0) {
                // read position == Position.MENU
                positionIsMenu = position == com.belrotia.features.parking.ParkingControlsFragment.Position.MENU;
                // read position == Position.CONTROLS
                positionIsControls = position == com.belrotia.features.parking.ParkingControlsFragment.Position.CONTROLS;
        }
        if ((dirtyFlags & 0x600L) != 0) {
                // read vacancy != null
                vacancyNotNull = (vacancy) != (null);
        }
        // When 0x1000 is set (active), the label is extend while a session is being extended and
        // finish otherwise. When 0x1000000 is set, notExtendingSession is computed. When inactive,
        // neither bit is set and both values keep their defaults.
        if ((dirtyFlags & 0x1001000L) != 0) {
            if((dirtyFlags & 0x1000L) != 0) {
                if(isExtendingSession) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x1000000L) != 0) {
                // read !isExtendingSession
                notExtendingSession = !isExtendingSession;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                if (isExtendingSession) {
                    extendOrFinishLabel = start.getResources().getString(com.belrotia.R.string.menu_label_extend);
                }
                else {
                    extendOrFinishLabel = start.getResources().getString(com.belrotia.R.string.menu_label_finish);
                }
            }
        }
        // Example: isActive false gives menu_label_start. isActive true with isExtendingSession
        // false gives menu_label_finish, taken from extendOrFinishLabel above.
        if ((dirtyFlags & 0x448L) != 0) {
                // read !isActive ? menu_label_start : extend or finish label
                startLabel = ((!isActive) ? (start.getResources().getString(com.belrotia.R.string.menu_label_start)) : (extendOrFinishLabel));
        }
        // notExtendingSession stays false unless 0x1000000 was set, and that bit is set exactly
        // when isActive is true. The result therefore equals isActive && !isExtendingSession.
        if ((dirtyFlags & 0x5c8L) != 0) {
                // read isActive && !isExtendingSession
                activeAndNotExtending = isActive && notExtendingSession;
            if((dirtyFlags & 0x5c8L) != 0) {
                if(activeAndNotExtending) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // positionIsControls is recomputed here because the 0x480 block runs only when position or
        // everything is dirty. For example, setIsActive(true) alone sets only 0x40 and skips that
        // block. Without this line positionIsControls would stay false and the refund style could
        // not appear.
        if ((dirtyFlags & 0x100000L) != 0) {
                // read position == Position.CONTROLS
                positionIsControls = position == com.belrotia.features.parking.ParkingControlsFragment.Position.CONTROLS;
        }
        // Example: active, not extending and position CONTROLS make showsRefundStyle true;
        // changing any one of the three makes it false.
        if ((dirtyFlags & 0x5c8L) != 0) {
                // read isActive && !isExtendingSession && position == Position.CONTROLS
                showsRefundStyle = activeAndNotExtending && positionIsControls;
            if((dirtyFlags & 0x5c8L) != 0) {
                if(showsRefundStyle) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
        }
        // Only the local copy of allowsParkingRefund is cleared, so mAllowsParkingRefund keeps its
        // value for later passes. Orange text and the orange outline need both the refund style
        // and a true refund flag. Every other case gets mediumSpringGreen and the green outline.
        if ((dirtyFlags & 0x5c8L) != 0) {
                // the refund colours only apply while the refund style is shown
                if (!showsRefundStyle) {
                    allowsParkingRefund = false;
                }
            if((dirtyFlags & 0x5c8L) != 0) {
                if(allowsParkingRefund) {
                        dirtyFlags |= 0x44000L;
                }
                else {
                        dirtyFlags |= 0x22000L;
                }
            }
                if (allowsParkingRefund) {
                    startTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(start, com.belrotia.R.color.orange);
                }
                else {
                    startTextColor = androidx.databinding.ViewDataBinding.getColorFromResource(start, com.belrotia.R.color.mediumSpringGreen);
                }
                if (allowsParkingRefund) {
                    startBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(start.getContext(), com.belrotia.R.drawable.shape_text_outline_orange);
                }
                else {
                    startBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(start.getContext(), com.belrotia.R.drawable.shape_text_outline_green);
                }
        }

        // The additional price and time views follow isExtendingSession directly through the
        // imported setVisible adapter.
        if ((dirtyFlags & 0x408L) != 0) {
            ViewBindingAdapter.setVisible(this.additionalPrice, isExtendingSession);
            ViewBindingAdapter.setVisible(this.additionalTime, isExtendingSession);
        }
        // Listeners are attached only on a full rebind (0x400). They are final and each one reads
        // mFragment and mPosition at click time, so later setter calls do not need to reattach
        // them.
        if ((dirtyFlags & 0x400L) != 0) {
            this.favorite.setOnClickListener(mCallback11);
            this.mboundView13.setOnClickListener(mCallback12);
            this.mboundView14.setOnClickListener(mCallback13);
            this.mboundView15.setOnClickListener(mCallback14);
            this.mboundView16.setOnClickListener(mCallback15);
            this.mboundView17.setOnClickListener(mCallback16);
            this.mboundView18.setOnClickListener(mCallback17);
            this.menuButton.setOnClickListener(mCallback9);
            this.start.setOnClickListener(mCallback10);
            this.txtParkingcontrolsSearchbar.setOnClickListener(mCallback8);
        }
        // The included binding receives presenter, user and vacancy separately, each only when its
        // own bit or 0x400 is set.
        if ((dirtyFlags & 0x410L) != 0) {
            this.icdVacancy.setPresentation(presenter);
        }
        if ((dirtyFlags & 0x401L) != 0) {
            this.icdVacancy.setUser(user);
        }
        // The vacancy panel is shown only when vacancy is non-null.
        if ((dirtyFlags & 0x600L) != 0) {
            this.icdVacancy.setVacancy(vacancy);
            this.icdVacancy.setVisible(vacancyNotNull);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            ViewBindingAdapter.setVisible(this.imageParkingcontrolsCar, vehicleNotNull);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageParkingcontrolsCar, vehicleDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vehiclePlate);
            ViewBindingAdapter.setVisible(this.mboundView4, vehicleNotNull);
        }
        // mboundView6 follows position CONTROLS and menu follows position MENU; a null position
        // passes false to both.
        if ((dirtyFlags & 0x480L) != 0) {
            ViewBindingAdapter.setVisible(this.mboundView6, positionIsControls);
            ViewBindingAdapter.setVisible(this.menu, positionIsMenu);
        }
        // Background and text colour are applied together because both come from the same refund
        // decision above.
        if ((dirtyFlags & 0x5c8L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.start, startBackground);
            this.start.setTextColor(startTextColor);
        }
        if ((dirtyFlags & 0x448L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.start, startLabel);
        }
        // Runs the included binding's own pending work within this same pass, after its variables
        // were set above.
        executeBindingsOn(icdVacancy);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 8: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrotia.features.parking.ParkingControlsFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickNotifications();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrotia.features.parking.ParkingControlsFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickFavorite(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrotia.features.parking.ParkingControlsFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickAbout();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrotia.features.parking.ParkingControlsFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickMap();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // position
                com.belrotia.features.parking.ParkingControlsFragment.Position position = mPosition;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrotia.features.parking.ParkingControlsFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickMenu(callbackArg_0, position);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrotia.features.parking.ParkingControlsFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickAccount();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrotia.features.parking.ParkingControlsFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickCredits();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrotia.features.parking.ParkingControlsFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickSearch();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrotia.features.parking.ParkingControlsFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickHistory();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // position
                com.belrotia.features.parking.ParkingControlsFragment.Position position = mPosition;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;
                // fragment
                com.belrotia.features.parking.ParkingControlsFragment fragment = mFragment;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickTimer(callbackArg_0, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: user
        0x2L: icdVacancy
        0x4L: fragment
        0x8L: isExtendingSession
        0x10L: presenter
        0x20L: vehicle
        0x40L: isActive
        0x80L: position
        0x100L: allowsParkingRefund
        0x200L: vacancy
        0x400L: rebind everything
    flag mapping end*/
}
