/*
 * Declares the typed handle for the item_vehicle layout, with three bindable variables: a
 * showDelete flag, the vehicle and a delete listener. It holds no view references of its own; the
 * subclass keeps the views and implements the setters that refresh them. The inflate and bind
 * overloads follow the usual pattern, and the shorter forms pass the default binding component.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabenix.support.core.listeners.OnClickListener;
import com.belrotia.R;
import com.belrotia.models.Vehicle;

public abstract class ItemVehicleBinding extends ViewDataBinding {
  /**
   * Stays false until setShowDelete is called, since it is a primitive boolean field.
   */
  @Bindable
  protected boolean mShowDelete;

  @Bindable
  protected Vehicle mVehicle;

  /**
   * The listener type comes from the support library imported above, not from android.view.
   */
  @Bindable
  protected OnClickListener mDeleteListener;

  protected ItemVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setShowDelete(boolean showDelete);

  public boolean getShowDelete() {
    return mShowDelete;
  }

  public abstract void setVehicle(@Nullable Vehicle vehicle);

  @Nullable
  public Vehicle getVehicle() {
    return mVehicle;
  }

  public abstract void setDeleteListener(@Nullable OnClickListener deleteListener);

  @Nullable
  public OnClickListener getDeleteListener() {
    return mDeleteListener;
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_vehicle under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, null, false, component);
  }

  @NonNull
  public static ItemVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_vehicle tree; the result is cast to this type.
    return (ItemVehicleBinding)bind(component, view, R.layout.item_vehicle);
  }
}
