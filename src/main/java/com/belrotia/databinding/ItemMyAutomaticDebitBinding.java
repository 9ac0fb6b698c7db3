/*
 * Declares the typed view handle and bindable values for one automatic-debit list row. It also
 * gives static entry points that either inflate the item_my_automatic_debit layout or bind a view
 * already inflated from it. A subclass receives the text view through the constructor and
 * implements the two setters, while the getters read the protected fields those setters write.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quabenix.support.core.listeners.OnClickListener;
import com.belrotia.R;
import com.belrotia.models.City;

public abstract class ItemMyAutomaticDebitBinding extends ViewDataBinding {
  @NonNull
    public final TextView checkboxAutomaticDebitCity;

  /**
   * The city held by the row; the row's delete click hands this value to mDeleteListener.
   */
  @Bindable
  protected City mAutomaticDebitCity;

  @Bindable
  protected OnClickListener mDeleteListener;

  protected ItemMyAutomaticDebitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkboxAutomaticDebitCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxAutomaticDebitCity = checkboxAutomaticDebitCity;
  }

  public abstract void setAutomaticDebitCity(@Nullable City automaticDebitCity);

  @Nullable
  public City getAutomaticDebitCity() {
    return mAutomaticDebitCity;
  }

  public abstract void setDeleteListener(@Nullable OnClickListener deleteListener);

  @Nullable
  public OnClickListener getDeleteListener() {
    return mDeleteListener;
  }

  @NonNull
  public static ItemMyAutomaticDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. With attachToRoot true the inflated row is added
    // to root; with false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAutomaticDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ItemMyAutomaticDebitBinding>inflateInternal(inflater, R.layout.item_my_automatic_debit, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemMyAutomaticDebitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAutomaticDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned row to a
    // parent itself.
    return ViewDataBinding.<ItemMyAutomaticDebitBinding>inflateInternal(inflater, R.layout.item_my_automatic_debit, null, false, bindingComponent);
  }

  @NonNull
  public static ItemMyAutomaticDebitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyAutomaticDebitBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Looks up or creates the binding for view using the item_my_automatic_debit layout id, then
    // narrows it to this type.
    return (ItemMyAutomaticDebitBinding)bind(bindingComponent, view, R.layout.item_my_automatic_debit);
  }
}
