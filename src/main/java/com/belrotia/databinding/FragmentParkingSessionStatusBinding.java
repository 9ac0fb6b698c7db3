/*
 * Declares the view fields of the parking session status layout and the static ways to obtain
 * them: inflating fragment_parking_session_status, or binding to a view already inflated from it.
 * A subclass supplies the views to the protected constructor, which stores each one in a final
 * field.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.belrotia.R;
import com.belrotia.shared.widgets.CircularSeekBar;

/**
 * Abstract and declares no layout variables or setters; callers obtain instances through inflate
 * or bind.
 */
public abstract class FragmentParkingSessionStatusBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExtendParking;

  @NonNull
  public final Button btnStopParking;

  @NonNull
  public final CircularSeekBar circularSeekBar;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final FrameLayout framelayoutCircularSeekBar;

  @NonNull
  public final ImageView imgVehicleParkingSession;

  @NonNull
  public final RelativeLayout parkingSessionStatus;

  @NonNull
  public final AppBarLayout parkingSessionStatusToolbarHolder;

  @NonNull
  public final RelativeLayout parkingStatusTimes;

  @NonNull
  public final RecyclerView recyclerviewParkingTimes;

  @NonNull
  public final RelativeLayout relativeLayoutHolder;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbarParkingSessionStatus;

  @NonNull
  public final TextView txtCarName;

  @NonNull
  public final TextView txtCarPlate;

  @NonNull
  public final TextView txtSelectTimeTitle;

  /**
   * _localFieldCount goes to the base class as the number of observed fields. The view arguments
   * are stored exactly as given, with no null checks here.
   */
  protected FragmentParkingSessionStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnExtendParking, Button btnStopParking,
      CircularSeekBar circularSeekBar, TextView currentTime, FrameLayout framelayoutCircularSeekBar,
      ImageView imgVehicleParkingSession, RelativeLayout parkingSessionStatus,
      AppBarLayout parkingSessionStatusToolbarHolder, RelativeLayout parkingStatusTimes,
      RecyclerView recyclerviewParkingTimes, RelativeLayout relativeLayoutHolder,
      ScrollView scrollView, Toolbar toolbarParkingSessionStatus, TextView txtCarName,
      TextView txtCarPlate, TextView txtSelectTimeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExtendParking = btnExtendParking;
    this.btnStopParking = btnStopParking;
    this.circularSeekBar = circularSeekBar;
    this.currentTime = currentTime;
    this.framelayoutCircularSeekBar = framelayoutCircularSeekBar;
    this.imgVehicleParkingSession = imgVehicleParkingSession;
    this.parkingSessionStatus = parkingSessionStatus;
    this.parkingSessionStatusToolbarHolder = parkingSessionStatusToolbarHolder;
    this.parkingStatusTimes = parkingStatusTimes;
    this.recyclerviewParkingTimes = recyclerviewParkingTimes;
    this.relativeLayoutHolder = relativeLayoutHolder;
    this.scrollView = scrollView;
    this.toolbarParkingSessionStatus = toolbarParkingSessionStatus;
    this.txtCarName = txtCarName;
    this.txtCarPlate = txtCarPlate;
    this.txtSelectTimeTitle = txtSelectTimeTitle;
  }

  /**
   * Inflates with the default binding component. When attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentParkingSessionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that pass their own component; the other inflate forms with a parent
   * delegate here.
   */
  @NonNull
  @Deprecated
  public static FragmentParkingSessionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentParkingSessionStatusBinding>inflateInternal(inflater, R.layout.fragment_parking_session_status, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, using the default component.
   */
  @NonNull
  public static FragmentParkingSessionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null as the parent and false for attach, so the inflated root gets no layout parameters
   * from a parent.
   */
  @NonNull
  @Deprecated
  public static FragmentParkingSessionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentParkingSessionStatusBinding>inflateInternal(inflater, R.layout.fragment_parking_session_status, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentParkingSessionStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base class's result, which is looked up against the fragment_parking_session_status
   * layout id.
   */
  @Deprecated
  public static FragmentParkingSessionStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentParkingSessionStatusBinding) bind(component, view, R.layout.fragment_parking_session_status);
  }
}
