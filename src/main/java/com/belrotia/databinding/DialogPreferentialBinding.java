/*
 * Gives typed access to four views of the dialog_preferential layout: a confirm checkbox, an error
 * message text, and an image with its text. The inflate and bind overloads all reach the library's
 * inflateInternal or bind with the dialog_preferential id. The ones without a component use the
 * library's default. The library supplies the concrete subclass that assigns the fields.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public abstract class DialogPreferentialBinding extends ViewDataBinding {
  /**
   * All four fields are final and set once in the constructor, so each refers to one view for the
   * life of the binding.
   */
  @NonNull
  public final CheckBox confirm;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView imgSpecialDialog;

  @NonNull
  public final TextView txtSpecialDialog;

  /**
   * Parameter order is confirm, errorMessage, imgSpecialDialog, txtSpecialDialog, and the subclass
   * must match it when passing mapped views.
   */
  protected DialogPreferentialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox confirm, TextView errorMessage, ImageView imgSpecialDialog, TextView txtSpecialDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.errorMessage = errorMessage;
    this.imgSpecialDialog = imgSpecialDialog;
    this.txtSpecialDialog = txtSpecialDialog;
  }

  @NonNull
  public static DialogPreferentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreferentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogPreferentialBinding>inflateInternal(inflater, R.layout.dialog_preferential, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPreferentialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPreferentialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPreferentialBinding>inflateInternal(inflater, R.layout.dialog_preferential, null, false, component);
  }

  public static DialogPreferentialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPreferentialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding the library builds, which is then cast to this type.
    return (DialogPreferentialBinding)bind(component, view, R.layout.dialog_preferential);
  }
}
