/*
 * Binds a notification detail screen to five variables: a paid flag, a notification, a presenter,
 * an expired flag and a canceled flag. Each setter stores its value, sets one bit in mDirtyFlags
 * and asks for a rebind. executeBindings later copies and clears those bits, then refreshes only
 * the views whose inputs changed. Texts come from the notification, with the vacancy address and
 * the creation date as fallbacks. The status text color follows the paid and canceled flags, three
 * views are shown only when the screen is expired or canceled, and clicks on pay reach the
 * presenter through one numbered callback.
 */
package com.belrotia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrotia.R;

public class FragmentNotificationDetailBindingImpl extends FragmentNotificationDetailBinding implements com.belrotia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no included layouts. Only txt_alias_notification is looked up by ID, and it
        // lands in slot 13 of the 14-slot bindings array that mapBindings fills from the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_alias_notification, 13);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * The digit in each mboundView name is the bindings slot it is cast from in the constructor,
     * so a layout change that moves a view must keep these casts and types in step.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback36;

    public FragmentNotificationDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 14-element array with one slot per bound view; the
        // private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five slots go to the base class as its named view fields. The local field count is 0
        // because no observable fields are tracked, which is why onFieldChange can simply return
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        this.date.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.view.View) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pay.setTag(null);
        this.reason.setTag(null);
        this.status.setTag(null);
        // Links root back to this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback36 = new com.belrotia.generated.callback.OnClickListener(this, 1);
        // The click listener must exist before this call, because the first pass attaches it to
        // pay.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 rather than OR-ing it replaces the all-ones starting value. 0x20
                // is part of the 0x31, 0x22 and 0x38 masks and is tested alone for pay, so the
                // next pass refreshes every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable ID to its setter and returns false for IDs this layout does not declare.
     * The boolean casts unbox, so the three flags must arrive as non-null Boolean values, or the
     * call throws.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (29 == variableId) {
            setIsPaid((boolean) variable);
        }
        else if (33 == variableId) {
            setNotification((com.belrotia.models.ParkingNotification) variable);
        }
        else if (38 == variableId) {
            setPresenter((com.belrotia.features.credit.notification.detail.NotificationDetailPresenter) variable);
        }
        else if (25 == variableId) {
            setIsExpired((boolean) variable);
        }
        else if (24 == variableId) {
            setIsCanceled((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order. It stores the field, then sets its own bit under the
     * lock (0x1 paid, 0x2 notification, 0x4 presenter, 0x8 expired, 0x10 canceled), then notifies
     * with the ID setVariable uses, then schedules a pass.
     */
    public void setIsPaid(boolean IsPaid) {
        this.mIsPaid = IsPaid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setNotification(@Nullable com.belrotia.models.ParkingNotification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.belrotia.features.credit.notification.detail.NotificationDetailPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public void setIsExpired(boolean IsExpired) {
        this.mIsExpired = IsExpired;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setIsCanceled(boolean IsCanceled) {
        this.mIsCanceled = IsCanceled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so the whole pass works from one consistent
        // snapshot.
        boolean isPaid = mIsPaid;
        java.util.Date dateNotificationA = null;
        java.lang.String type = null;
        java.lang.String valueText = null;
        java.util.Date createdAt1 = null;
        boolean isPaidOrCanceled = false;
        java.lang.String address = null;
        java.lang.String vacancyAddress = null;
        java.lang.String addressText = null;
        java.lang.String vehiclePlate = null;
        boolean dateNotificationANull = false;
        com.belrotia.models.ParkingNotification notification = mNotification;
        com.belrotia.models.Vacancy vacancy = null;
        com.belrotia.features.credit.notification.detail.NotificationDetailPresenter presenter = mPresenter;
        float value = 0.0f;
        java.lang.String formattedDate = null;
        boolean isExpired1 = mIsExpired;
        java.lang.String reasonDescription = null;
        boolean isCanceled1 = mIsCanceled;
        java.lang.String description = null;
        boolean addressNull = false;
        int statusColor = 0;

        // 0x31 means paid, canceled or a full invalidate. 0x1000 records the not-paid branch and
        // is tested again below.
        if ((dirtyFlags & 0x31L) != 0) {
            if(isPaid) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }

        // 0x22 means the notification changed or a full invalidate. With a null notification every
        // text stays null and value stays 0.0f, so valueText still shows the currency format with
        // zero.
        if ((dirtyFlags & 0x22L) != 0) {

            if (notification != null) {
                // read notification.dateNotificationA
                dateNotificationA = notification.getDateNotificationA();
                // read notification.type
                type = notification.getType();
                // read notification.reason
                reasonDescription = notification.getReason();
                // read notification.observations
                description = notification.getObservations();
                // read notification.value
                value = notification.getValue();
                // read notification.address
                address = notification.getAddress();
                // read notification.vehiclePlate
                vehiclePlate = notification.getVehiclePlate();
            }


            // read (notification.dateNotificationA) == (null)
            dateNotificationANull = (dateNotificationA) == (null);
            // read @string/credits_real_currency_value
            valueText = java.lang.String.format(mboundView1.getResources().getString(R.string.credits_real_currency_value), value);
            // read (notification.address) == (null)
            addressNull = (address) == (null);
            if ((dirtyFlags & 0x22L) != 0) {
                // Bit 0x200 marks a missing notification date so createdAt is read below; 0x800
                // does the same for a missing address, so the vacancy is read.
                if(dateNotificationANull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                if(addressNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        if ((dirtyFlags & 0x38L) != 0) {

            if((dirtyFlags & 0x38L) != 0) {
                if(isCanceled1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // createdAt is read only when the notification date is null, since it serves only as the
        // fallback.
        if ((dirtyFlags & 0x200L) != 0) {

                if (notification != null) {
                    // read notification.createdAt
                    createdAt1 = notification.getCreatedAt();
                }
        }
        // A null notification or vacancy leaves vacancyAddress null, so with no address of its own
        // the address view gets null text.
        if ((dirtyFlags & 0x800L) != 0) {

                if (notification != null) {
                    // read notification.vacancy
                    vacancy = notification.getVacancy();
                }


                if (vacancy != null) {
                    // read notification.vacancy.address
                    vacancyAddress = vacancy.getAddress();
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {

            if((dirtyFlags & 0x38L) != 0) {
                if(isCanceled1) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // Example: with address null and vacancy address X, the view shows X; when both are
        // present, the notification's own address wins. The date falls back in the same way and is
        // formatted as dd/MM/yyyy HH:mm.
        if ((dirtyFlags & 0x22L) != 0) {

            // fall back to the vacancy address when the notification has none
            addressText = ((addressNull) ? vacancyAddress : address);
            // fall back to the creation date when there is no notification date
            formattedDate = com.belrotia.helpers.CalendarHelper.getFormattedDate(((dateNotificationANull) ? createdAt1 : dateNotificationA), "dd/MM/yyyy HH:mm");
        }
        // Example: isPaid false and isCanceled true give isPaidOrCanceled true and lightGreen;
        // both false give tomato.
        if ((dirtyFlags & 0x31L) != 0) {

              if(isPaid) {
                  isPaidOrCanceled = true;
              }
              else {
                  isPaidOrCanceled = isCanceled1;
              }
            if((dirtyFlags & 0x31L) != 0) {
                if(isPaidOrCanceled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

            if(isPaidOrCanceled) {
                    statusColor = getColorFromResource(status, R.color.lightGreen);
            }
            else {
                    statusColor = getColorFromResource(status, R.color.tomato);
            }
        }
        // A canceled notification forces isExpired1 to true. The three views below are therefore
        // hidden only when both expired and canceled are false.
        if ((dirtyFlags & 0x38L) != 0) {

              if(isCanceled1) {
                  isExpired1 = true;
              }
        }
        // Texts are pushed only when the notification changed or everything was invalidated.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, formattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, valueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addressText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vehiclePlate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, type);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, reasonDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, description);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.mboundView11, isExpired1);
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.mboundView9, isExpired1);
            com.quabenix.support.databinding.adapters.ViewBindingAdapter.setVisible(this.reason, isExpired1);
        }
        // The pay listener never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x20L) != 0) {

            this.pay.setOnClickListener(mCallback36);
        }
        // This runs under the same 0x31 mask that computed statusColor, so the color applied is
        // always one of the two resolved ones.
        if ((dirtyFlags & 0x31L) != 0) {

            this.status.setTextColor(statusColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mPresenter is read once. Clicks before a presenter is set, or after it is set to null,
        // are ignored. sourceId is not checked because only callback 1 is registered.
        com.belrotia.features.credit.notification.detail.NotificationDetailPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.onClickPay();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
