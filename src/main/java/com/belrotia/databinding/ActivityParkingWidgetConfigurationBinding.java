/*
 * Declares the view fields of the widget-configuration layout, a binding for an included toolbar
 * layout and a Spinner, plus a bindable reference to the configuring activity. A concrete subclass
 * supplies setActivity. Every inflate and bind overload goes, with DataBindingUtil's default
 * component or a given one, to ViewDataBinding, which builds the binding for
 * R.layout.activity_parking_widget_configuration.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.features.parking.widget.ParkingWidgetConfigurationActivity;

public abstract class ActivityParkingWidgetConfigurationBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding customToolbar;

  @NonNull
  public final Spinner vehicle;

  /**
   * getActivity returns this field, which stays null until it is assigned.
   */
  @Bindable
  protected ParkingWidgetConfigurationActivity mActivity;

  protected ActivityParkingWidgetConfigurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ToolbarBinding customToolbar, Spinner vehicle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customToolbar = customToolbar;
    this.vehicle = vehicle;
  }

  public abstract void setActivity(@Nullable ParkingWidgetConfigurationActivity activity);

  @Nullable
  public ParkingWidgetConfigurationActivity getActivity() {
    return this.mActivity;
  }

  @NonNull
  public static ActivityParkingWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParkingWidgetConfigurationBinding>inflateInternal(inflater, R.layout.activity_parking_widget_configuration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so there are no parent-derived layout params and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingWidgetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityParkingWidgetConfigurationBinding>inflateInternal(inflater, R.layout.activity_parking_widget_configuration, null, false, component);
  }

  @NonNull
  public static ActivityParkingWidgetConfigurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingWidgetConfigurationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.activity_parking_widget_configuration.
    return (ActivityParkingWidgetConfigurationBinding) ViewDataBinding.bind(component, view, R.layout.activity_parking_widget_configuration);
  }
}
