/*
 * Gives typed access to the views of the dialog_select_parse_object layout: the text field etText
 * and the list rvObjects. The inflate overloads inflate that layout and bind it in one step, while
 * bind wraps a view that is already inflated. Both routes pass this layout's id, which is how
 * DataBinderMapperImpl picks DialogSelectParseObjectBindingImpl. Overloads without a component
 * argument use DataBindingUtil's default component.
 */
package com.quabenix.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quabenix.support.R;

public abstract class DialogSelectParseObjectBinding extends ViewDataBinding {
  @NonNull
  public final EditText etText;

  @NonNull
  public final RecyclerView rvObjects;

  protected DialogSelectParseObjectBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etText, RecyclerView rvObjects) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etText = etText;
    this.rvObjects = rvObjects;
  }

  @NonNull
  public static DialogSelectParseObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectParseObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the inflated view is not
    // added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_parse_object, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectParseObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectParseObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_select_parse_object, null, false, component);
  }

  @NonNull
  public static DialogSelectParseObjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectParseObjectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding. A root tagged
    // for a different layout makes the mapper throw IllegalArgumentException.
    return (DialogSelectParseObjectBinding)bind(component, view, R.layout.dialog_select_parse_object);
  }
}
