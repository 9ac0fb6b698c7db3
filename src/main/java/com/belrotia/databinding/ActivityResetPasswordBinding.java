/*
 * Declares the password-change screen's three password fields, its toolbar and the bindable
 * ResetPasswordUiModel. setUiModel is left to ActivityResetPasswordBindingImpl, which also writes
 * the fields' text back into the model. The static factories inflate or bind the
 * activity_reset_password layout through ViewDataBinding. When no binding component is passed,
 * they fill in DataBindingUtil's default component.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.belrotia.R;
import com.belrotia.presentation.resetpassword.ResetPasswordUiModel;

/**
 * Binding for the change-password form: the three password fields are bound both ways to the ui
 * model.
 */
public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtResetPasswordConfirmation;

  @NonNull
  public final TextInputEditText edtResetPasswordCurrent;

  @NonNull
  public final TextInputEditText edtResetPasswordNew;

  @NonNull
  public final Toolbar toolbarResetPassword;

  /**
   * Read by the binding pass and by the fields' text listeners; set it through setUiModel so that
   * a rebind is requested.
   */
  @Bindable
  protected ResetPasswordUiModel mUiModel;

  /**
   * Stores each view as given; the subclass passes 0 local fields.
   */
  protected ActivityResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edtResetPasswordConfirmation, TextInputEditText edtResetPasswordCurrent,
      TextInputEditText edtResetPasswordNew, Toolbar toolbarResetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtResetPasswordConfirmation = edtResetPasswordConfirmation;
    this.edtResetPasswordCurrent = edtResetPasswordCurrent;
    this.edtResetPasswordNew = edtResetPasswordNew;
    this.toolbarResetPassword = toolbarResetPassword;
  }

  /**
   * Null is allowed; the concrete binding then leaves typed text unrecorded.
   */
  public abstract void setUiModel(@Nullable ResetPasswordUiModel uiModel);

  @Nullable
  public ResetPasswordUiModel getUiModel() {
    return mUiModel;
  }

  /**
   * Attaches to root only when attachToRoot is true; root still supplies layout params.
   */
  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component, which the other overloads replace
   * with the default.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityResetPasswordBinding>inflateInternal(inflater, R.layout.activity_reset_password, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_reset_password.
   */
  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view's layout maps to this binding class.
   */
  @NonNull
  @Deprecated
  public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityResetPasswordBinding)bind(component, view, R.layout.activity_reset_password);
  }
}
