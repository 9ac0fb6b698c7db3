/*
 * Abstract data binding for the item_history layout. It exposes nine views, seven TextViews and
 * the two LinearLayouts refill and row, plus three bindable variables: a Vacancy, a
 * HistoryPresenter and a BindableBoolean named isOpened. The getters return the protected fields
 * directly, while the setters are abstract, so a concrete subclass stores each value and schedules
 * its own rebind. Instances come from the inflate and bind overloads, which resolve to the
 * library's inflateInternal or bind with the item_history layout id.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.quabenix.shared.databinding.BindableBoolean;

import com.belrotia.R;
import com.belrotia.features.history.HistoryPresenter;
import com.belrotia.models.Vacancy;

public abstract class ItemHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView car;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView day;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView originPayment;

  @NonNull
  public final LinearLayout refill;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView street;

  @NonNull
  public final TextView time;

  /**
   * The three bindable fields start null, and each getter returns null until its setter has run.
   */
  @Bindable
  protected Vacancy mVacancy;

  @Bindable
  protected HistoryPresenter mPresenter;

  @Bindable
  protected BindableBoolean mIsOpened;

  protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView car, TextView date, TextView day, TextView duration, TextView originPayment,
      LinearLayout refill, LinearLayout row, TextView street, TextView time) {
    // Views are assigned in parameter order, so a subclass must pass them in exactly that order;
    // since most are TextViews, a swapped pair would compile and bind the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.car = car;
    this.date = date;
    this.day = day;
    this.duration = duration;
    this.originPayment = originPayment;
    this.refill = refill;
    this.row = row;
    this.street = street;
    this.time = time;
  }

  public abstract void setVacancy(@Nullable Vacancy vacancy);

  @Nullable
  public Vacancy getVacancy() {
    return mVacancy;
  }

  public abstract void setPresenter(@Nullable HistoryPresenter presenter);

  @Nullable
  public HistoryPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Callers should set the flag object through this setter rather than the field, so the
   * subclass's rebind step runs.
   */
  public abstract void setIsOpened(@Nullable BindableBoolean isOpened);

  @Nullable
  public BindableBoolean getIsOpened() {
    return mIsOpened;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller places the root.
    return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, null, false, component);
  }

  public static ItemHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the base class builds for the view, and the result is
    // cast to this type.
    return (ItemHistoryBinding)bind(component, view, R.layout.item_history);
  }
}
