/*
 * Declares the three text views and four bindable values of a parking notification row. It also
 * provides static methods that inflate the item_notification layout or bind an existing view of
 * it. A subclass passes in the views and implements the four setters. Each getter just returns the
 * protected field its setter fills, so it returns null until that setter has run.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.features.credit.notification.NotificationPresenter;
import com.belrotia.models.ParkingNotification;

public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
    public final TextView address;
  @NonNull
    public final TextView amount;
  @NonNull
    public final TextView date;

  /**
   * The notification record the row is built around; the three text views hold its address, amount
   * and date.
   */
  @Bindable
  protected ParkingNotification mNotification;

  /**
   * A boxed Boolean, so paid can be true, false or unset (null); the same holds for mIsCanceled
   * below.
   */
  @Bindable
  protected Boolean mIsPaid;

  @Bindable
  protected Boolean mIsCanceled;

  /**
   * The presenter held by the row, kept alongside the data values so the row can reach it.
   */
  @Bindable
  protected NotificationPresenter mPresenter;

  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, TextView amount, TextView date) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.amount = amount;
    this.date = date;
  }

  public abstract void setNotification(@Nullable ParkingNotification notification);

  @Nullable
  public ParkingNotification getNotification() {
    return mNotification;
  }

  public abstract void setIsPaid(@Nullable Boolean isPaid);

  @Nullable
  public Boolean getIsPaid() {
    return mIsPaid;
  }

  public abstract void setIsCanceled(@Nullable Boolean isCanceled);

  @Nullable
  public Boolean getIsCanceled() {
    return mIsCanceled;
  }

  public abstract void setPresenter(@Nullable NotificationPresenter presenter);

  @Nullable
  public NotificationPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the row is added to root or root
    // only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, leaving the caller to place the row.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, bindingComponent);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Resolves the binding for view against item_notification and narrows it to this type.
    return (ItemNotificationBinding)bind(bindingComponent, view, R.layout.item_notification);
  }
}
