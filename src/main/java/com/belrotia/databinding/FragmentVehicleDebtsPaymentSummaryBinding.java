/*
 * Wraps the view tree of the fragment_vehicle_debts_payment_summary layout, whose root is a
 * ConstraintLayout holding an app bar, toolbar, pay button, card, nested scroll view, a
 * RecyclerView and twelve text views. Callers either inflate the layout, which always ends in
 * bind, or call bind on a root they already hold. bind resolves each required child by id in a
 * fixed order and hands all of them to the private constructor at once, so a holder either has
 * every reference set or is never created. After construction nothing changes; the holder only
 * exposes the references.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belrotia.R;

public final class FragmentVehicleDebtsPaymentSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and comes from a lookup that bind checked for null, so callers can
   * use them without null checks while the holder lives.
   */
  @NonNull
  public final AppBarLayout appbarVehicleDebtsPaymentSummary;

  @NonNull
  public final Button btnVehicleDebtsPaymentSummaryPay;

  @NonNull
  public final CardView crdviewVehicleDebtsPaymentSummarySelectedInstallment;

  @NonNull
  public final NestedScrollView nestedscrlviewVehicleDebtsPaymentSummary;

  @NonNull
  public final RecyclerView rvVehicleDebtsPaymentDebts;

  @NonNull
  public final Toolbar toolbarVehicleDebtsPaymentSummary;

  @NonNull
  public final TextView txtVehicleDebtsPaymentSummaryCreditCardNumber;

  @NonNull
  public final TextView txtVehicleDebtsPaymentSummaryInstallment;

  @NonNull
  public final TextView txtVehicleDebtsPaymentSummaryInstallmentValue;

  @NonNull
  public final TextView txtVehicleDebtsPaymentSummaryPaymentName;

  @NonNull
  public final TextView txtVehicleDebtsPaymentSummaryStepper;

  @NonNull
  public final TextView txtVehicleDebtsPaymentSummarySubtotal;

  @NonNull
  public final TextView txtVehicleDebtsPaymentSummarySubtotalToPay;

  @NonNull
  public final TextView txtVehicleDebtsPaymentSummaryTax;

  @NonNull
  public final TextView txtVehicleDebtsPaymentSummaryTaxValue;

  @NonNull
  public final TextView txtVehicleDebtsPaymentSummaryTotalLeftOfPayButton;

  @NonNull
  public final TextView txtVehicleDebtsPaymentSummaryTotalToPay;

  @NonNull
  public final TextView txtVehicleDebtsPaymentSummaryTotalToPayValue;

  /**
   * Private, so bind is the only way to get an instance; it stores the references as given and
   * leaves all checks to bind.
   */
  private FragmentVehicleDebtsPaymentSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarVehicleDebtsPaymentSummary,
      @NonNull Button btnVehicleDebtsPaymentSummaryPay,
      @NonNull CardView crdviewVehicleDebtsPaymentSummarySelectedInstallment,
      @NonNull NestedScrollView nestedscrlviewVehicleDebtsPaymentSummary,
      @NonNull RecyclerView rvVehicleDebtsPaymentDebts,
      @NonNull Toolbar toolbarVehicleDebtsPaymentSummary,
      @NonNull TextView txtVehicleDebtsPaymentSummaryCreditCardNumber,
      @NonNull TextView txtVehicleDebtsPaymentSummaryInstallment,
      @NonNull TextView txtVehicleDebtsPaymentSummaryInstallmentValue,
      @NonNull TextView txtVehicleDebtsPaymentSummaryPaymentName,
      @NonNull TextView txtVehicleDebtsPaymentSummaryStepper,
      @NonNull TextView txtVehicleDebtsPaymentSummarySubtotal,
      @NonNull TextView txtVehicleDebtsPaymentSummarySubtotalToPay,
      @NonNull TextView txtVehicleDebtsPaymentSummaryTax,
      @NonNull TextView txtVehicleDebtsPaymentSummaryTaxValue,
      @NonNull TextView txtVehicleDebtsPaymentSummaryTotalLeftOfPayButton,
      @NonNull TextView txtVehicleDebtsPaymentSummaryTotalToPay,
      @NonNull TextView txtVehicleDebtsPaymentSummaryTotalToPayValue) {
    this.rootView = rootView;
    this.appbarVehicleDebtsPaymentSummary = appbarVehicleDebtsPaymentSummary;
    this.btnVehicleDebtsPaymentSummaryPay = btnVehicleDebtsPaymentSummaryPay;
    this.crdviewVehicleDebtsPaymentSummarySelectedInstallment = crdviewVehicleDebtsPaymentSummarySelectedInstallment;
    this.nestedscrlviewVehicleDebtsPaymentSummary = nestedscrlviewVehicleDebtsPaymentSummary;
    this.rvVehicleDebtsPaymentDebts = rvVehicleDebtsPaymentDebts;
    this.toolbarVehicleDebtsPaymentSummary = toolbarVehicleDebtsPaymentSummary;
    this.txtVehicleDebtsPaymentSummaryCreditCardNumber = txtVehicleDebtsPaymentSummaryCreditCardNumber;
    this.txtVehicleDebtsPaymentSummaryInstallment = txtVehicleDebtsPaymentSummaryInstallment;
    this.txtVehicleDebtsPaymentSummaryInstallmentValue = txtVehicleDebtsPaymentSummaryInstallmentValue;
    this.txtVehicleDebtsPaymentSummaryPaymentName = txtVehicleDebtsPaymentSummaryPaymentName;
    this.txtVehicleDebtsPaymentSummaryStepper = txtVehicleDebtsPaymentSummaryStepper;
    this.txtVehicleDebtsPaymentSummarySubtotal = txtVehicleDebtsPaymentSummarySubtotal;
    this.txtVehicleDebtsPaymentSummarySubtotalToPay = txtVehicleDebtsPaymentSummarySubtotalToPay;
    this.txtVehicleDebtsPaymentSummaryTax = txtVehicleDebtsPaymentSummaryTax;
    this.txtVehicleDebtsPaymentSummaryTaxValue = txtVehicleDebtsPaymentSummaryTaxValue;
    this.txtVehicleDebtsPaymentSummaryTotalLeftOfPayButton = txtVehicleDebtsPaymentSummaryTotalLeftOfPayButton;
    this.txtVehicleDebtsPaymentSummaryTotalToPay = txtVehicleDebtsPaymentSummaryTotalToPay;
    this.txtVehicleDebtsPaymentSummaryTotalToPayValue = txtVehicleDebtsPaymentSummaryTotalToPayValue;
  }

  /**
   * Returns the same root passed to bind; the ConstraintLayout return type narrows ViewBinding's
   * View so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDebtsPaymentSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the root cannot be turned into layout params and are
    // dropped; the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDebtsPaymentSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater whatever attachToParent is, so the result is always the layout
    // root that bind expects, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_vehicle_debts_payment_summary, parent, false);
    // Attaching here instead of in the inflater keeps the return value the layout root; with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eighteen lookups, one per public field, and returns only when all succeed; any one null
   * ends the search and leads to the throw after the block.
   */
  @NonNull
  public static FragmentVehicleDebtsPaymentSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A labeled block lets each failed check jump straight past the constructor call to the error
    // code with a single break.
    missingId: {
      // The checks follow the order of the field list, so when several views are missing only the
      // earliest is reported: with both the pay button and the toolbar absent, the error names
      // btn_vehicle_debts_payment_summary_pay.
      id = R.id.appbar_vehicle_debts_payment_summary;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when no match is found.
      AppBarLayout appbarVehicleDebtsPaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (appbarVehicleDebtsPaymentSummary == null) {
        break missingId;
      }

      id = R.id.btn_vehicle_debts_payment_summary_pay;
      // The lookup is generic, so the result is cast to Button at the assignment; a view with this
      // id but another type throws ClassCastException instead of taking the missing-view path.
      Button btnVehicleDebtsPaymentSummaryPay = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicleDebtsPaymentSummaryPay == null) {
        break missingId;
      }

      id = R.id.crdview_vehicle_debts_payment_summary_selected_installment;
      // The layout must hold an androidx CardView or a subclass at this id for the cast on
      // assignment to succeed.
      CardView crdviewVehicleDebtsPaymentSummarySelectedInstallment = ViewBindings.findChildViewById(rootView, id);
      if (crdviewVehicleDebtsPaymentSummarySelectedInstallment == null) {
        break missingId;
      }

      id = R.id.nestedscrlview_vehicle_debts_payment_summary;
      NestedScrollView nestedscrlviewVehicleDebtsPaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (nestedscrlviewVehicleDebtsPaymentSummary == null) {
        break missingId;
      }

      id = R.id.rv_vehicle_debts_payment_debts;
      // The RecyclerView is only located here; nothing in this holder sets its adapter or layout
      // manager.
      RecyclerView rvVehicleDebtsPaymentDebts = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleDebtsPaymentDebts == null) {
        break missingId;
      }

      id = R.id.toolbar_vehicle_debts_payment_summary;
      Toolbar toolbarVehicleDebtsPaymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVehicleDebtsPaymentSummary == null) {
        break missingId;
      }

      // Each of the twelve TextView lookups below reassigns id first, so a break always reports
      // the text view that was just looked for rather than an earlier one.
      id = R.id.txt_vehicle_debts_payment_summary_credit_card_number;
      TextView txtVehicleDebtsPaymentSummaryCreditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPaymentSummaryCreditCardNumber == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_payment_summary_installment;
      TextView txtVehicleDebtsPaymentSummaryInstallment = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPaymentSummaryInstallment == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_payment_summary_installment_value;
      TextView txtVehicleDebtsPaymentSummaryInstallmentValue = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPaymentSummaryInstallmentValue == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_payment_summary_payment_name;
      TextView txtVehicleDebtsPaymentSummaryPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPaymentSummaryPaymentName == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_payment_summary_stepper;
      TextView txtVehicleDebtsPaymentSummaryStepper = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPaymentSummaryStepper == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_payment_summary_subtotal;
      TextView txtVehicleDebtsPaymentSummarySubtotal = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPaymentSummarySubtotal == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_payment_summary_subtotal_to_pay;
      TextView txtVehicleDebtsPaymentSummarySubtotalToPay = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPaymentSummarySubtotalToPay == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_payment_summary_tax;
      TextView txtVehicleDebtsPaymentSummaryTax = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPaymentSummaryTax == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_payment_summary_tax_value;
      TextView txtVehicleDebtsPaymentSummaryTaxValue = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPaymentSummaryTaxValue == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_payment_summary_total_left_of_pay_button;
      TextView txtVehicleDebtsPaymentSummaryTotalLeftOfPayButton = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPaymentSummaryTotalLeftOfPayButton == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_payment_summary_total_to_pay;
      TextView txtVehicleDebtsPaymentSummaryTotalToPay = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPaymentSummaryTotalToPay == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_payment_summary_total_to_pay_value;
      TextView txtVehicleDebtsPaymentSummaryTotalToPayValue = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPaymentSummaryTotalToPayValue == null) {
        break missingId;
      }

      // Reached only when no check broke out, so every argument is non-null; the cast assumes the
      // layout root is a ConstraintLayout and fails with ClassCastException otherwise.
      return new FragmentVehicleDebtsPaymentSummaryBinding((ConstraintLayout) rootView,
          appbarVehicleDebtsPaymentSummary, btnVehicleDebtsPaymentSummaryPay,
          crdviewVehicleDebtsPaymentSummarySelectedInstallment,
          nestedscrlviewVehicleDebtsPaymentSummary, rvVehicleDebtsPaymentDebts,
          toolbarVehicleDebtsPaymentSummary, txtVehicleDebtsPaymentSummaryCreditCardNumber,
          txtVehicleDebtsPaymentSummaryInstallment, txtVehicleDebtsPaymentSummaryInstallmentValue,
          txtVehicleDebtsPaymentSummaryPaymentName, txtVehicleDebtsPaymentSummaryStepper,
          txtVehicleDebtsPaymentSummarySubtotal, txtVehicleDebtsPaymentSummarySubtotalToPay,
          txtVehicleDebtsPaymentSummaryTax, txtVehicleDebtsPaymentSummaryTaxValue,
          txtVehicleDebtsPaymentSummaryTotalLeftOfPayButton,
          txtVehicleDebtsPaymentSummaryTotalToPay, txtVehicleDebtsPaymentSummaryTotalToPayValue);
    }
    // Reached only by a break; getResourceName turns the numeric id into a package:type/entry
    // name, e.g. package:id/txt_vehicle_debts_payment_summary_tax for a missing tax label.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to handle
    // it, and a missing view surfaces as a crash with this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
