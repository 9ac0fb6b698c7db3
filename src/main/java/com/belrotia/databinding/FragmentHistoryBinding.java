/*
 * Declares the history layout's list and its two empty-state text views, plus static factories
 * that inflate that layout or bind an existing view. It declares no bindable variables, so these
 * views are reached only through the public fields.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotia.R;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView history;

  @NonNull
  public final TextView txtHistoryEmptyParkingSubtitle;

  @NonNull
  public final TextView txtHistoryEmptyParkingTitle;

  /**
   * Parameters arrive in the order the subclass passes them: the list, then the subtitle, then the
   * title.
   */
  protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView history, TextView txtHistoryEmptyParkingSubtitle, TextView txtHistoryEmptyParkingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.history = history;
    this.txtHistoryEmptyParkingSubtitle = txtHistoryEmptyParkingSubtitle;
    this.txtHistoryEmptyParkingTitle = txtHistoryEmptyParkingTitle;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the returned root view is not
    // added to it.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is neither attached nor given a parent's layout params.
    return ViewDataBinding.<FragmentHistoryBinding>inflateInternal(inflater, R.layout.fragment_history, null, false, component);
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_history layout, because the layout id here
    // is fixed.
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
