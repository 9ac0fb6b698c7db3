/*
 * Exposes the vacancy search screen's refresh container, search field and result list as fields of
 * one binding, with no bindable variables. inflate builds the views from the search vacancies
 * layout, attached to a parent or detached, and bind wraps views already inflated from it. The
 * overloads without a component fill in DataBindingUtil's default. Listeners, adapters and refresh
 * handling are left to the code that holds the binding.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrotia.R;

/**
 * Binding for the vacancy search screen: the search field and the refreshable result list.
 */
public abstract class FragmentSearchVacanciesBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView vacancies;

  /**
   * Arguments come in field order (refresh, search, vacancies), which differs from the slot order
   * the concrete binding uses.
   */
  protected FragmentSearchVacanciesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refresh, EditText search, RecyclerView vacancies) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refresh = refresh;
    this.search = search;
    this.vacancies = vacancies;
  }

  @NonNull
  public static FragmentSearchVacanciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchVacanciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters, but the caller adds the
    // view.
    return ViewDataBinding.<FragmentSearchVacanciesBinding>inflateInternal(inflater, R.layout.fragment_search_vacancies, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchVacanciesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchVacanciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the root view is not attached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentSearchVacanciesBinding>inflateInternal(inflater, R.layout.fragment_search_vacancies, null, false, component);
  }

  public static FragmentSearchVacanciesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchVacanciesBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the search vacancies layout for this cast to hold.
    return (FragmentSearchVacanciesBinding)bind(component, view, R.layout.fragment_search_vacancies);
  }
}
