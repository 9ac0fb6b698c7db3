/*
 * Declares the data-binding contract for a credit card list item: a delete ImageView plus two
 * bindable variables, the Card shown and the PaymentConfirmationPresenter that receives clicks.
 * Subclasses implement setCard and setPresenter to store the value and schedule a rebind, and the
 * getters here just read the stored fields. The static inflate and bind overloads resolve the
 * item_credit_card layout through ViewDataBinding, using DataBindingUtil's default component
 * unless one is passed.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;
import com.belrotia.models.Card;
import com.belrotia.presentation.paymentconfirmation.PaymentConfirmationPresenter;

public abstract class ItemCreditCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView delete;

  /**
   * Written only by the subclass setters; read by the getter and by the subclass when it binds
   * views or handles clicks.
   */
  @Bindable
  protected Card mCard;

  /**
   * May be null; while it is, clicks handled by the subclass do nothing.
   */
  @Bindable
  protected PaymentConfirmationPresenter mPresenter;

  protected ItemCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView delete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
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
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCreditCardBinding>inflateInternal(inflater, R.layout.item_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCreditCardBinding>inflateInternal(inflater, R.layout.item_credit_card, null, false, component);
  }

  /**
   * Binds an already inflated item_credit_card view and casts the result to this type.
   */
  public static ItemCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCreditCardBinding)bind(component, view, R.layout.item_credit_card);
  }
}
