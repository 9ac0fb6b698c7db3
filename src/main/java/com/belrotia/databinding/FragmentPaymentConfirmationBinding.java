/*
 * Declares the payment confirmation screen's binding. It exposes the card number field, the pay
 * and use-another-card buttons and the refill value text, and it holds the card and presenter that
 * the concrete subclass turns into view state and click handling. Callers get an instance from
 * inflate, which builds the views from the payment confirmation layout, or from bind, which wraps
 * views already inflated from it. Overloads without a component pass DataBindingUtil's default
 * component. After that, setCard and setPresenter drive what the views show and where clicks go.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.models.Card;
import com.belrotia.presentation.paymentconfirmation.PaymentConfirmationPresenter;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FragmentPaymentConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtCardNumber;

  @NonNull
  public final Button pay;

  @NonNull
  public final TextView refillValue;

  @NonNull
  public final Button useAnotherCard;

  /**
   * Holds the last card passed to setCard. The subclass reads it on each binding pass, and getCard
   * returns it unchanged.
   */
  @Bindable
  protected Card mCard;

  /**
   * Read when a button is clicked, not when views are bound. A null value makes clicks do nothing.
   */
  @Bindable
  protected PaymentConfirmationPresenter mPresenter;

  protected FragmentPaymentConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputEditText edtCardNumber, Button pay, TextView refillValue, Button useAnotherCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtCardNumber = edtCardNumber;
    this.pay = pay;
    this.refillValue = refillValue;
    this.useAnotherCard = useAnotherCard;
  }

  public abstract void setCard(@Nullable Card card);

  @Nullable
  public Card getCard() {
    return mCard;
  }

  public abstract void setPresenter(@Nullable PaymentConfirmationPresenter presenter);

  @Nullable
  public PaymentConfirmationPresenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root. With false, root only supplies
    // layout parameters, as in LayoutInflater.
    return ViewDataBinding.<FragmentPaymentConfirmationBinding>inflateInternal(inflater, R.layout.fragment_payment_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentPaymentConfirmationBinding>inflateInternal(inflater, R.layout.fragment_payment_confirmation, null, false, component);
  }

  public static FragmentPaymentConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPaymentConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this binding type, so view must be the root of this same layout.
    return (FragmentPaymentConfirmationBinding)bind(component, view, R.layout.fragment_payment_confirmation);
  }
}
