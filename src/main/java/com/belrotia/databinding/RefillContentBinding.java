/*
 * Declares the data-binding class for the refill row layout and exposes its date, from, marker and
 * value views as final fields. It declares no bindable variables, so callers fill the views
 * directly. The inflate and bind overloads all delegate to the ViewDataBinding helpers with layout
 * refill_content and add the default binding component when none is given.
 * RefillContentBindingImpl supplies the concrete instance.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public abstract class RefillContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView from;

  @NonNull
  public final ImageView marker;

  @NonNull
  public final TextView value;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because no observable
   * fields are watched.
   */
  protected RefillContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView date, TextView from, ImageView marker, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.from = from;
    this.marker = marker;
    this.value = value;
  }

  @NonNull
  public static RefillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The helper inflates refill_content and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<RefillContentBinding>inflateInternal(inflater, R.layout.refill_content, root, attachToRoot, component);
  }

  @NonNull
  public static RefillContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefillContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RefillContentBinding>inflateInternal(inflater, R.layout.refill_content, null, false, component);
  }

  public static RefillContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefillContentBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires the view to come from refill_content; the helper's result is cast back to this
    // type.
    return (RefillContentBinding)bind(component, view, R.layout.refill_content);
  }
}
