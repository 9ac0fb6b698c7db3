/*
 * Declares the help screen binding with two views and no bindable variables. inflate creates the
 * views from the show help info layout, attached to a parent or not, and bind wraps an already
 * inflated root. The overloads without a component supply DataBindingUtil's default, and the ones
 * that take a component are marked deprecated. No view content is set here, so whoever holds the
 * binding uses the two public fields directly.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

/**
 * Binding for the help screen: a toolbar and the message text.
 */
public abstract class FragmentShowHelpInfoBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbarShowHelp;

  @NonNull
  public final TextView txtShowHelpMessage;

  /**
   * Stores the views that the concrete binding found. _localFieldCount is passed through unchanged
   * to ViewDataBinding.
   */
  protected FragmentShowHelpInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbarShowHelp, TextView txtShowHelpMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarShowHelp = toolbarShowHelp;
    this.txtShowHelpMessage = txtShowHelpMessage;
  }

  @NonNull
  public static FragmentShowHelpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowHelpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root, while false keeps it detached but uses root's
    // layout parameters.
    return ViewDataBinding.<FragmentShowHelpInfoBinding>inflateInternal(inflater, R.layout.fragment_show_help_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShowHelpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowHelpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the result is detached.
    return ViewDataBinding.<FragmentShowHelpInfoBinding>inflateInternal(inflater, R.layout.fragment_show_help_info, null, false, component);
  }

  @NonNull
  public static FragmentShowHelpInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowHelpInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be this layout's root for the cast to hold.
    return (FragmentShowHelpInfoBinding)bind(component, view, R.layout.fragment_show_help_info);
  }
}
