/*
 * Declares the data-binding holder for the fragment_vehicle layout. It exposes the nested
 * vehicle-editor binding, the save button and the nested toolbar binding, and keeps the bindable
 * vehicle and presenter values whose setters a concrete subclass supplies. Callers get an instance
 * through the static inflate or bind factories, which all resolve to the same layout resource and
 * use the default binding component when none is given.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.features.authentication.register.VehiclePresenter;
import com.belrotia.models.Vehicle;

public abstract class FragmentVehicleBinding extends ViewDataBinding {
  @NonNull
  public final DialogVehicleEditorBinding editor;

  @NonNull
  public final Button saveVehicle;

  @NonNull
  public final ToolbarBinding toolbarContainer;

  /**
   * Written by the subclass setter and returned unchanged by getVehicle; null is allowed and means
   * no vehicle is bound.
   */
  @Bindable
  protected Vehicle mVehicle;

  /**
   * The subclass reads this at click time, so it can be set or replaced after inflation.
   */
  @Bindable
  protected VehiclePresenter mPresenter;

  protected FragmentVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DialogVehicleEditorBinding editor, Button saveVehicle, ToolbarBinding toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editor = editor;
    this.saveVehicle = saveVehicle;
    this.toolbarContainer = toolbarContainer;
  }

  public abstract void setVehicle(@Nullable Vehicle vehicle);

  @Nullable
  public Vehicle getVehicle() {
    return mVehicle;
  }

  public abstract void setPresenter(@Nullable VehiclePresenter presenter);

  @Nullable
  public VehiclePresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so attachToRoot is still
    // applied against root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleBinding>inflateInternal(inflater, R.layout.fragment_vehicle, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that passes a null parent and false, so the returned root is not
    // attached to anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleBinding>inflateInternal(inflater, R.layout.fragment_vehicle, null, false, component);
  }

  public static FragmentVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_vehicle, whose layout id is handed to
    // the base bind.
    return (FragmentVehicleBinding)bind(component, view, R.layout.fragment_vehicle);
  }
}
