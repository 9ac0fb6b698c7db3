/*
 * Declares the views and the one bindable flag of the automatic debit cities screen, and leaves
 * the flag's setter to ActivityMyAutomaticDebitCitiesBindingImpl. Every inflate and bind path ends
 * in ViewDataBinding with the activity_my_automatic_debit_cities layout id, which builds the
 * concrete binding. The overloads without a component fill in DataBindingUtil's default component
 * and forward to the deprecated ones.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotia.R;

/**
 * Binding for the automatic debit cities screen: the city list, or the empty-list notice, and the
 * add button.
 */
public abstract class ActivityMyAutomaticDebitCitiesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnMyautomaticdebitAddcity;

  @NonNull
  public final LinearLayout llayoutMyautomaticdebitWatermarkinfo;

  @NonNull
  public final RecyclerView recyclerviewMyautomaticdebitCitiesenabled;

  @NonNull
  public final Toolbar toolbarAutomaticDebit;

  /**
   * Written by the subclass setter, which also schedules a rebind; assigning the field directly
   * would skip that refresh.
   */
  @Bindable
  protected boolean mIsAutomaticDebitCityListIsEmpty;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes 0.
   */
  protected ActivityMyAutomaticDebitCitiesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnMyautomaticdebitAddcity,
      LinearLayout llayoutMyautomaticdebitWatermarkinfo,
      RecyclerView recyclerviewMyautomaticdebitCitiesenabled, Toolbar toolbarAutomaticDebit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMyautomaticdebitAddcity = btnMyautomaticdebitAddcity;
    this.llayoutMyautomaticdebitWatermarkinfo = llayoutMyautomaticdebitWatermarkinfo;
    this.recyclerviewMyautomaticdebitCitiesenabled = recyclerviewMyautomaticdebitCitiesenabled;
    this.toolbarAutomaticDebit = toolbarAutomaticDebit;
  }

  /**
   * True shows the empty-list notice in place of the city list.
   */
  public abstract void setIsAutomaticDebitCityListIsEmpty(boolean isAutomaticDebitCityListIsEmpty);

  /**
   * Returns the last value set, or false before any set, the default for a boolean field.
   */
  public boolean getIsAutomaticDebitCityListIsEmpty() {
    return mIsAutomaticDebitCityListIsEmpty;
  }

  /**
   * Non-deprecated entry point; the layout is inflated into root and attached only when
   * attachToRoot is true.
   */
  @NonNull
  public static ActivityMyAutomaticDebitCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAutomaticDebitCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAutomaticDebitCitiesBinding>inflateInternal(inflater, R.layout.activity_my_automatic_debit_cities, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAutomaticDebitCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAutomaticDebitCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAutomaticDebitCitiesBinding>inflateInternal(inflater, R.layout.activity_my_automatic_debit_cities, null, false, component);
  }

  /**
   * Binds a view that is already inflated, such as an activity's content view, instead of
   * inflating a new one.
   */
  @NonNull
  public static ActivityMyAutomaticDebitCitiesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyAutomaticDebitCitiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout maps to this binding class; the layout id decides which
    // binding DataBindingUtil creates.
    return (ActivityMyAutomaticDebitCitiesBinding)bind(component, view, R.layout.activity_my_automatic_debit_cities);
  }
}
