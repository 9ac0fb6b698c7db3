/*
 * Declares the four view handles and two bindable values for one vehicle list row. It also
 * provides static methods that inflate the item_my_vehicle layout or bind an existing view of it.
 * A subclass supplies the views through the constructor and implements both setters; the getters
 * return the protected fields those setters fill, which stay null until set.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabenix.support.core.listeners.OnClickListener;
import com.belrotia.R;
import com.belrotia.models.Vehicle;

public abstract class ItemMyVehicleBinding extends ViewDataBinding {
  @NonNull
    public final ImageButton imagembuttonItemDelete;
  @NonNull
    public final ImageView imagemviewItemVehicle;
  @NonNull
    public final TextView textviewItemModel;
  @NonNull
    public final TextView textviewItemPlate;

  /**
   * The vehicle whose model and upper-cased plate fill the two text views; the delete button's
   * click passes this value to mDeleteListener.
   */
  @Bindable
  protected Vehicle mMyVehicle;

  /**
   * The receiver of delete clicks. If it is unset, those clicks are ignored.
   */
  @Bindable
  protected OnClickListener mDeleteListener;

  protected ItemMyVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imagembuttonItemDelete, ImageView imagemviewItemVehicle, TextView textviewItemModel,
      TextView textviewItemPlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imagembuttonItemDelete = imagembuttonItemDelete;
    this.imagemviewItemVehicle = imagemviewItemVehicle;
    this.textviewItemModel = textviewItemModel;
    this.textviewItemPlate = textviewItemPlate;
  }

  public abstract void setMyVehicle(@Nullable Vehicle myVehicle);

  @Nullable
  public Vehicle getMyVehicle() {
    return mMyVehicle;
  }

  public abstract void setDeleteListener(@Nullable OnClickListener deleteListener);

  @Nullable
  public OnClickListener getDeleteListener() {
    return mDeleteListener;
  }

  @NonNull
  public static ItemMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component. With attachToRoot false, root only supplies layout
    // parameters and the row is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemMyVehicleBinding>inflateInternal(inflater, R.layout.item_my_vehicle, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMyVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attach: the returned root view stays detached until the caller adds it
    // somewhere.
    return ViewDataBinding.<ItemMyVehicleBinding>inflateInternal(inflater, R.layout.item_my_vehicle, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMyVehicleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyVehicleBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Resolves the binding for view against item_my_vehicle and narrows it to this type.
    return (ItemMyVehicleBinding)bind(bindingComponent, view, R.layout.item_my_vehicle);
  }
}
