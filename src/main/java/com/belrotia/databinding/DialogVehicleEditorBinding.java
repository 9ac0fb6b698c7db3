/*
 * Declares the vehicle editor layout's view fields and its two bindable variables, plus static
 * factories that inflate that layout or bind an existing view. The variable setters are abstract
 * and left to a subclass. The getters only return the stored fields.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.models.Vehicle;

/**
 * Binding for the vehicle editor: type spinner, model and plate fields kept in step with the
 * bound vehicle, and an info message shown when showMessage is true.
 */
public abstract class DialogVehicleEditorBinding extends ViewDataBinding {
  @NonNull
  public final TextView message;

  @NonNull
  public final EditText model;

  @NonNull
  public final EditText plate;

  @NonNull
  public final Spinner type;

  @NonNull
  public final ImageView vehicleIcon;

  @Bindable
  protected boolean mShowMessage;

  @Bindable
  protected Vehicle mVehicle;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; it goes straight to
   * ViewDataBinding.
   */
  protected DialogVehicleEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView message, EditText model, EditText plate, Spinner type, ImageView vehicleIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.message = message;
    this.model = model;
    this.plate = plate;
    this.type = type;
    this.vehicleIcon = vehicleIcon;
  }

  public abstract void setShowMessage(boolean showMessage);

  /**
   * This returns the last value stored by the setter, not anything read back from the views.
   */
  public boolean getShowMessage() {
    return mShowMessage;
  }

  public abstract void setVehicle(@Nullable Vehicle vehicle);

  @Nullable
  public Vehicle getVehicle() {
    // This is null until a vehicle is set, and again after setVehicle(null).
    return mVehicle;
  }

  @NonNull
  public static DialogVehicleEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVehicleEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned binding's root
    // view is not added to it.
    return ViewDataBinding.<DialogVehicleEditorBinding>inflateInternal(inflater, R.layout.dialog_vehicle_editor, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVehicleEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVehicleEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given a parent's layout params.
    return ViewDataBinding.<DialogVehicleEditorBinding>inflateInternal(inflater, R.layout.dialog_vehicle_editor, null, false, component);
  }

  public static DialogVehicleEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVehicleEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated dialog_vehicle_editor layout, because the layout id
    // passed here is fixed.
    return (DialogVehicleEditorBinding)bind(component, view, R.layout.dialog_vehicle_editor);
  }
}
