/*
 * Keeps one history list row's nine views in step with an observable opened flag. When the flag is
 * true the row gets a midnight-blue background, white text and a true visibility for refill;
 * otherwise it gets a light-gray background with dark-gray and midnight-blue text. Setters and
 * observed changes set bits in mDirtyFlags under the object lock and then request a rebind.
 * executeBindings later snapshots and clears those bits and repaints only what they select. A
 * click on the row negates the flag's value.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.belrotia.R;

/**
 * Implements the callback Listener so the row's click wrapper can call back into this binding.
 */
public class ItemHistoryBindingImpl extends ItemHistoryBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: there are no included layouts and no view is looked up by id, so all nine
        // bound views are found through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback26;

    public ItemHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a nine-slot array with one entry per bound view; the
        // private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves a single observable slot, slot 0, which setIsOpened
        // registers the flag into. The array indices pick each view: for example, slot 0 is the
        // row layout and slot 4 is the refill layout.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding markers left on the views once mapping has found them.
        this.car.setTag(null);
        this.date.setTag(null);
        this.day.setTag(null);
        this.duration.setTag(null);
        this.originPayment.setTag(null);
        this.refill.setTag(null);
        this.row.setTag(null);
        this.street.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        // The click wrapper is built once, with this binding as its Listener and source id 1;
        // executeBindings attaches this same object to row on a full rebind.
        mCallback26 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind, so the first executeBindings paints the colors, the
        // background and the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits. That is harmless because
                // 0x8 is part of both masks executeBindings tests (0x9 and 0x8), so everything is
                // redrawn.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set by a setter whose rebind hasn't run
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id routes its value to the matching setter. An unlisted id returns false, so the
        // caller learns this layout has no such variable; a value of the wrong type fails the
        // cast.
        if (28 == variableId) {
            setIsOpened((br.com.quabenix.shared.databinding.BindableBoolean) variable);
        }
        else if (38 == variableId) {
            setPresenter((com.belrotia.features.history.HistoryPresenter) variable);
        }
        else if (46 == variableId) {
            setVacancy((com.belrotia.models.Vacancy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsOpened(@Nullable br.com.quabenix.shared.databinding.BindableBoolean IsOpened) {
        // Moves the change listener from the previous flag to this one in slot 0, so later value
        // changes arrive through onFieldChange; passing null just unregisters.
        updateRegistration(0, IsOpened);
        this.mIsOpened = IsOpened;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 28, the same id setVariable uses for this flag, before asking for a
        // rebind.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.belrotia.features.history.HistoryPresenter Presenter) {
        // Presenter and vacancy are only stored. No dirty bit is set and executeBindings never
        // reads them, so setting either repaints nothing.
        this.mPresenter = Presenter;
    }
    public void setVacancy(@Nullable com.belrotia.models.Vacancy Vacancy) {
        this.mVacancy = Vacancy;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable; any other slot returns false and
                // causes no rebind.
                return onChangeIsOpened((br.com.quabenix.shared.databinding.BindableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsOpened(br.com.quabenix.shared.databinding.BindableBoolean IsOpened, int fieldId) {
        // Only fieldId 0 marks the flag dirty and returns true; any other field id leaves
        // mDirtyFlags unchanged.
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
        // Taking and clearing the bits under the lock means a setter that runs during the repaint
        // sets fresh bits for another pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidBooleanMIsOpenedGetValueJavaLangObjectNullBooleanFalseBooleanFalseJavaLangObjectNull = false;
        br.com.quabenix.shared.databinding.BindableBoolean isOpened = mIsOpened;
        int carAndroidColorWhiteAndroidColorDarkGrey = 0;
        android.graphics.drawable.Drawable rowAndroidDrawableShapeMidnightBlueListItemRowAndroidDrawableShapeLightGreyListItem = null;
        int dayIsOpenedMidnightBlueDayAndroidColorWhiteDayAndroidColorBlack = 0;

        // 0x9 is the flag bit 0x1 plus the full-rebind bit 0x8, so either one recomputes the three
        // values below.
        if ((dirtyFlags & 0x9L) != 0) {



                // With no flag object the boolean stays false, and the row draws as closed:
                // light-gray background, dark-gray and midnight-blue text, and false passed to
                // setVisible for refill.
                if (isOpened != null) {
                    // read isOpened.value, a null value counts as false
                    androidBooleanMIsOpenedGetValueJavaLangObjectNullBooleanFalseBooleanFalseJavaLangObjectNull = safeUnbox(isOpened.getValue());
                }


                if((dirtyFlags & 0x9L) != 0) {
                    if(androidBooleanMIsOpenedGetValueJavaLangObjectNullBooleanFalseBooleanFalseJavaLangObjectNull) {
                            dirtyFlags |= 0x2a0L;
                    }
                    else {
                            dirtyFlags |= 0x150L;
                    }
                }


                    // read isOpened ? @android:color/white : @color/darkGray
                    carAndroidColorWhiteAndroidColorDarkGrey = androidBooleanMIsOpenedGetValueJavaLangObjectNullBooleanFalseBooleanFalseJavaLangObjectNull ? getColorFromResource(car, android.R.color.white) : getColorFromResource(car, R.color.darkGray);
                    // read isOpened ? @drawable/shape_midnight_blue_list_item : @drawable/shape_light_gray_list_item
                    rowAndroidDrawableShapeMidnightBlueListItemRowAndroidDrawableShapeLightGreyListItem = androidBooleanMIsOpenedGetValueJavaLangObjectNullBooleanFalseBooleanFalseJavaLangObjectNull ? AppCompatResources.getDrawable(row.getContext(), R.drawable.shape_midnight_blue_list_item) : AppCompatResources.getDrawable(row.getContext(), R.drawable.shape_light_gray_list_item);
                    // read isOpened ? @android:color/white : @color/midnightBlue
                    dayIsOpenedMidnightBlueDayAndroidColorWhiteDayAndroidColorBlack = androidBooleanMIsOpenedGetValueJavaLangObjectNullBooleanFalseBooleanFalseJavaLangObjectNull ? getColorFromResource(day, android.R.color.white) : getColorFromResource(day, R.color.midnightBlue);
        }
        // Example: a flag value of true gives white for car, date, duration, originPayment, time,
        // day and street, puts the midnight-blue drawable on row, and passes true for refill's
        // visibility.
        if ((dirtyFlags & 0x9L) != 0) {

            this.car.setTextColor(carAndroidColorWhiteAndroidColorDarkGrey);
            this.date.setTextColor(carAndroidColorWhiteAndroidColorDarkGrey);
            this.day.setTextColor(dayIsOpenedMidnightBlueDayAndroidColorWhiteDayAndroidColorBlack);
            this.duration.setTextColor(carAndroidColorWhiteAndroidColorDarkGrey);
            this.originPayment.setTextColor(carAndroidColorWhiteAndroidColorDarkGrey);
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.refill, androidBooleanMIsOpenedGetValueJavaLangObjectNullBooleanFalseBooleanFalseJavaLangObjectNull);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.row, rowAndroidDrawableShapeMidnightBlueListItemRowAndroidDrawableShapeLightGreyListItem);
            this.street.setTextColor(dayIsOpenedMidnightBlueDayAndroidColorWhiteDayAndroidColorBlack);
            this.time.setTextColor(carAndroidColorWhiteAndroidColorDarkGrey);
        }
        // The listener object never changes, so it is attached only on a full rebind; a flag
        // change alone skips this step.
        if ((dirtyFlags & 0x8L) != 0) {

            this.row.setOnClickListener(mCallback26);
        }
    }
    // toggles the opened state of the row
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // isOpened != null
        boolean isOpenedJavaLangObjectNull = false;
        // isOpened
        br.com.quabenix.shared.databinding.BindableBoolean isOpened = mIsOpened;


        // A click while no flag object is bound does nothing.
        isOpenedJavaLangObjectNull = (isOpened) != (null);
        if (isOpenedJavaLangObjectNull) {



            // Negates the current value in place. This method touches no view itself, so the
            // colors change only when a later executeBindings runs.
            isOpened.setValue(!isOpened.getValue());
        }
    }

    // dirty flag; 0x1L is isOpened, 0x8L forces a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
