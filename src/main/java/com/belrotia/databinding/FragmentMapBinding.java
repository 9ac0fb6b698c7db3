/*
 * Declares the typed handle for the fragment_map layout. It holds three public view references,
 * set once in the constructor, and four bindable values that a subclass stores through its
 * abstract setters. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_map, and bind wraps a view already inflated from that layout. Each getter
 * returns the last value its setter stored, and null before any setter has run.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.features.map.MapPresenter;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;
import com.belrotia.presentation.map.ParkingMeterSessionViewModel;

/**
 * Binding for the map screen: the search bar, the vehicle plate spinner and the street parking
 * meter session card, shown while a session is set.
 */
public abstract class FragmentMapBinding extends ViewDataBinding {
  /**
   * This is the binding of the included session card, not a plain View. Its root is the view whose
   * visibility the subclass toggles.
   */
  @NonNull
  public final ViewParkingmeterSessionBinding idcParkingmeterSession;

  @NonNull
  public final TextView txtMapSearchbar;

  @NonNull
  public final Spinner vehiclePlate;

  /**
   * Store this value through setParkingMeterSession, not through the field. The setter also marks
   * a dirty bit and requests a rebind, which a direct write skips, so the card would keep showing
   * the old session.
   */
  @Bindable
  protected ParkingMeterSessionViewModel mParkingMeterSession;

  @Bindable
  protected MapPresenter mPresenter;

  @Bindable
  protected User mUser;

  @Bindable
  protected Vacancy mVacancy;

  /**
   * _localFieldCount sizes the table of fields ViewDataBinding observes. The caller has already
   * located the views, so this constructor only stores them.
   */
  protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewParkingmeterSessionBinding idcParkingmeterSession, TextView txtMapSearchbar,
      Spinner vehiclePlate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idcParkingmeterSession = idcParkingmeterSession;
    this.txtMapSearchbar = txtMapSearchbar;
    this.vehiclePlate = vehiclePlate;
  }

  /**
   * The implementation must set its dirty bit and request a rebind. Storing the value alone would
   * not update the card.
   */
  public abstract void setParkingMeterSession(@Nullable ParkingMeterSessionViewModel parkingMeterSession);

  @Nullable
  public ParkingMeterSessionViewModel getParkingMeterSession() {
    return mParkingMeterSession;
  }

  public abstract void setPresenter(@Nullable MapPresenter presenter);

  @Nullable
  public MapPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setVacancy(@Nullable Vacancy vacancy);

  @Nullable
  public Vacancy getVacancy() {
    return mVacancy;
  }

  /**
   * As with LayoutInflater, passing true for attachToRoot adds the inflated root to root. With a
   * null root nothing is attached.
   */
  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the XML root's layout params are not resolved against a container,
    // and the caller attaches the view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
  }

  /**
   * Uses the same default component as the short inflate forms, so every path binds with the same
   * component.
   */
  public static FragmentMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for R.layout.fragment_map.
    return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
  }
}
