/*
 * Declares the fields of a parking session's time-and-price row and the static factories that
 * create its binding. Four inflate overloads and two bind overloads all resolve to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with item_times_parking_session. The
 * shorter ones supply DataBindingUtil.getDefaultComponent(). The root RelativeLayout is exposed as
 * rlayoutTimePriceItem alongside the two text views.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public abstract class ItemTimesParkingSessionBinding extends ViewDataBinding {
  /**
   * The row's root, the same view getRoot() returns, since the subclass passes slot 0 here.
   */
  @NonNull
  public final RelativeLayout rlayoutTimePriceItem;

  @NonNull
  public final TextView txtPrices;

  @NonNull
  public final TextView txtTime;

  /**
   * txtPrices comes before txtTime here, while the layout ids put time first. Both are TextViews,
   * so the subclass must match them by position.
   */
  protected ItemTimesParkingSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlayoutTimePriceItem, TextView txtPrices, TextView txtTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlayoutTimePriceItem = rlayoutTimePriceItem;
    this.txtPrices = txtPrices;
    this.txtTime = txtTime;
  }

  @NonNull
  public static ItemTimesParkingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root when attachToRoot is true; a null root leaves the row unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimesParkingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimesParkingSessionBinding>inflateInternal(inflater, R.layout.item_times_parking_session, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimesParkingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTimesParkingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: without a parent, the root's layout_ attributes are not applied.
    return ViewDataBinding.<ItemTimesParkingSessionBinding>inflateInternal(inflater, R.layout.item_times_parking_session, null, false, component);
  }

  /**
   * Wraps an existing row view, using the default component.
   */
  public static ItemTimesParkingSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimesParkingSessionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTimesParkingSessionBinding)bind(component, view, R.layout.item_times_parking_session);
  }
}
