/*
 * Gives typed access to the views of the dialog_add_to_favorites layout, which holds one text
 * field for the favorite's name. Every inflate and bind overload ends in the library's
 * inflateInternal or bind with that layout id. Callers therefore receive the concrete subclass the
 * library builds for the layout. The overloads without a component pass the library's default
 * component.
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
 * Binding for the add-to-favorites dialog content: the name given to the favorite.
 */
public abstract class DialogAddToFavoritesBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it points at the same field for the whole life
   * of the binding.
   */
  @NonNull
  public final TextInputEditText name;

  protected DialogAddToFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  @NonNull
  public static DialogAddToFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddToFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogAddToFavoritesBinding>inflateInternal(inflater, R.layout.dialog_add_to_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAddToFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddToFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogAddToFavoritesBinding>inflateInternal(inflater, R.layout.dialog_add_to_favorites, null, false, component);
  }

  public static DialogAddToFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddToFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the result is then
    // cast down to this type.
    return (DialogAddToFavoritesBinding)bind(component, view, R.layout.dialog_add_to_favorites);
  }
}
