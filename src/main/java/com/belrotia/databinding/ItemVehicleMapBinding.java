/*
 * Declares the data-binding contract for the vehicle map item: two bound views plus three bindable
 * variables, a vehicle, a show-delete flag and a delete listener. The setters are abstract and the
 * getters read the protected fields those setters store into, so ItemVehicleMapBindingImpl decides
 * which changes trigger a rebind. Every inflate and bind overload ends in the ViewDataBinding
 * helpers with layout item_vehicle_map and uses the default binding component unless one is
 * passed.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabenix.support.core.listeners.OnClickListener;
import com.belrotia.R;
import com.belrotia.models.Vehicle;

public abstract class ItemVehicleMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageParkingcontrolsCar;

  @NonNull
  public final LinearLayout vehicleContainer;

  /**
   * getShowDelete returns whatever setShowDelete last stored, and false before any call.
   */
  @Bindable
  protected boolean mShowDelete;

  /**
   * Null until setVehicle is called; the subclass treats a null vehicle as having no plate and no
   * type.
   */
  @Bindable
  protected Vehicle mVehicle;

  @Bindable
  protected OnClickListener mDeleteListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass passes 0 because it watches no
   * observable fields.
   */
  protected ItemVehicleMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageParkingcontrolsCar, LinearLayout vehicleContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageParkingcontrolsCar = imageParkingcontrolsCar;
    this.vehicleContainer = vehicleContainer;
  }

  public abstract void setShowDelete(boolean showDelete);

  public boolean getShowDelete() {
    return this.mShowDelete;
  }

  public abstract void setVehicle(@Nullable Vehicle vehicle);

  @Nullable
  public Vehicle getVehicle() {
    return this.mVehicle;
  }

  public abstract void setDeleteListener(@Nullable OnClickListener deleteListener);

  @Nullable
  public OnClickListener getDeleteListener() {
    return this.mDeleteListener;
  }

  @NonNull
  public static ItemVehicleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the helper adds the view to root; the result is typed as this
    // binding.
    return ViewDataBinding.<ItemVehicleMapBinding>inflateInternal(inflater, R.layout.item_vehicle_map, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleMapBinding>inflateInternal(inflater, R.layout.item_vehicle_map, null, false, component);
  }

  public static ItemVehicleMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVehicleMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_vehicle_map; the layout id selects which
    // binding is created for the view.
    return (ItemVehicleMapBinding)bind(component, view, R.layout.item_vehicle_map);
  }
}
