/*
 * Abstract base for the buy-credit screen binding: it holds the buy button, the myBalance text and
 * the values list. It also exposes static factories that inflate or bind
 * R.layout.fragment_buy_credit. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those hand the work to
 * ViewDataBinding.inflateInternal or bind, and the result is cast to this type.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotia.R;

public abstract class FragmentBuyCreditBinding extends ViewDataBinding {
  @NonNull
  public final Button buy;

  @NonNull
  public final TextView myBalance;

  @NonNull
  public final RecyclerView values;

  /**
   * Called by a subclass with the views it found; _localFieldCount is the number of observable
   * fields that subclass tracks.
   */
  protected FragmentBuyCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buy, TextView myBalance, RecyclerView values) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buy = buy;
    this.myBalance = myBalance;
    this.values = values;
  }

  @NonNull
  public static FragmentBuyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuyCreditBinding>inflateInternal(inflater, R.layout.fragment_buy_credit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBuyCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBuyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root with no attaching, so the caller must place the returned view itself.
    return ViewDataBinding.<FragmentBuyCreditBinding>inflateInternal(inflater, R.layout.fragment_buy_credit, null, false, component);
  }

  public static FragmentBuyCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentBuyCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is given this layout id to build the matching binding, which is then
    // cast to this base type.
    return (FragmentBuyCreditBinding)bind(component, view, R.layout.fragment_buy_credit);
  }
}
