/*
 * Defines the abstract data binding for the fragment_user_data layout. It holds the form's text
 * inputs, check box, labels and register button, plus the included toolbar's binding, all supplied
 * once by a subclass constructor. No bindable variables are declared, so the binding only exposes
 * views. The inflate and bind factories pass the layout id to ViewDataBinding, which builds the
 * concrete binding.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.belrotia.R;

/**
 * Binding for the first registration step: the included toolbar, the user's data fields, the
 * terms check box and the register button.
 */
public abstract class FragmentUserDataBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonFragmentRegister;

  @NonNull
  public final CheckBox checkboxFragmentPrivacyAndTerms;

  @NonNull
  public final TextInputEditText confirmEmail;

  @NonNull
  public final TextInputEditText confirmPassword;

  /**
   * The subclass attaches a mask and a "cpf" type rule to this input.
   */
  @NonNull
  public final TextInputEditText cpf;

  @NonNull
  public final TextInputEditText email;

  @NonNull
  public final TextView labelLayout;

  @NonNull
  public final TextInputEditText lastName;

  @NonNull
  public final LinearLayout linearFormsBox;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputEditText password;

  /**
   * The subclass attaches a mask and a "phone" type rule to this input.
   */
  @NonNull
  public final TextInputEditText phone;

  @NonNull
  public final TextView textViewPrivacyAndTerms;

  /**
   * This is the child binding of the included toolbar layout, not a View.
   */
  @NonNull
  public final ToolbarBinding toolbarContainer;

  /**
   * Most parameters share the type TextInputEditText. If the subclass passed two of them in
   * swapped order, the code would still compile but bind the wrong views, so the order must match
   * exactly.
   */
  protected FragmentUserDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonFragmentRegister, CheckBox checkboxFragmentPrivacyAndTerms,
      TextInputEditText confirmEmail, TextInputEditText confirmPassword, TextInputEditText cpf,
      TextInputEditText email, TextView labelLayout, TextInputEditText lastName,
      LinearLayout linearFormsBox, TextInputEditText name, TextInputEditText password,
      TextInputEditText phone, TextView textViewPrivacyAndTerms, ToolbarBinding toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonFragmentRegister = buttonFragmentRegister;
    this.checkboxFragmentPrivacyAndTerms = checkboxFragmentPrivacyAndTerms;
    this.confirmEmail = confirmEmail;
    this.confirmPassword = confirmPassword;
    this.cpf = cpf;
    this.email = email;
    this.labelLayout = labelLayout;
    this.lastName = lastName;
    this.linearFormsBox = linearFormsBox;
    this.name = name;
    this.password = password;
    this.phone = phone;
    this.textViewPrivacyAndTerms = textViewPrivacyAndTerms;
    this.toolbarContainer = toolbarContainer;
  }

  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete class. attachToRoot decides whether the inflated view is
    // added to root.
    return ViewDataBinding.<FragmentUserDataBinding>inflateInternal(inflater, R.layout.fragment_user_data, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<FragmentUserDataBinding>inflateInternal(inflater, R.layout.fragment_user_data, null, false, component);
  }

  public static FragmentUserDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_user_data layout, because the result is cast to this
    // type.
    return (FragmentUserDataBinding)bind(component, view, R.layout.fragment_user_data);
  }
}
