/*
 * Gives typed inflate and bind entry points for the marker layout R.layout.view_vago_marker, which
 * has no views or variables of its own. Each overload funnels into ViewDataBinding.inflateInternal
 * or the base bind lookup. Those that lack a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public abstract class ViewVagoMarkerBinding extends ViewDataBinding {
  /**
   * The local field count goes straight to ViewDataBinding; the shown subclass passes 0 because
   * nothing is observed.
   */
  protected ViewVagoMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewVagoMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVagoMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVagoMarkerBinding>inflateInternal(inflater, R.layout.view_vago_marker, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVagoMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVagoMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot return the root detached, and the caller adds it.
    return ViewDataBinding.<ViewVagoMarkerBinding>inflateInternal(inflater, R.layout.view_vago_marker, null, false, component);
  }

  public static ViewVagoMarkerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVagoMarkerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewVagoMarkerBinding)bind(component, view, R.layout.view_vago_marker);
  }
}
