/*
 * Binds one parking notification row: address, amount and date text views plus a root layout that
 * forwards clicks to a presenter. Each setter stores its variable, sets one dirty bit and asks for
 * a rebind. executeBindings later takes and clears the dirty bits under the object lock, derives
 * display values only for the groups whose bits are set, then writes them to the views. The
 * address falls back to the vacancy's address, the date falls back to the creation time, and the
 * amount is coloured lightGreen when paid or canceled, otherwise tomato.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public class ItemNotificationBindingImpl extends ItemNotificationBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds views only through their binding tags, with no
     * included layouts and no id-only views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mboundView01;

    /**
     * The four slots filled by mapBindings hold the root layout at index 0 and the three text
     * views at indices 1, 3 and 2, in the order the private constructor passes them to the
     * superclass.
     */
    public ItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags after mapping removes the binding markers that mapBindings used to
        // find these views.
        this.address.setTag(null);
        this.amount.setTag(null);
        this.date.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mboundView01 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        // The field initializer has already run by this point, so invalidateAll replaces the
        // all-ones value with just flag 0x10 before the first binding pass.
        invalidateAll();
    }

    /**
     * Flag 0x10 is inside both the 0x19 and the 0x12 masks, so it forces every derived value to be
     * recomputed. It is also the only bit that attaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including the presenter bit 0x4, which no binding step reads.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids map as follows: 29 to isPaid, 33 to notification, 38 to presenter and 24 to
     * isCanceled. An unknown id returns false. A value of the wrong type fails the cast with
     * ClassCastException, while null passes the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setIsPaid((java.lang.Boolean) variable);
        }
        else if (33 == variableId) {
            setNotification((com.belrotia.models.ParkingNotification) variable);
        }
        else if (38 == variableId) {
            setPresenter((com.belrotia.features.credit.notification.NotificationPresenter) variable);
        }
        else if (24 == variableId) {
            setIsCanceled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPaid(@Nullable java.lang.Boolean IsPaid) {
        this.mIsPaid = IsPaid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setNotification(@Nullable com.belrotia.models.ParkingNotification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is not tested in executeBindings, so changing the presenter redraws nothing. The
     * click callback reads mPresenter at click time instead.
     */
    @Override
    public void setPresenter(@Nullable com.belrotia.features.credit.notification.NotificationPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setIsCanceled(@Nullable java.lang.Boolean IsCanceled) {
        this.mIsCanceled = IsCanceled;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Copying the flags and zeroing them under the lock means that a setter running during
        // this pass sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPaid = mIsPaid;
        com.belrotia.models.ParkingNotification notification = mNotification;
        com.belrotia.features.credit.notification.NotificationPresenter presenter = mPresenter;
        java.lang.Boolean isCanceled = mIsCanceled;
        boolean isPaidBooleanValue = false;
        boolean isCanceledBooleanValue = false;
        boolean isPaidOrCanceled = false;
        int amountTextColor = 0;
        java.lang.String notificationValueFormatted = null;
        java.lang.String notificationAddressText = null;
        java.lang.String notificationDateFormatted = null;
        java.util.Date notificationDateNotificationA = null;
        float notificationValue = 0f;
        boolean notificationDateNotificationANull = false;
        boolean notificationAddressNull = false;
        com.belrotia.models.Vacancy notificationVacancy = null;
        java.util.Date notificationCreatedAt = null;
        java.lang.String notificationVacancyAddress = null;
        java.lang.String notificationAddress = null;

        // The mask 0x19 covers isPaid (0x1), isCanceled (0x8) and full invalidation (0x10). A null
        // isPaid unboxes to false and selects 0x200, the only path that later reads isCanceled.
        if ((dirtyFlags & 0x19L) != 0) {

                // read safeUnbox(isPaid)
                isPaidBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(isPaid);

            if((dirtyFlags & 0x19L) != 0) {
                if(isPaidBooleanValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // The mask 0x12 covers notification (0x2) and full invalidation. With a null notification,
        // the date and address stay null and the value stays 0f, so formatCurrency still runs on
        // 0f.
        if ((dirtyFlags & 0x12L) != 0) {

                if (notification != null) {
                    // read notification.dateNotificationA
                    notificationDateNotificationA = notification.getDateNotificationA();
                    // read notification.value
                    notificationValue = notification.getValue();
                    // read notification.address
                    notificationAddress = notification.getAddress();
                }

                // read notification.dateNotificationA == null
                notificationDateNotificationANull = (notificationDateNotificationA) == (null);
                // read LocalizedFormatter.getInstance().formatCurrency(notification.value)
                notificationValueFormatted = com.belrotia.presentation.util.LocalizedFormatter.getInstance().formatCurrency(notificationValue);
                // read notification.address == null
                notificationAddressNull = (notificationAddress) == (null);
            // These branch bits record which side of each fallback is needed, so createdAt and the
            // vacancy are read only when the primary value is null.
            if((dirtyFlags & 0x12L) != 0) {
                if(notificationDateNotificationANull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(notificationAddressNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }

        // For example, a null dateNotificationA sets 0x40 here and the date shown comes from
        // createdAt. A non-null dateNotificationA sets 0x20 and createdAt is never read.
        if ((dirtyFlags & 0x40L) != 0
                && notification != null) {
            // read notification.createdAt
            notificationCreatedAt = notification.getCreatedAt();
        }

        // If both address and vacancy are null, notificationVacancyAddress stays null and the
        // address view gets null text.
        if((dirtyFlags & 0x100L) != 0) {

                if (notification != null) {
                    // read notification.vacancy
                    notificationVacancy = notification.getVacancy();
                }

                if (notificationVacancy != null) {
                    // read notification.vacancy.address
                    notificationVacancyAddress = notificationVacancy.getAddress();
                }
        }

        if ((dirtyFlags & 0x200L) != 0) {
                // read safeUnbox(isCanceled)
                isCanceledBooleanValue = androidx.databinding.ViewDataBinding.safeUnbox(isCanceled);
        }

        // This repeats the 0x12 test because the fallback inputs read under 0x40 and 0x100 are
        // only ready now. For example, a null address and a vacancy address "A" makes the view
        // show "A". The date is formatted as day/month/year with 24-hour time.
        if ((dirtyFlags & 0x12L) != 0) {

                // read notification.address == null ? notification.vacancy.address : notification.address
                notificationAddressText = ((notificationAddressNull) ? (notificationVacancyAddress) : (notificationAddress));
                // read CalendarHelper.getFormattedDate(notification.dateNotificationA == null ? notification.createdAt : notification.dateNotificationA)
                notificationDateFormatted = com.belrotia.helpers.CalendarHelper.getFormattedDate(((notificationDateNotificationANull) ? (notificationCreatedAt) : (notificationDateNotificationA)), "dd/MM/yyyy HH:mm");
        }
        // For example, isPaid null and isCanceled true gives false, so the path through 0x200
        // returns true and the amount is coloured lightGreen. If isPaid is true, isCanceled is
        // never unboxed.
        if ((dirtyFlags & 0x19L) != 0) {

                // read isPaid ? true : isCanceled
                isPaidOrCanceled = ((isPaidBooleanValue) ? (true) : (isCanceledBooleanValue));
            // Bits 0x800 and 0x1000 only record the colour branch, and no later step in this
            // method tests them.
            if((dirtyFlags & 0x19L) != 0) {
                if(isPaidOrCanceled) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read (isPaid ? true : isCanceled) ? @color/lightGreen : @color/tomato
                amountTextColor = getColorFromResource(amount, ((isPaidOrCanceled) ? (R.color.lightGreen) : (R.color.tomato)));
        }
        // Text is rewritten only when the notification changed or on full invalidation. Toggling
        // isPaid or isCanceled alone touches only the colour below.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, notificationAddressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, notificationValueFormatted);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, notificationDateFormatted);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.amount.setTextColor(amountTextColor);
        }
        // The listener object never changes, so it is attached only on a full invalidation rather
        // than on every pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.rootLayout.setOnClickListener(mboundView01);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // notification
        com.belrotia.models.ParkingNotification notification = mNotification;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.belrotia.features.credit.notification.NotificationPresenter presenter = mPresenter;



        // Both fields are read when the click happens, not when binding runs. A click with no
        // presenter does nothing, and a null notification is passed on unchanged.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onClickItemNotification(notification);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPaid
        flag 1 (0x2L): notification
        flag 2 (0x4L): presenter
        flag 3 (0x8L): isCanceled
        flag 4 (0x10L): null
        flag 5 (0x20L): notification.dateNotificationA == null ? notification.createdAt : notification.dateNotificationA
        flag 6 (0x40L): notification.dateNotificationA == null ? notification.createdAt : notification.dateNotificationA
        flag 7 (0x80L): notification.address == null ? notification.vacancy.address : notification.address
        flag 8 (0x100L): notification.address == null ? notification.vacancy.address : notification.address
        flag 9 (0x200L): isPaid ? true : isCanceled
        flag 10 (0x400L): isPaid ? true : isCanceled
        flag 11 (0x800L): (isPaid ? true : isCanceled) ? @color/lightGreen : @color/tomato
        flag 12 (0x1000L): (isPaid ? true : isCanceled) ? @color/lightGreen : @color/tomato
    flag mapping end*/
}
