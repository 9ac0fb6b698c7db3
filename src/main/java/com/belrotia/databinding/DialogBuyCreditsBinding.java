/*
 * Exposes one text view of the dialog_buy_credits layout, the insufficient-balance message. All
 * inflate and bind overloads end in the library's inflateInternal or bind with the
 * dialog_buy_credits id. The ones without a component supply the library's default component. The
 * object returned is the subclass the library builds for that layout.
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

import com.belrotia.R;

/**
 * Abstract because the library creates the concrete subclass for the layout; callers obtain
 * instances through the static inflate and bind methods.
 */
public abstract class DialogBuyCreditsBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtInsufficientBalanceDialog;

  protected DialogBuyCreditsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtInsufficientBalanceDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtInsufficientBalanceDialog = txtInsufficientBalanceDialog;
  }

  @NonNull
  public static DialogBuyCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBuyCreditsBinding>inflateInternal(inflater, R.layout.dialog_buy_credits, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBuyCreditsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBuyCreditsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBuyCreditsBinding>inflateInternal(inflater, R.layout.dialog_buy_credits, null, false, component);
  }

  public static DialogBuyCreditsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBuyCreditsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds, and the result is cast down to this
    // type.
    return (DialogBuyCreditsBinding)bind(component, view, R.layout.dialog_buy_credits);
  }
}
