/*
 * Abstract base for the credit screen binding: it holds three ToggleButtons, an
 * UntouchableViewPager and a bindable CreditPresenter, and provides static factories over
 * R.layout.fragment_credit. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which call into
 * ViewDataBinding. Subclasses supply setPresenter, which is what fills mPresenter.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.presentation.credit.CreditPresenter;
import com.belrotia.shared.widgets.UntouchableViewPager;

public abstract class FragmentCreditBinding extends ViewDataBinding {
  @NonNull
  public final ToggleButton buyAction;

  @NonNull
  public final ToggleButton extractAction;

  @NonNull
  public final ToggleButton notificationAction;

  @NonNull
  public final UntouchableViewPager pager;

  /**
   * Written by the subclass's setPresenter and null until a presenter is set.
   */
  @Bindable
  protected CreditPresenter mPresenter;

  protected FragmentCreditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton buyAction, ToggleButton extractAction, ToggleButton notificationAction,
      UntouchableViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyAction = buyAction;
    this.extractAction = extractAction;
    this.notificationAction = notificationAction;
    this.pager = pager;
  }

  /**
   * The implementation in FragmentCreditBindingImpl stores the presenter, marks a dirty bit and
   * requests a rebind.
   */
  public abstract void setPresenter(@Nullable CreditPresenter presenter);

  @Nullable
  public CreditPresenter getPresenter() {
    // Returns whatever setPresenter last stored, which may be null.
    return mPresenter;
  }

  @NonNull
  public static FragmentCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The object returned is the binding built for fragment_credit, cast to this base type.
    return ViewDataBinding.<FragmentCreditBinding>inflateInternal(inflater, R.layout.fragment_credit, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<FragmentCreditBinding>inflateInternal(inflater, R.layout.fragment_credit, null, false, component);
  }

  public static FragmentCreditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCreditBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the layout id tells ViewDataBinding which binding to
    // build.
    return (FragmentCreditBinding)bind(component, view, R.layout.fragment_credit);
  }
}
