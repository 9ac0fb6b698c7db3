/*
 * Defines the abstract data binding for the fragment_tutorial layout. It holds the five understand
 * buttons, which a subclass constructor supplies once, and the observable step variable. The
 * inflate and bind factories hand the layout id to ViewDataBinding, which builds the concrete
 * binding. setStep is left to the subclass, which registers a listener on the ObservableInt.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

/**
 * Binding for the tutorial overlay: one panel per step, shown while step holds its number, each
 * with its own understand button.
 */
public abstract class FragmentTutorialBinding extends ViewDataBinding {
  /**
   * Each understand button, numbered 1 to 5, sits inside the panel with the same number.
   */
  @NonNull
  public final Button understand1;

  @NonNull
  public final Button understand2;

  @NonNull
  public final Button understand3;

  @NonNull
  public final Button understand4;

  @NonNull
  public final Button understand5;

  /**
   * This may be null. The getter returns the field as it is, and the subclass reads a null step as
   * 0.
   */
  @Bindable
  protected ObservableInt mStep;

  /**
   * The buttons are assigned once, in the order the subclass passes them.
   */
  protected FragmentTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button understand1, Button understand2, Button understand3, Button understand4,
      Button understand5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.understand1 = understand1;
    this.understand2 = understand2;
    this.understand3 = understand3;
    this.understand4 = understand4;
    this.understand5 = understand5;
  }

  /**
   * The step is observed, so each set() on it switches the panel shown.
   */
  public abstract void setStep(@Nullable ObservableInt step);

  /**
   * This returns the same instance that was given to setStep, so calling set() on it changes the
   * visible panel.
   */
  @Nullable
  public ObservableInt getStep() {
    return mStep;
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete class. attachToRoot decides whether the inflated view is
    // added to root.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached.
    return ViewDataBinding.<FragmentTutorialBinding>inflateInternal(inflater, R.layout.fragment_tutorial, null, false, component);
  }

  public static FragmentTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_tutorial layout, because the result is cast to this
    // type.
    return (FragmentTutorialBinding)bind(component, view, R.layout.fragment_tutorial);
  }
}
