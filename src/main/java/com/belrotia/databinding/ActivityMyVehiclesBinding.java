/*
 * Declares the my-vehicles screen's views and its one bindable variable, a MyVehiclesPresenter,
 * and leaves the setter to the concrete subclass. The static inflate and bind overloads all lead
 * to ViewDataBinding with the activity_my_vehicles layout id. When no binding component is given,
 * they pass DataBindingUtil's default component.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.belrotia.R;
import com.belrotia.presentation.myvehicles.MyVehiclesPresenter;

/**
 * Binding for the my-vehicles screen; the add button calls the presenter.
 */
public abstract class ActivityMyVehiclesBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton buttonActivityAdd;

  @NonNull
  public final RecyclerView recyclerviewActivityVehiclelist;

  @NonNull
  public final TextView textviewActivityTitle;

  @NonNull
  public final Toolbar toolbarMyVehicles;

  /**
   * Null until setPresenter is called; getPresenter returns this same reference.
   */
  @Bindable
  protected MyVehiclesPresenter mPresenter;

  /**
   * The view arguments are stored as given; _localFieldCount tells ViewDataBinding how many
   * observable fields the subclass tracks.
   */
  protected ActivityMyVehiclesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton buttonActivityAdd, RecyclerView recyclerviewActivityVehiclelist,
      TextView textviewActivityTitle, Toolbar toolbarMyVehicles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonActivityAdd = buttonActivityAdd;
    this.recyclerviewActivityVehiclelist = recyclerviewActivityVehiclelist;
    this.textviewActivityTitle = textviewActivityTitle;
    this.toolbarMyVehicles = toolbarMyVehicles;
  }

  /**
   * Takes null, as the annotation allows; the concrete binding implements it.
   */
  public abstract void setPresenter(@Nullable MyVehiclesPresenter presenter);

  @Nullable
  public MyVehiclesPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Inflates activity_my_vehicles into root and attaches it only when attachToRoot is true.
   */
  @NonNull
  public static ActivityMyVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own binding component; the non-deprecated overloads route
   * here or to its parentless twin.
   */
  @NonNull
  @Deprecated
  public static ActivityMyVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyVehiclesBinding>inflateInternal(inflater, R.layout.activity_my_vehicles, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root view gets no parent layout params.
   */
  @NonNull
  @Deprecated
  public static ActivityMyVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyVehiclesBinding>inflateInternal(inflater, R.layout.activity_my_vehicles, null, false, component);
  }

  @NonNull
  public static ActivityMyVehiclesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the layout id mapping to this class, which holds when the view came from
   * activity_my_vehicles.
   */
  @NonNull
  @Deprecated
  public static ActivityMyVehiclesBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyVehiclesBinding)bind(component, view, R.layout.activity_my_vehicles);
  }
}
