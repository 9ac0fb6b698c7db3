/*
 * Gives typed access to three text views of the dialog_parking_refund layout: the message, the
 * refund value and the balance. Every inflate and bind overload resolves to the library's
 * inflateInternal or bind with the dialog_parking_refund id. The default component is used when
 * none is given. The library creates the concrete subclass that fills the fields.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public abstract class DialogParkingRefundBinding extends ViewDataBinding {
  /**
   * Final like the two fields below and assigned once in the constructor, so each keeps pointing
   * at the same view.
   */
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView refund;

  @NonNull
  public final TextView txtMessageDialogParkingRefund;

  /**
   * Parameters follow field declaration order (balance, refund, message), not their order in the
   * layout, and the subclass must pass mapped views in this order.
   */
  protected DialogParkingRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balance, TextView refund, TextView txtMessageDialogParkingRefund) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balance = balance;
    this.refund = refund;
    this.txtMessageDialogParkingRefund = txtMessageDialogParkingRefund;
  }

  @NonNull
  public static DialogParkingRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParkingRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogParkingRefundBinding>inflateInternal(inflater, R.layout.dialog_parking_refund, root, attachToRoot, component);
  }

  @NonNull
  public static DialogParkingRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogParkingRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogParkingRefundBinding>inflateInternal(inflater, R.layout.dialog_parking_refund, null, false, component);
  }

  public static DialogParkingRefundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogParkingRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast down, because the layout id determines which binding the library builds
    // for the view.
    return (DialogParkingRefundBinding)bind(component, view, R.layout.dialog_parking_refund);
  }
}
