/*
 * Declares the binding for the automatic debit city selection screen. It exposes the save button,
 * the available cities list and the toolbar, and it holds a fragment reference that the concrete
 * subclass consults on save clicks. inflate builds the views from the select automatic debit
 * cities layout, under a parent or detached, and bind wraps views already inflated from it.
 * Overloads without a component pass DataBindingUtil's default component, and the ones that take a
 * component are marked deprecated.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotia.R;
import com.belrotia.features.automaticdebit.selectautomaticdebitcities.SelectAutomaticDebitCitiesFragment;

/**
 * Binding for the list of cities that can get automatic debit; the save button calls the fragment.
 */
public abstract class FragmentSelectAutomaticDebitCitiesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSaveData;

  @NonNull
  public final RecyclerView recyclerviewAvailableCities;

  @NonNull
  public final Toolbar toolbarSelectCities;

  /**
   * Written by the concrete setFragment. getFragment returns it as last set, and it is null until
   * then.
   */
  @Bindable
  protected SelectAutomaticDebitCitiesFragment mFragment;

  protected FragmentSelectAutomaticDebitCitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSaveData, RecyclerView recyclerviewAvailableCities,
      Toolbar toolbarSelectCities) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveData = btnSaveData;
    this.recyclerviewAvailableCities = recyclerviewAvailableCities;
    this.toolbarSelectCities = toolbarSelectCities;
  }

  /**
   * The concrete class implements this, and it also marks a dirty bit and notifies property id 17.
   */
  public abstract void setFragment(@Nullable SelectAutomaticDebitCitiesFragment fragment);

  @Nullable
  public SelectAutomaticDebitCitiesFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentSelectAutomaticDebitCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAutomaticDebitCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // true attaches the inflated views to root, while false uses root only for layout parameters.
    return ViewDataBinding.<FragmentSelectAutomaticDebitCitiesBinding>inflateInternal(inflater, R.layout.fragment_select_automatic_debit_cities, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectAutomaticDebitCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAutomaticDebitCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller adds the root view.
    return ViewDataBinding.<FragmentSelectAutomaticDebitCitiesBinding>inflateInternal(inflater, R.layout.fragment_select_automatic_debit_cities, null, false, component);
  }

  @NonNull
  public static FragmentSelectAutomaticDebitCitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectAutomaticDebitCitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so view must be the root of this layout.
    return (FragmentSelectAutomaticDebitCitiesBinding)bind(component, view, R.layout.fragment_select_automatic_debit_cities);
  }
}
