/*
 * Declares the typed binding for a vacancy card that wraps an included item_vacancy layout,
 * exposed as itemVacancy. It holds four bindable inputs (user, vacancy, visibility and
 * presentation), with getters here and setters in the concrete subclass, which forwards them to
 * the included binding. Inflate and bind overloads route R.layout.view_vacancy to the
 * ViewDataBinding helpers. A missing component is filled in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.features.shared.VacancyPresentation;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;

public abstract class ViewVacancyBinding extends ViewDataBinding {
  /**
   * Binding of the included layout; the user, vacancy and presentation set here are forwarded to
   * it.
   */
  @NonNull
  public final ItemVacancyBinding itemVacancy;

  @Bindable
  protected User mUser;

  @Bindable
  protected Vacancy mVacancy;

  /**
   * A primitive, so it reads false until setVisible is called.
   */
  @Bindable
  protected boolean mVisible;

  @Bindable
  protected VacancyPresentation mPresentation;

  /**
   * The local field count covers observed fields; the subclass passes 2, for the included binding
   * and the user.
   */
  protected ViewVacancyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemVacancyBinding itemVacancy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemVacancy = itemVacancy;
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

  public abstract void setVisible(boolean visible);

  /**
   * Returns the stored flag, not the root view's current visibility.
   */
  public boolean getVisible() {
    return mVisible;
  }

  public abstract void setPresentation(@Nullable VacancyPresentation presentation);

  @Nullable
  public VacancyPresentation getPresentation() {
    return mPresentation;
  }

  @NonNull
  public static ViewVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewVacancyBinding>inflateInternal(inflater, R.layout.view_vacancy, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVacancyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVacancyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attachToRoot mean the caller attaches the returned root.
    return ViewDataBinding.<ViewVacancyBinding>inflateInternal(inflater, R.layout.view_vacancy, null, false, component);
  }

  public static ViewVacancyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVacancyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewVacancyBinding)bind(component, view, R.layout.view_vacancy);
  }
}
