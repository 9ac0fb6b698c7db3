/*
 * Declares the views and bindable variables of the parking controls layout as an abstract
 * ViewDataBinding. A subclass supplies the setters and the binding work. Views are passed in once
 * through the constructor and exposed as final fields, while variables live in protected @Bindable
 * fields that the getters read back. All static inflate and bind methods resolve to the
 * fragment_parking_controls layout, and the overloads without a component use DataBindingUtil's
 * default component.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.belrotia.R;
import com.belrotia.features.parking.ParkingControlsFragment;
import com.belrotia.features.parking.ParkingControlsFragment.Position;
import com.belrotia.features.parking.ParkingControlsPresenter;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;
import com.belrotia.models.Vehicle;
import com.belrotia.shared.widgets.CircularSeekBar;

public abstract class FragmentParkingControlsBinding extends ViewDataBinding {
  @NonNull
  public final TextView additionalPrice;

  @NonNull
  public final TextView additionalTime;

  @NonNull
  public final CircularSeekBar currentProgress;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ImageButton favorite;

  /**
   * Binding of the included vacancy layout; that layout's own views are reached through this
   * object rather than through fields here.
   */
  @NonNull
  public final ViewVacancyBinding icdVacancy;

  @NonNull
  public final ImageView imageParkingcontrolsCar;

  @NonNull
  public final LinearLayout information;

  @NonNull
  public final LinearLayout llParkingControls;

  @NonNull
  public final GridLayout menu;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final RelativeLayout navigationMenu;

  @NonNull
  public final TextView pricePaid;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView timeStatus;

  @NonNull
  public final TextView txtParkingcontrolsSearchbar;

  /**
   * Object variables start as null and boolean ones as false until their setters run, and each
   * getter returns the field as it stands.
   */
  @Bindable
  protected Position mPosition;

  @Bindable
  protected boolean mIsActive;

  @Bindable
  protected boolean mAllowsParkingRefund;

  @Bindable
  protected boolean mIsExtendingSession;

  @Bindable
  protected User mUser;

  @Bindable
  protected Vacancy mVacancy;

  @Bindable
  protected ParkingControlsFragment mFragment;

  @Bindable
  protected ParkingControlsPresenter mPresenter;

  @Bindable
  protected Vehicle mVehicle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which uses it to size the observable
   * fields it can track; the view arguments are stored unchanged.
   */
  protected FragmentParkingControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView additionalPrice, TextView additionalTime, CircularSeekBar currentProgress,
      TextView currentTime, ImageButton favorite, ViewVacancyBinding icdVacancy,
      ImageView imageParkingcontrolsCar, LinearLayout information, LinearLayout llParkingControls,
      GridLayout menu, ImageButton menuButton, RelativeLayout navigationMenu, TextView pricePaid,
      LinearLayout search, TextView start, TextView timeStatus, TextView txtParkingcontrolsSearchbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalPrice = additionalPrice;
    this.additionalTime = additionalTime;
    this.currentProgress = currentProgress;
    this.currentTime = currentTime;
    this.favorite = favorite;
    this.icdVacancy = icdVacancy;
    this.imageParkingcontrolsCar = imageParkingcontrolsCar;
    this.information = information;
    this.llParkingControls = llParkingControls;
    this.menu = menu;
    this.menuButton = menuButton;
    this.navigationMenu = navigationMenu;
    this.pricePaid = pricePaid;
    this.search = search;
    this.start = start;
    this.timeStatus = timeStatus;
    this.txtParkingcontrolsSearchbar = txtParkingcontrolsSearchbar;
  }

  @Nullable
  public Position getPosition() {
    return mPosition;
  }

  /**
   * Setters are abstract, so writing a variable goes through the concrete subclass, while the
   * getters here only read the protected fields.
   */
  public abstract void setPosition(@Nullable Position position);

  public boolean getIsActive() {
    return mIsActive;
  }

  public abstract void setIsActive(boolean isActive);

  public boolean getAllowsParkingRefund() {
    return mAllowsParkingRefund;
  }

  public abstract void setAllowsParkingRefund(boolean allowsParkingRefund);

  public boolean getIsExtendingSession() {
    return mIsExtendingSession;
  }

  public abstract void setIsExtendingSession(boolean isExtendingSession);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public Vacancy getVacancy() {
    return mVacancy;
  }

  public abstract void setVacancy(@Nullable Vacancy vacancy);

  @Nullable
  public ParkingControlsFragment getFragment() {
    return mFragment;
  }

  public abstract void setFragment(@Nullable ParkingControlsFragment fragment);

  @Nullable
  public ParkingControlsPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable ParkingControlsPresenter presenter);

  @Nullable
  public Vehicle getVehicle() {
    return mVehicle;
  }

  public abstract void setVehicle(@Nullable Vehicle vehicle);

  /**
   * With attachToRoot true the inflated view is added to root; the default component is used.
   */
  @NonNull
  public static FragmentParkingControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_parking_controls and returns its binding, typed by the
    // explicit type argument.
    return ViewDataBinding.<FragmentParkingControlsBinding>inflateInternal(inflater, R.layout.fragment_parking_controls, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentParkingControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentParkingControlsBinding>inflateInternal(inflater, R.layout.fragment_parking_controls, null, false, component);
  }

  @NonNull
  public static FragmentParkingControlsBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentParkingControlsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID is passed so the binding for fragment_parking_controls is created; the cast
    // assumes the view came from that layout.
    return (FragmentParkingControlsBinding)bind(component, view, R.layout.fragment_parking_controls);
  }
}
