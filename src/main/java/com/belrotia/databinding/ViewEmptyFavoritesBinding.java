/*
 * Provides the typed entry points for the empty-favorites layout. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.view_empty_favorites, and each bind overload ends
 * in the base bind lookup for the same layout. The overloads without a component argument fill it
 * in from DataBindingUtil.getDefaultComponent(), so callers normally use those. The class has no
 * views or variables of its own; its state lives in the concrete subclass the framework returns.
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

public abstract class ViewEmptyFavoritesBinding extends ViewDataBinding {
  /**
   * Passes the local field count straight to ViewDataBinding; the subclass shown passes 0 because
   * this layout observes nothing.
   */
  protected ViewEmptyFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewEmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyFavoritesBinding>inflateInternal(inflater, R.layout.view_empty_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is null and attachToRoot is false, so the caller must add the
    // returned root view to a hierarchy itself.
    return ViewDataBinding.<ViewEmptyFavoritesBinding>inflateInternal(inflater, R.layout.view_empty_favorites, null, false, component);
  }

  public static ViewEmptyFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base lookup returning the binding created for
    // R.layout.view_empty_favorites.
    return (ViewEmptyFavoritesBinding)bind(component, view, R.layout.view_empty_favorites);
  }
}
