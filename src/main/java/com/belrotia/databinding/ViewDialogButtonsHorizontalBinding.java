/*
 * Declares the binding for view_dialog_buttons_horizontal, shaped like the stacked variant:
 * non-null negative and positive buttons, a callback variable, and static factories that inflate
 * the layout or wrap an existing view of it. The concrete subclass implements setCallback, so how
 * a new callback takes effect is decided there. getCallback returns whatever that setter last
 * stored, possibly null.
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
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.features.shared.DialogCallback;

/**
 * Binding for view_dialog_buttons_horizontal: side-by-side positive and negative buttons whose clicks go to the callback.
 */
public abstract class ViewDialogButtonsHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final Button negative;

  @NonNull
  public final Button positive;

  /**
   * Holds null until a callback is set, and until then clicks on either button do nothing.
   */
  @Bindable
  protected DialogCallback mCallback;

  protected ViewDialogButtonsHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button negative, Button positive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.negative = negative;
    this.positive = positive;
  }

  public abstract void setCallback(@Nullable DialogCallback callback);

  @Nullable
  public DialogCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ViewDialogButtonsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Callers without a component get DataBindingUtil's default one, passed on to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogButtonsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDialogButtonsHorizontalBinding>inflateInternal(inflater, R.layout.view_dialog_buttons_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDialogButtonsHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDialogButtonsHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach set to false, the returned root stays detached until the caller
    // adds it.
    return ViewDataBinding.<ViewDialogButtonsHorizontalBinding>inflateInternal(inflater, R.layout.view_dialog_buttons_horizontal, null, false, component);
  }

  public static ViewDialogButtonsHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDialogButtonsHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a root view of view_dialog_buttons_horizontal fits, since the result is cast to this
    // binding type.
    return (ViewDialogButtonsHorizontalBinding)bind(component, view, R.layout.view_dialog_buttons_horizontal);
  }
}
