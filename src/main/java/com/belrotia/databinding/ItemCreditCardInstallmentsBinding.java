/*
 * Holds direct references to the credit card installments row: a forward arrow image, three texts
 * for installments, total and value, and an anchor View. inflate creates the
 * item_credit_card_installments layout and passes its root to bind. bind finds five children by id
 * and returns the holder only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id. The RelativeLayout field rvCreditCardInstallments is the root
 * itself, taken by cast, so it and getRoot always return the same view.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotia.R;

public final class ItemCreditCardInstallmentsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgVehicleDebtsCreditCardInstallmentsForward;

  @NonNull
  public final RelativeLayout rvCreditCardInstallments;

  @NonNull
  public final TextView txtItemCreditCardInstallments;

  @NonNull
  public final TextView txtItemCreditCardInstallmentsTotal;

  @NonNull
  public final TextView txtItemCreditCardInstallmentsValue;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View viewItemCreditCardAnchor;

  /**
   * Private; reachable only through bind once every lookup has succeeded, so all seven arguments
   * are non-null.
   */
  private ItemCreditCardInstallmentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgVehicleDebtsCreditCardInstallmentsForward,
      @NonNull RelativeLayout rvCreditCardInstallments,
      @NonNull TextView txtItemCreditCardInstallments,
      @NonNull TextView txtItemCreditCardInstallmentsTotal,
      @NonNull TextView txtItemCreditCardInstallmentsValue,
      @NonNull View viewItemCreditCardAnchor) {
    this.rootView = rootView;
    this.imgVehicleDebtsCreditCardInstallmentsForward = imgVehicleDebtsCreditCardInstallmentsForward;
    this.rvCreditCardInstallments = rvCreditCardInstallments;
    this.txtItemCreditCardInstallments = txtItemCreditCardInstallments;
    this.txtItemCreditCardInstallmentsTotal = txtItemCreditCardInstallmentsTotal;
    this.txtItemCreditCardInstallmentsValue = txtItemCreditCardInstallmentsValue;
    this.viewItemCreditCardAnchor = viewItemCreditCardAnchor;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditCardInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditCardInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but never attaches there, so root is the layout's own
    // top view. Passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_credit_card_installments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditCardInstallmentsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out leaves id on the view that failed, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.img_vehicle_debts_credit_card_installments_forward;
      ImageView imgVehicleDebtsCreditCardInstallmentsForward = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicleDebtsCreditCardInstallmentsForward == null) {
        break missingId;
      }

      // Cast rather than looked up; throws ClassCastException when the root is not a
      // RelativeLayout.
      RelativeLayout rvCreditCardInstallments = (RelativeLayout) rootView;

      id = R.id.txt_item_credit_card_installments;
      TextView txtItemCreditCardInstallments = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCreditCardInstallments == null) {
        break missingId;
      }

      id = R.id.txt_item_credit_card_installments_total;
      TextView txtItemCreditCardInstallmentsTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCreditCardInstallmentsTotal == null) {
        break missingId;
      }

      id = R.id.txt_item_credit_card_installments_value;
      TextView txtItemCreditCardInstallmentsValue = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCreditCardInstallmentsValue == null) {
        break missingId;
      }

      id = R.id.view_item_credit_card_anchor;
      View viewItemCreditCardAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewItemCreditCardAnchor == null) {
        break missingId;
      }

      return new ItemCreditCardInstallmentsBinding((RelativeLayout) rootView,
          imgVehicleDebtsCreditCardInstallmentsForward, rvCreditCardInstallments,
          txtItemCreditCardInstallments, txtItemCreditCardInstallmentsTotal,
          txtItemCreditCardInstallmentsValue, viewItemCreditCardAnchor);
    }
    // Resolves the failing id to its resource name for the exception message before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
