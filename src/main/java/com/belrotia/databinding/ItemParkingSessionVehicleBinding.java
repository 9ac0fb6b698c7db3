/*
 * Declares the typed view fields of the parking-session vehicle row and the static factories that
 * create its binding. Every inflate overload funnels into ViewDataBinding.inflateInternal with the
 * item_parking_session_vehicle layout, and every bind overload into ViewDataBinding.bind with the
 * same layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * The library constructs the concrete subclass and hands each found view to the protected
 * constructor.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public abstract class ItemParkingSessionVehicleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgVehicle;

  @NonNull
  public final LinearLayout llayout;

  @NonNull
  public final LinearLayout llayoutItemVehicle;

  @NonNull
  public final TextView txtVehicleModel;

  @NonNull
  public final TextView txtVehiclePlate;

  /**
   * Parameters arrive in alphabetical field order, not layout order. The subclass must pass each
   * view into the matching position: llayout and llayoutItemVehicle are both LinearLayouts, and
   * the two text views share a type, so a swap would still compile.
   */
  protected ItemParkingSessionVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgVehicle, LinearLayout llayout, LinearLayout llayoutItemVehicle, TextView txtVehicleModel, TextView txtVehiclePlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgVehicle = imgVehicle;
    this.llayout = llayout;
    this.llayoutItemVehicle = llayoutItemVehicle;
    this.txtVehicleModel = txtVehicleModel;
    this.txtVehiclePlate = txtVehiclePlate;
  }

  /**
   * Returns a binding whose root is added to root when attachToRoot is true. When root is non-null
   * it also supplies layout params.
   */
  @NonNull
  public static ItemParkingSessionVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingSessionVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemParkingSessionVehicleBinding>inflateInternal(inflater, R.layout.item_parking_session_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemParkingSessionVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParkingSessionVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated view is never attached, so the caller must add binding.getRoot()
    // to a hierarchy itself.
    return ViewDataBinding.<ItemParkingSessionVehicleBinding>inflateInternal(inflater, R.layout.item_parking_session_vehicle, null, false, component);
  }

  /**
   * Wraps a row view that already exists, using the default component.
   */
  public static ItemParkingSessionVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemParkingSessionVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemParkingSessionVehicleBinding)bind(component, view, R.layout.item_parking_session_vehicle);
  }
}
