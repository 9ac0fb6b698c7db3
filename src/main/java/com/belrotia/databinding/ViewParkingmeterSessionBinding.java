/*
 * Declares the typed binding for the parking-meter session card: four TextView references and the
 * bindable session model, whose setter the concrete subclass implements. Inflate overloads pass
 * R.layout.view_parkingmeter_session to ViewDataBinding.inflateInternal, and bind overloads pass
 * it to the base lookup. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * getParkingMeterSession returns whatever the last setter call stored, which may be null.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.presentation.map.ParkingMeterSessionViewModel;

public abstract class ViewParkingmeterSessionBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final TextView address2;

  @NonNull
  public final TextView address3;

  @NonNull
  public final TextView address4;

  @Bindable
  protected ParkingMeterSessionViewModel mParkingMeterSession;

  /**
   * The views arrive already resolved from the subclass's binding array; this constructor only
   * stores them.
   */
  protected ViewParkingmeterSessionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView address, TextView address2, TextView address3,
      TextView address4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.address2 = address2;
    this.address3 = address3;
    this.address4 = address4;
  }

  /**
   * Implementations store the model and schedule a rebind; the text is computed later in
   * executeBindings, not here.
   */
  public abstract void setParkingMeterSession(@Nullable ParkingMeterSessionViewModel parkingMeterSession);

  @Nullable
  public ParkingMeterSessionViewModel getParkingMeterSession() {
    return mParkingMeterSession;
  }

  @NonNull
  public static ViewParkingmeterSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewParkingmeterSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewParkingmeterSessionBinding>inflateInternal(inflater, R.layout.view_parkingmeter_session, root, attachToRoot, component);
  }

  @NonNull
  public static ViewParkingmeterSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewParkingmeterSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot leave attaching the returned root to the caller.
    return ViewDataBinding.<ViewParkingmeterSessionBinding>inflateInternal(inflater, R.layout.view_parkingmeter_session, null, false, component);
  }

  public static ViewParkingmeterSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewParkingmeterSessionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewParkingmeterSessionBinding)bind(component, view, R.layout.view_parkingmeter_session);
  }
}
