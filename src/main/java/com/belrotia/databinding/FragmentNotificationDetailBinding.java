/*
 * Typed handle for the fragment_notification_detail layout. It holds five public view references,
 * including the pay button, fixed in the constructor. It also holds a bindable notification, a
 * presenter and three status booleans, each reaching the subclass through an abstract setter. The
 * getters return what was last stored: null for the objects and false for the booleans until set.
 * Instances come from the inflate overloads, or from bind on a view inflated from this same
 * layout.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.features.credit.notification.detail.NotificationDetailPresenter;
import com.belrotia.models.ParkingNotification;

public abstract class FragmentNotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final Button pay;

  @NonNull
  public final TextView reason;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView txtAliasNotification;

  /**
   * Kept separate from the three booleans. Nothing here derives paid, expired or canceled from the
   * notification, so each flag is set on its own.
   */
  @Bindable
  protected ParkingNotification mNotification;

  @Bindable
  protected NotificationDetailPresenter mPresenter;

  /**
   * Each flag is stored independently and defaults to false. This class does not keep them
   * mutually exclusive.
   */
  @Bindable
  protected boolean mIsPaid;

  @Bindable
  protected boolean mIsExpired;

  @Bindable
  protected boolean mIsCanceled;

  protected FragmentNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, Button pay, TextView reason, TextView status, TextView txtAliasNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.pay = pay;
    this.reason = reason;
    this.status = status;
    this.txtAliasNotification = txtAliasNotification;
  }

  /**
   * Values reach the layout only through the subclass implementation. Assigning the protected
   * field directly bypasses it.
   */
  public abstract void setNotification(@Nullable ParkingNotification notification);

  @Nullable
  public ParkingNotification getNotification() {
    return mNotification;
  }

  public abstract void setPresenter(@Nullable NotificationDetailPresenter presenter);

  @Nullable
  public NotificationDetailPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setIsPaid(boolean isPaid);

  /**
   * Returns the stored flag, which is false until setIsPaid runs.
   */
  public boolean getIsPaid() {
    return mIsPaid;
  }

  public abstract void setIsExpired(boolean isExpired);

  public boolean getIsExpired() {
    return mIsExpired;
  }

  public abstract void setIsCanceled(boolean isCanceled);

  public boolean getIsCanceled() {
    return mIsCanceled;
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so every public entry point uses the same one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the view is inflated unattached.
    return ViewDataBinding.<FragmentNotificationDetailBinding>inflateInternal(inflater, R.layout.fragment_notification_detail, null, false, component);
  }

  public static FragmentNotificationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for
    // R.layout.fragment_notification_detail.
    return (FragmentNotificationDetailBinding)bind(component, view, R.layout.fragment_notification_detail);
  }
}
