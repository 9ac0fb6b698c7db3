/*
 * Wraps the inflated vehicle debt card so callers reach its pay button, seven text views and
 * divider through typed fields instead of repeated id lookups. Both inflate overloads lead to
 * bind. bind looks up each child by id in a fixed order and calls the private constructor only
 * when all nine are found. A root that is not a CardView fails the cast in bind, and a missing
 * child ends in a NullPointerException that names its id. The fields are final, so a binding
 * always refers to the one view tree it was built from.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotia.R;

public final class ItemVehicleDebtBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnItemVehicleDebtPay;

  @NonNull
  public final TextView txtItemVehicleDebtCode;

  @NonNull
  public final TextView txtItemVehicleDebtExpirationDate;

  @NonNull
  public final TextView txtItemVehicleDebtPlate;

  @NonNull
  public final TextView txtItemVehicleDebtStatus;

  @NonNull
  public final TextView txtItemVehicleDebtStatusPayment;

  @NonNull
  public final TextView txtItemVehicleDebtType;

  @NonNull
  public final TextView txtItemVehicleDebtValue;

  @NonNull
  public final View viewItemVehicleDebtDivider;

  /**
   * Private, so the only way to get an instance is through bind, which has already found every
   * argument in the tree.
   */
  private ItemVehicleDebtBinding(@NonNull CardView rootView, @NonNull Button btnItemVehicleDebtPay,
      @NonNull TextView txtItemVehicleDebtCode, @NonNull TextView txtItemVehicleDebtExpirationDate,
      @NonNull TextView txtItemVehicleDebtPlate, @NonNull TextView txtItemVehicleDebtStatus,
      @NonNull TextView txtItemVehicleDebtStatusPayment, @NonNull TextView txtItemVehicleDebtType,
      @NonNull TextView txtItemVehicleDebtValue, @NonNull View viewItemVehicleDebtDivider) {
    this.rootView = rootView;
    this.btnItemVehicleDebtPay = btnItemVehicleDebtPay;
    this.txtItemVehicleDebtCode = txtItemVehicleDebtCode;
    this.txtItemVehicleDebtExpirationDate = txtItemVehicleDebtExpirationDate;
    this.txtItemVehicleDebtPlate = txtItemVehicleDebtPlate;
    this.txtItemVehicleDebtStatus = txtItemVehicleDebtStatus;
    this.txtItemVehicleDebtStatusPayment = txtItemVehicleDebtStatusPayment;
    this.txtItemVehicleDebtType = txtItemVehicleDebtType;
    this.txtItemVehicleDebtValue = txtItemVehicleDebtValue;
    this.viewItemVehicleDebtDivider = viewItemVehicleDebtDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleDebtBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied and the caller
    // must add the card itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleDebtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so it can supply layout parameters, but never attaches here.
    // That way the returned view is the card itself, which bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_vehicle_debt, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleDebtBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id at the first view
    // not found. For example, if the code text view is absent, the lookups stop before the
    // expiration date one and id holds txt_item_vehicle_debt_code.
    missingId: {
      id = R.id.btn_item_vehicle_debt_pay;
      Button btnItemVehicleDebtPay = ViewBindings.findChildViewById(rootView, id);
      if (btnItemVehicleDebtPay == null) {
        break missingId;
      }

      id = R.id.txt_item_vehicle_debt_code;
      TextView txtItemVehicleDebtCode = ViewBindings.findChildViewById(rootView, id);
      if (txtItemVehicleDebtCode == null) {
        break missingId;
      }

      id = R.id.txt_item_vehicle_debt_expiration_date;
      TextView txtItemVehicleDebtExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (txtItemVehicleDebtExpirationDate == null) {
        break missingId;
      }

      id = R.id.txt_item_vehicle_debt_plate;
      TextView txtItemVehicleDebtPlate = ViewBindings.findChildViewById(rootView, id);
      if (txtItemVehicleDebtPlate == null) {
        break missingId;
      }

      id = R.id.txt_item_vehicle_debt_status;
      TextView txtItemVehicleDebtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtItemVehicleDebtStatus == null) {
        break missingId;
      }

      id = R.id.txt_item_vehicle_debt_status_payment;
      TextView txtItemVehicleDebtStatusPayment = ViewBindings.findChildViewById(rootView, id);
      if (txtItemVehicleDebtStatusPayment == null) {
        break missingId;
      }

      id = R.id.txt_item_vehicle_debt_type;
      TextView txtItemVehicleDebtType = ViewBindings.findChildViewById(rootView, id);
      if (txtItemVehicleDebtType == null) {
        break missingId;
      }

      id = R.id.txt_item_vehicle_debt_value;
      TextView txtItemVehicleDebtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtItemVehicleDebtValue == null) {
        break missingId;
      }

      id = R.id.view_item_vehicle_debt_divider;
      View viewItemVehicleDebtDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewItemVehicleDebtDivider == null) {
        break missingId;
      }

      // Reached only when all nine children were found; the cast needs the inflated root to be a
      // CardView.
      return new ItemVehicleDebtBinding((CardView) rootView, btnItemVehicleDebtPay,
          txtItemVehicleDebtCode, txtItemVehicleDebtExpirationDate, txtItemVehicleDebtPlate,
          txtItemVehicleDebtStatus, txtItemVehicleDebtStatusPayment, txtItemVehicleDebtType,
          txtItemVehicleDebtValue, viewItemVehicleDebtDivider);
    }
    // Turns the numeric id into its resource name so the message names the missing layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
