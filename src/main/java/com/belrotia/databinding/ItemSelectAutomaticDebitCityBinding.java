/*
 * Exposes the city row's check box and the static factories that create its binding from the
 * item_select_automatic_debit_city layout. Inflation goes through ViewDataBinding.inflateInternal,
 * and binding an existing view goes through ViewDataBinding.bind. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). The library picks the concrete subclass for that layout,
 * which passes the check box to the protected constructor to be stored in a final field.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

/**
 * Binding for one selectable city row.
 */
public abstract class ItemSelectAutomaticDebitCityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxAutomaticDebitCity;

  /**
   * Only the check box is stored; the row's root stays reachable through getRoot().
   */
  protected ItemSelectAutomaticDebitCityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkboxAutomaticDebitCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxAutomaticDebitCity = checkboxAutomaticDebitCity;
  }

  @NonNull
  public static ItemSelectAutomaticDebitCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectAutomaticDebitCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the row comes back unattached.
    return ViewDataBinding.<ItemSelectAutomaticDebitCityBinding>inflateInternal(inflater, R.layout.item_select_automatic_debit_city, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectAutomaticDebitCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, for creating a row before a list adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectAutomaticDebitCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectAutomaticDebitCityBinding>inflateInternal(inflater, R.layout.item_select_automatic_debit_city, null, false, component);
  }

  /**
   * Binds a row view that already exists, using the default component.
   */
  @NonNull
  public static ItemSelectAutomaticDebitCityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectAutomaticDebitCityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding class the library builds, which this cast
    // relies on.
    return (ItemSelectAutomaticDebitCityBinding)bind(component, view, R.layout.item_select_automatic_debit_city);
  }
}
