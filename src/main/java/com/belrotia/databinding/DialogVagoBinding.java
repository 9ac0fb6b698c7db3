/*
 * Gives typed access to the dialog_vago layout and holds its two variables. The close button, the
 * scrolling content container and the dialog column are fixed views, set once in the constructor.
 * The title and loading values are stored in the protected fields by the concrete subclass's
 * setters and read back through the getters. Every inflate and bind overload reaches the library's
 * inflateInternal or bind with the dialog_vago id, so callers receive that subclass.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.quabenix.shared.databinding.BindableBoolean;

import com.belrotia.R;

/**
 * Binding for dialog_vago: the dialog column (root), its close button and content container, with
 * the title text and the loading flag as variables.
 */
public abstract class DialogVagoBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final LinearLayout dialog;

  /**
   * Protected and Bindable so the subclass's setter can store the value. getTitle returns whatever
   * was last stored here, or null if nothing was.
   */
  @Bindable
  protected CharSequence mTitle;

  @Bindable
  protected BindableBoolean mLoading;

  protected DialogVagoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton close, NestedScrollView container, LinearLayout dialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.container = container;
    this.dialog = dialog;
  }

  public abstract void setTitle(@Nullable CharSequence title);

  @Nullable
  public CharSequence getTitle() {
    return mTitle;
  }

  /**
   * The loading value is observed, so later setValue calls on it show or hide the progress bar.
   */
  public abstract void setLoading(@Nullable BindableBoolean loading);

  @Nullable
  public BindableBoolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static DialogVagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVagoBinding>inflateInternal(inflater, R.layout.dialog_vago, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVagoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogVagoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogVagoBinding>inflateInternal(inflater, R.layout.dialog_vago, null, false, component);
  }

  public static DialogVagoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVagoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the dialog_vago id makes the library build this binding's subclass
    // for the view.
    return (DialogVagoBinding)bind(component, view, R.layout.dialog_vago);
  }
}
