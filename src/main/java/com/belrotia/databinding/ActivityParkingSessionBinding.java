/*
 * Declares the typed view fields and bindable state of the parking-session screen, and leaves the
 * setters to a concrete subclass that decides how the state turns into view changes. The
 * constructor receives every view already resolved and passes the root and a count of observable
 * fields to ViewDataBinding. Every inflate and bind overload routes, with DataBindingUtil's
 * default component or a given one, into ViewDataBinding, which creates the binding for
 * R.layout.activity_parking_session. Callers then set the four flags and the presenter, and the
 * getters return what those setters stored.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrotia.R;
import com.belrotia.features.parkingsession.ParkingSessionPresenter;

public abstract class ActivityParkingSessionBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSectors;

  @NonNull
  public final Button btnStartParking;

  @NonNull
  public final FloatingActionButton buttonActivityAdd;

  @NonNull
  public final AppBarLayout parkingSessionToolbarHolder;

  @NonNull
  public final RadioButton rbCashbackParkingSession;

  @NonNull
  public final RadioButton rbCreditsParkingSession;

  @NonNull
  public final RecyclerView recyclerviewParkingTimes;

  @NonNull
  public final RecyclerView recyclerviewVehicles;

  @NonNull
  public final RadioGroup rgPaymentOptionsParkingSession;

  @NonNull
  public final ScrollView scrollViewStartParking;

  @NonNull
  public final Toolbar toolbarParkingSession;

  @NonNull
  public final TextView txtChooseVehicle;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCityTypeparking;

  @NonNull
  public final TextView txtPaymentMethodsParkingSession;

  @NonNull
  public final TextView txtSelectPaymentOptionInfo;

  @NonNull
  public final TextView txtSelectTime;

  @NonNull
  public final TextView txtWarningInfo;

  @Bindable
  protected boolean mIsBtnStartEnable;

  @Bindable
  protected boolean mIsBtnSectorsEnable;

  @Bindable
  protected boolean mVehicleCanBeParked;

  @Bindable
  protected boolean mHasOnlyOneSector;

  /**
   * Nullable, matching the nullable setPresenter parameter and getPresenter result.
   */
  @Bindable
  protected ParkingSessionPresenter mPresenter;

  protected ActivityParkingSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSectors, Button btnStartParking, FloatingActionButton buttonActivityAdd,
      AppBarLayout parkingSessionToolbarHolder, RadioButton rbCashbackParkingSession,
      RadioButton rbCreditsParkingSession, RecyclerView recyclerviewParkingTimes,
      RecyclerView recyclerviewVehicles, RadioGroup rgPaymentOptionsParkingSession,
      ScrollView scrollViewStartParking, Toolbar toolbarParkingSession, TextView txtChooseVehicle,
      TextView txtCity, TextView txtCityTypeparking, TextView txtPaymentMethodsParkingSession,
      TextView txtSelectPaymentOptionInfo, TextView txtSelectTime, TextView txtWarningInfo) {
    // _localFieldCount is the number of observable fields the binding tracks and goes straight to
    // the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSectors = btnSectors;
    this.btnStartParking = btnStartParking;
    this.buttonActivityAdd = buttonActivityAdd;
    this.parkingSessionToolbarHolder = parkingSessionToolbarHolder;
    this.rbCashbackParkingSession = rbCashbackParkingSession;
    this.rbCreditsParkingSession = rbCreditsParkingSession;
    this.recyclerviewParkingTimes = recyclerviewParkingTimes;
    this.recyclerviewVehicles = recyclerviewVehicles;
    this.rgPaymentOptionsParkingSession = rgPaymentOptionsParkingSession;
    this.scrollViewStartParking = scrollViewStartParking;
    this.toolbarParkingSession = toolbarParkingSession;
    this.txtChooseVehicle = txtChooseVehicle;
    this.txtCity = txtCity;
    this.txtCityTypeparking = txtCityTypeparking;
    this.txtPaymentMethodsParkingSession = txtPaymentMethodsParkingSession;
    this.txtSelectPaymentOptionInfo = txtSelectPaymentOptionInfo;
    this.txtSelectTime = txtSelectTime;
    this.txtWarningInfo = txtWarningInfo;
  }

  /**
   * Abstract so the concrete binding decides which views each value affects and how the refresh is
   * scheduled.
   */
  public abstract void setIsBtnStartEnable(boolean isBtnStartEnable);

  public abstract void setIsBtnSectorsEnable(boolean isBtnSectorsEnable);

  public abstract void setVehicleCanBeParked(boolean vehicleCanBeParked);

  public abstract void setHasOnlyOneSector(boolean hasOnlyOneSector);

  public abstract void setPresenter(@Nullable ParkingSessionPresenter presenter);

  /**
   * Returns the value last stored by setIsBtnStartEnable, or false before any call because an
   * unset boolean field defaults to false.
   */
  public boolean getIsBtnStartEnable() {
    return this.mIsBtnStartEnable;
  }

  public boolean getIsBtnSectorsEnable() {
    return this.mIsBtnSectorsEnable;
  }

  public boolean getVehicleCanBeParked() {
    return this.mVehicleCanBeParked;
  }

  public boolean getHasOnlyOneSector() {
    return this.mHasOnlyOneSector;
  }

  @Nullable
  public ParkingSessionPresenter getPresenter() {
    return this.mPresenter;
  }

  @NonNull
  public static ActivityParkingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent, so binding adapters registered on it
    // take part in this binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching only when attachToRoot is true, and
    // returns the binding object built for that layout.
    return ViewDataBinding.<ActivityParkingSessionBinding>inflateInternal(inflater, R.layout.activity_parking_session, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityParkingSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root view carries no
    // parent-derived layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityParkingSessionBinding>inflateInternal(inflater, R.layout.activity_parking_session, null, false, component);
  }

  @NonNull
  public static ActivityParkingSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityParkingSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of R.layout.activity_parking_session, because
    // ViewDataBinding.bind picks the binding class from that layout id.
    return (ActivityParkingSessionBinding) ViewDataBinding.bind(component, view, R.layout.activity_parking_session);
  }
}
