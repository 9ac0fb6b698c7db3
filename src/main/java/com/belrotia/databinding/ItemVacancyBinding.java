/*
 * Declares the typed handle for the item_vacancy layout. It exposes three views from that layout
 * and three bindable variables: user, vacancy and presentation. A subclass implements the setters,
 * which refresh the views. Every inflate and bind overload ends in the data binding library, and
 * the shorter forms fill in the default binding component. Callers therefore get a ready binding
 * whether they inflate fresh views or wrap an existing tree.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.features.shared.VacancyPresentation;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;

public abstract class ItemVacancyBinding extends ViewDataBinding {
  @NonNull
  public final TextView address;

  @NonNull
  public final ImageButton favorite;

  @NonNull
  public final View separator;

  /**
   * Held here for the getters; the subclass setter stores the new value and schedules a rebind.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected Vacancy mVacancy;

  @Bindable
  protected VacancyPresentation mPresentation;

  /**
   * The view arguments arrive already located by the subclass; _localFieldCount tells the base
   * class how many observable objects it may register for change callbacks.
   */
  protected ItemVacancyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView address, ImageButton favorite, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.address = address;
    this.favorite = favorite;
    this.separator = separator;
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

  public abstract void setPresentation(@Nullable VacancyPresentation presentation);

  @Nullable
  public VacancyPresentation getPresentation() {
    return mPresentation;
  }

  @NonNull
  public static ItemVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_vacancy under root, attaching it only when attachToRoot is true, and returns
    // the binding created for that tree.
    return ViewDataBinding.<ItemVacancyBinding>inflateInternal(inflater, R.layout.item_vacancy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the root view
    // somewhere.
    return ViewDataBinding.<ItemVacancyBinding>inflateInternal(inflater, R.layout.item_vacancy, null, false, component);
  }

  @NonNull
  public static ItemVacancyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVacancyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was already inflated from item_vacancy instead of inflating a new
    // one; the cast relies on that layout id.
    return (ItemVacancyBinding)bind(component, view, R.layout.item_vacancy);
  }
}
