/*
 * Binds the bottom-sheet item layout through AndroidX data binding, exposing its root LinearLayout
 * and its Button as final fields. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with layout item_bottom_sheet. The shorter overloads supply
 * DataBindingUtil's default component, and the concrete binding fills the fields through the
 * protected constructor.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public abstract class ItemBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llinearBottomSheet;

  @NonNull
  public final Button txtItemSheet;

  /**
   * Receives views already located by the concrete binding and stores each one once; they are
   * never reassigned.
   */
  protected ItemBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llinearBottomSheet, Button txtItemSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llinearBottomSheet = llinearBottomSheet;
    this.txtItemSheet = txtItemSheet;
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component argument is the only difference from the three-argument overload, which
   * forwards here with the default.
   */
  @NonNull
  @Deprecated
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBottomSheetBinding>inflateInternal(inflater, R.layout.item_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the returned root carries no layout params from
   * a container.
   */
  @NonNull
  @Deprecated
  public static ItemBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBottomSheetBinding>inflateInternal(inflater, R.layout.item_bottom_sheet, null, false, component);
  }

  public static ItemBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes item_bottom_sheet as the layout expected for the view and casts the result to this
   * type.
   */
  @Deprecated
  public static ItemBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBottomSheetBinding)bind(component, view, R.layout.item_bottom_sheet);
  }
}
