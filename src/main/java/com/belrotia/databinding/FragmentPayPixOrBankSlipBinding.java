/*
 * Typed handle for the fragment_pay_pix_or_bank_slip layout. It holds nine public view references,
 * two buttons and seven text views, assigned once in the constructor. The layout declares no
 * bindable variables, so there are no setters and a binding pass has nothing to write. The inflate
 * and bind overloads all pass R.layout.fragment_pay_pix_or_bank_slip to ViewDataBinding, and the
 * short forms supply DataBindingUtil.getDefaultComponent().
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.belrotia.R;

public abstract class FragmentPayPixOrBankSlipBinding extends ViewDataBinding {
  /**
   * The nine view fields are final, so each keeps the view located at construction for the
   * binding's whole life.
   */
  @NonNull
  public final Button btnCopyPixCode;

  @NonNull
  public final Button btnSavePdf;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPaymentGuideBodyText;

  @NonNull
  public final TextView txtPaymentGuideTitle;

  @NonNull
  public final TextView txtPixCode;

  @NonNull
  public final TextView txtPixPaymentInstructions;

  @NonNull
  public final TextView txtTimePixCodeExpire;

  @NonNull
  public final TextView txtValueToPay;

  /**
   * The parameters are in alphabetical order of field name, and the subclass must pass its located
   * views in that same order.
   */
  protected FragmentPayPixOrBankSlipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCopyPixCode, Button btnSavePdf, TextView txtDate, TextView txtPaymentGuideBodyText, TextView txtPaymentGuideTitle, TextView txtPixCode, TextView txtPixPaymentInstructions, TextView txtTimePixCodeExpire, TextView txtValueToPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCopyPixCode = btnCopyPixCode;
    this.btnSavePdf = btnSavePdf;
    this.txtDate = txtDate;
    this.txtPaymentGuideBodyText = txtPaymentGuideBodyText;
    this.txtPaymentGuideTitle = txtPaymentGuideTitle;
    this.txtPixCode = txtPixCode;
    this.txtPixPaymentInstructions = txtPixPaymentInstructions;
    this.txtTimePixCodeExpire = txtTimePixCodeExpire;
    this.txtValueToPay = txtValueToPay;
  }

  @NonNull
  public static FragmentPayPixOrBankSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true for attachToRoot adds the inflated root to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayPixOrBankSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPayPixOrBankSlipBinding>inflateInternal(inflater, R.layout.fragment_pay_pix_or_bank_slip, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayPixOrBankSlipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPayPixOrBankSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPayPixOrBankSlipBinding>inflateInternal(inflater, R.layout.fragment_pay_pix_or_bank_slip, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentPayPixOrBankSlipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPayPixOrBankSlipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning this layout's binding for the layout id.
    return (FragmentPayPixOrBankSlipBinding)bind(component, view, R.layout.fragment_pay_pix_or_bank_slip);
  }
}
