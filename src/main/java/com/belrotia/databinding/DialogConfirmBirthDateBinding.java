/*
 * Gives typed access to the dialog_confirm_birth_date layout, whose one exposed view is the birth
 * date text field. The inflate and bind overloads differ only in whether the caller supplies a
 * binding component. All of them reach the library's inflateInternal or bind with the
 * dialog_confirm_birth_date id, and the library supplies the concrete subclass that fills the
 * field.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.belrotia.R;

/**
 * Binding for the birth date confirmation shown before a debt payment.
 */
public abstract class DialogConfirmBirthDateBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so any text read from it always comes from the same
   * view.
   */
  @NonNull
  public final TextInputEditText edtConfirmBirthDate;

  protected DialogConfirmBirthDateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText edtConfirmBirthDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtConfirmBirthDate = edtConfirmBirthDate;
  }

  @NonNull
  public static DialogConfirmBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBirthDateBinding>inflateInternal(inflater, R.layout.dialog_confirm_birth_date, root, attachToRoot, component);
  }

  @NonNull
  public static DialogConfirmBirthDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBirthDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogConfirmBirthDateBinding>inflateInternal(inflater, R.layout.dialog_confirm_birth_date, null, false, component);
  }

  @NonNull
  public static DialogConfirmBirthDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConfirmBirthDateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the library's result. It holds because the dialog_confirm_birth_date id
    // makes the library build this binding's subclass.
    return (DialogConfirmBirthDateBinding)bind(component, view, R.layout.dialog_confirm_birth_date);
  }
}
