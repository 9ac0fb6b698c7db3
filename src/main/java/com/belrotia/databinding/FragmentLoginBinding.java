/*
 * Declares the login layout's register button and two text fields, the bindable presenter
 * variable, and static factories that inflate that layout or bind an existing view. setPresenter
 * is abstract. getPresenter returns whatever was last stored in mPresenter, which may be null.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.belrotia.R;
import com.belrotia.features.authentication.login.LoginPresenter;

/**
 * Binding for the login screen: CPF and password fields and the register button; the buttons'
 * clicks go to the presenter.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button registerButton;

  @NonNull
  public final TextInputEditText tieCpfLogin;

  @NonNull
  public final TextInputEditText tiePasswordLogin;

  /**
   * FragmentLoginBindingImpl reads this on every click, so replacing the presenter changes where
   * later clicks go.
   */
  @Bindable
  protected LoginPresenter mPresenter;

  /**
   * Parameters arrive in the order the subclass passes them: register button, CPF field, then
   * password field.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button registerButton, TextInputEditText tieCpfLogin, TextInputEditText tiePasswordLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerButton = registerButton;
    this.tieCpfLogin = tieCpfLogin;
    this.tiePasswordLogin = tiePasswordLogin;
  }

  public abstract void setPresenter(@Nullable LoginPresenter presenter);

  @Nullable
  public LoginPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned root view is not
    // added to it.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given a parent's layout params.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_login layout, because the layout id here
    // is fixed.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
