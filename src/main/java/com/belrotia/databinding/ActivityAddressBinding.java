/*
 * Abstract binding for R.layout.activity_address. It holds the seven address fields and the
 * toolbar as final references, plus the ui model variable that subclasses set and bind. The
 * factories go through ViewDataBinding.inflateInternal or bind with that layout id. Those without
 * a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

import com.belrotia.R;
import com.belrotia.presentation.address.AddressUiModel;

/**
 * Binding for the address form: each field is bound both ways to the ui model.
 */
public abstract class ActivityAddressBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtAddressCity;

  @NonNull
  public final TextInputEditText edtAddressNeighborhood;

  @NonNull
  public final TextInputEditText edtAddressNumber;

  @NonNull
  public final TextInputEditText edtAddressOther;

  @NonNull
  public final TextInputEditText edtAddressState;

  @NonNull
  public final TextInputEditText edtAddressStreet;

  @NonNull
  public final TextInputEditText edtAddressZipcode;

  @NonNull
  public final Toolbar toolbarAddress;

  /**
   * Null until setUiModel runs. While it is null, ActivityAddressBindingImpl leaves the fields
   * empty and disables the street, neighborhood, city and state fields.
   */
  @Bindable
  protected AddressUiModel mUiModel;

  /**
   * Parameters arrive in alphabetical field order, not layout order. ActivityAddressBindingImpl
   * reorders its slot array to match, taking city from slot 6 and zipcode from slot 1, for
   * example.
   */
  protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edtAddressCity, TextInputEditText edtAddressNeighborhood,
      TextInputEditText edtAddressNumber, TextInputEditText edtAddressOther,
      TextInputEditText edtAddressState, TextInputEditText edtAddressStreet,
      TextInputEditText edtAddressZipcode, Toolbar toolbarAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtAddressCity = edtAddressCity;
    this.edtAddressNeighborhood = edtAddressNeighborhood;
    this.edtAddressNumber = edtAddressNumber;
    this.edtAddressOther = edtAddressOther;
    this.edtAddressState = edtAddressState;
    this.edtAddressStreet = edtAddressStreet;
    this.edtAddressZipcode = edtAddressZipcode;
    this.toolbarAddress = toolbarAddress;
  }

  /**
   * The fields show the model and write every edit back into it; the editable flags enable the
   * fields.
   */
  public abstract void setUiModel(@Nullable AddressUiModel uiModel);

  @Nullable
  public AddressUiModel getUiModel() {
    return mUiModel;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the layout is also attached to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the root.
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View view) {
    // view must be the root of an activity_address layout for the cast below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding class by R.layout.activity_address, so a view from another
    // layout fails the cast.
    return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
  }
}
