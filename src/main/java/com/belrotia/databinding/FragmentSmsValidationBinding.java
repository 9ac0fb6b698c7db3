/*
 * Defines the abstract data binding for the fragment_sms_validation layout. It holds the views,
 * plus the included toolbar's own binding, in final fields that a subclass constructor fills once.
 * The static inflate and bind factories pass that layout id to ViewDataBinding, which builds the
 * concrete binding. The one variable, isBtnVerifyEnabled, is read here through
 * mIsBtnVerifyEnabled, but only the subclass setter writes it and schedules the rebind.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.customview.otpview.OtpView;

/**
 * Binding for the SMS code screen: the included toolbar, the six-digit code view and the verify,
 * resend and change-number buttons; the verify button follows isBtnVerifyEnabled.
 */
public abstract class FragmentSmsValidationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSmsChangeNumber;

  @NonNull
  public final Button btnSmsResendCode;

  @NonNull
  public final Button btnSmsVerify;

  @NonNull
  public final LinearLayout llSmsContainer;

  @NonNull
  public final OtpView otpSms;

  /**
   * This field holds the child binding of the included toolbar layout, not a View, so that
   * layout's own bindings are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbarSms;

  @NonNull
  public final TextView txtSms;

  @NonNull
  public final TextView txtSmsTimerExpire;

  /**
   * This field stays false until the setter runs. The subclass setter is the only writer, and it
   * stores the value before it marks the binding dirty.
   */
  @Bindable
  protected boolean mIsBtnVerifyEnabled;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. Each view reference
   * is assigned exactly once, so it can't be swapped later.
   */
  protected FragmentSmsValidationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSmsChangeNumber, Button btnSmsResendCode, Button btnSmsVerify,
      LinearLayout llSmsContainer, OtpView otpSms, ToolbarBinding toolbarSms, TextView txtSms,
      TextView txtSmsTimerExpire) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSmsChangeNumber = btnSmsChangeNumber;
    this.btnSmsResendCode = btnSmsResendCode;
    this.btnSmsVerify = btnSmsVerify;
    this.llSmsContainer = llSmsContainer;
    this.otpSms = otpSms;
    this.toolbarSms = toolbarSms;
    this.txtSms = txtSms;
    this.txtSmsTimerExpire = txtSmsTimerExpire;
  }

  /**
   * The implementation stores the value, flags it dirty and requests a rebind. The button
   * therefore changes on the next binding pass, not during this call.
   */
  public abstract void setIsBtnVerifyEnabled(boolean isBtnVerifyEnabled);

  public boolean getIsBtnVerifyEnabled() {
    return mIsBtnVerifyEnabled;
  }

  @NonNull
  public static FragmentSmsValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding class. root supplies layout params, and
    // attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<FragmentSmsValidationBinding>inflateInternal(inflater, R.layout.fragment_sms_validation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmsValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSmsValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so it gets no parent layout params.
    return ViewDataBinding.<FragmentSmsValidationBinding>inflateInternal(inflater, R.layout.fragment_sms_validation, null, false, component);
  }

  public static FragmentSmsValidationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsValidationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_sms_validation layout, because the result of the
    // generic bind is cast to this type.
    return (FragmentSmsValidationBinding)bind(component, view, R.layout.fragment_sms_validation);
  }
}
