/*
 * Declares the data-binding holder for the credit-card form layout, exposing eleven views as final
 * fields and no bindable variables. A concrete subclass maps the layout's views into these fields
 * and attaches masks and validators to the input fields on its first binding pass. The static
 * inflate and bind factories all target the same layout resource, using the default binding
 * component when none is given.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.belrotia.R;
import com.belrotia.customview.CardBrandEditText;

public abstract class FragmentVehicleDebtsCreditCardFormBinding extends ViewDataBinding {
  @NonNull
  public final Button btnVehicleDebtsCreditCardFormNext;

  /**
   * Card number input; the subclass attaches the "CardNumber" custom type validation to it.
   */
  @NonNull
  public final CardBrandEditText edtVehicleCreditCardFormCardNumber;

  /**
   * Security code input; the subclass limits its length to between 3 and 4.
   */
  @NonNull
  public final TextInputEditText edtVehiclesCreditCardFormCardSecureCode;

  /**
   * Input that gets the ###.###.###-## mask and the "cpf" type validation.
   */
  @NonNull
  public final TextInputEditText edtVehiclesCreditCardFormCpf;

  /**
   * Expiration input with the ##/## mask and the "DateExpiration" validation.
   */
  @NonNull
  public final TextInputEditText edtVehiclesCreditCardFormExpiration;

  /**
   * Name input, checked against a regex that needs a space followed by more non-digit characters
   * after a first run, and no digits anywhere.
   */
  @NonNull
  public final TextInputEditText edtVehiclesCreditCardFormName;

  /**
   * Wrapper around the security code field; the subclass finds it by id only and binds nothing to
   * it.
   */
  @NonNull
  public final TextInputLayout edtVehiclesCreditCardFormSecureCodeContainer;

  @NonNull
  public final LinearLayout llVehicleDebtsCreditCardFormContainer;

  @NonNull
  public final ScrollView scrollvVehicleDebtsCreditCardForm;

  @NonNull
  public final Toolbar toolbarVehicleDebtsCreditCardForm;

  @NonNull
  public final TextView txtVehicleDebtsCreditCardStepper;

  /**
   * The subclass passes a local field count of 0 because it tracks no observables, and it supplies
   * each view from its mapped bindings array.
   */
  protected FragmentVehicleDebtsCreditCardFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnVehicleDebtsCreditCardFormNext,
      CardBrandEditText edtVehicleCreditCardFormCardNumber,
      TextInputEditText edtVehiclesCreditCardFormCardSecureCode,
      TextInputEditText edtVehiclesCreditCardFormCpf,
      TextInputEditText edtVehiclesCreditCardFormExpiration,
      TextInputEditText edtVehiclesCreditCardFormName,
      TextInputLayout edtVehiclesCreditCardFormSecureCodeContainer,
      LinearLayout llVehicleDebtsCreditCardFormContainer, ScrollView scrollvVehicleDebtsCreditCardForm,
      Toolbar toolbarVehicleDebtsCreditCardForm, TextView txtVehicleDebtsCreditCardStepper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVehicleDebtsCreditCardFormNext = btnVehicleDebtsCreditCardFormNext;
    this.edtVehicleCreditCardFormCardNumber = edtVehicleCreditCardFormCardNumber;
    this.edtVehiclesCreditCardFormCardSecureCode = edtVehiclesCreditCardFormCardSecureCode;
    this.edtVehiclesCreditCardFormCpf = edtVehiclesCreditCardFormCpf;
    this.edtVehiclesCreditCardFormExpiration = edtVehiclesCreditCardFormExpiration;
    this.edtVehiclesCreditCardFormName = edtVehiclesCreditCardFormName;
    this.edtVehiclesCreditCardFormSecureCodeContainer = edtVehiclesCreditCardFormSecureCodeContainer;
    this.llVehicleDebtsCreditCardFormContainer = llVehicleDebtsCreditCardFormContainer;
    this.scrollvVehicleDebtsCreditCardForm = scrollvVehicleDebtsCreditCardForm;
    this.toolbarVehicleDebtsCreditCardForm = toolbarVehicleDebtsCreditCardForm;
    this.txtVehicleDebtsCreditCardStepper = txtVehicleDebtsCreditCardStepper;
  }

  @NonNull
  public static FragmentVehicleDebtsCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so attachToRoot is still applied against root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleDebtsCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleDebtsCreditCardFormBinding>inflateInternal(inflater, R.layout.fragment_vehicle_debts_credit_card_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehicleDebtsCreditCardFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that passes a null parent and false, so the result is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVehicleDebtsCreditCardFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVehicleDebtsCreditCardFormBinding>inflateInternal(inflater, R.layout.fragment_vehicle_debts_credit_card_form, null, false, component);
  }

  public static FragmentVehicleDebtsCreditCardFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehicleDebtsCreditCardFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from this layout, whose id is handed to the base
    // bind.
    return (FragmentVehicleDebtsCreditCardFormBinding)bind(component, view, R.layout.fragment_vehicle_debts_credit_card_form);
  }
}
