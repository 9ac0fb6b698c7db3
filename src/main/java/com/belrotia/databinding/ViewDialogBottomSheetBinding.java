/*
 * Holds the bottom-sheet layout's RecyclerView and the static factories for its binding. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload in
 * ViewDataBinding.bind, with view_dialog_bottom_sheet. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The list is the only named field; the root stays
 * reachable through getRoot().
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotia.R;

/**
 * Binding for view_dialog_bottom_sheet: a titled list shown at the bottom of the screen.
 */
public abstract class ViewDialogBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvBottomSheet;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected ViewDialogBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvBottomSheet = rvBottomSheet;
  }

  @NonNull
  public static ViewDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the sheet's root to root; with a null root it has no effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDialogBottomSheetBinding>inflateInternal(inflater, R.layout.view_dialog_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached: the caller must place binding.getRoot() into a window or parent itself.
    return ViewDataBinding.<ViewDialogBottomSheetBinding>inflateInternal(inflater, R.layout.view_dialog_bottom_sheet, null, false, component);
  }

  /**
   * Wraps an existing view, using the default component.
   */
  public static ViewDialogBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDialogBottomSheetBinding)bind(component, view, R.layout.view_dialog_bottom_sheet);
  }
}
