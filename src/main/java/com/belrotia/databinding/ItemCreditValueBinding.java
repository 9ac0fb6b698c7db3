/*
 * Binds the item_credit_value layout, whose single ToggleButton is exposed as value, and holds the
 * OnToggleItemClickListener that clicks on it are forwarded to. Every static inflate and bind
 * overload ends in the library's inflateInternal or bind with the item_credit_value layout id, and
 * the shorter ones fill in DataBindingUtil's default component. The concrete subclass supplies the
 * listener setter.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.features.credit.buy_credit.OnToggleItemClickListener;

public abstract class ItemCreditValueBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton value;

  /**
   * Read by getToggleListener and written by the concrete subclass's setter, which also marks the
   * binding dirty.
   */
  @Bindable
  protected OnToggleItemClickListener mToggleListener;

  protected ItemCreditValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.value = value;
  }

  public abstract void setToggleListener(@Nullable OnToggleItemClickListener toggleListener);

  @Nullable
  public OnToggleItemClickListener getToggleListener() {
    return mToggleListener;
  }

  @NonNull
  public static ItemCreditValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component to the four-argument overload, so callers without
    // a component get the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreditValueBinding>inflateInternal(inflater, R.layout.item_credit_value, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreditValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null root and attachToRoot false, so the returned view is detached and the
    // caller places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreditValueBinding>inflateInternal(inflater, R.layout.item_credit_value, null, false, component);
  }

  public static ItemCreditValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreditValueBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding by layout id, and the result is cast to this abstract
    // type.
    return (ItemCreditValueBinding)bind(component, view, R.layout.item_credit_value);
  }
}
