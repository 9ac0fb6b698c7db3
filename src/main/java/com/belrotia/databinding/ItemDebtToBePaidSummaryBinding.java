/*
 * Holds direct references to the views of the item_debt_to_be_paid_summary layout, a CardView root
 * with one ImageView and five TextViews, with no variables or rebinding. inflate builds the view
 * tree and hands it to bind, which looks up each child by id and fails as soon as one is absent.
 * The private constructor runs only when all six are found, so every public view field is non-null
 * for the life of the object.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotia.R;

public final class ItemDebtToBePaidSummaryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgItemVehicleDebtsPaymentSummaryVehicle;

  @NonNull
  public final TextView txtItemVehicleDebtsPaymentSummaryDebtDue;

  @NonNull
  public final TextView txtItemVehicleDebtsPaymentSummaryDebtName;

  @NonNull
  public final TextView txtItemVehicleDebtsPaymentSummaryDebtValue;

  @NonNull
  public final TextView txtItemVehicleDebtsPaymentSummaryModel;

  @NonNull
  public final TextView txtItemVehicleDebtsPaymentSummaryPlate;

  private ItemDebtToBePaidSummaryBinding(@NonNull CardView rootView,
      @NonNull ImageView imgItemVehicleDebtsPaymentSummaryVehicle,
      @NonNull TextView txtItemVehicleDebtsPaymentSummaryDebtDue,
      @NonNull TextView txtItemVehicleDebtsPaymentSummaryDebtName,
      @NonNull TextView txtItemVehicleDebtsPaymentSummaryDebtValue,
      @NonNull TextView txtItemVehicleDebtsPaymentSummaryModel,
      @NonNull TextView txtItemVehicleDebtsPaymentSummaryPlate) {
    this.rootView = rootView;
    this.imgItemVehicleDebtsPaymentSummaryVehicle = imgItemVehicleDebtsPaymentSummaryVehicle;
    this.txtItemVehicleDebtsPaymentSummaryDebtDue = txtItemVehicleDebtsPaymentSummaryDebtDue;
    this.txtItemVehicleDebtsPaymentSummaryDebtName = txtItemVehicleDebtsPaymentSummaryDebtName;
    this.txtItemVehicleDebtsPaymentSummaryDebtValue = txtItemVehicleDebtsPaymentSummaryDebtValue;
    this.txtItemVehicleDebtsPaymentSummaryModel = txtItemVehicleDebtsPaymentSummaryModel;
    this.txtItemVehicleDebtsPaymentSummaryPlate = txtItemVehicleDebtsPaymentSummaryPlate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDebtToBePaidSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached binding, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDebtToBePaidSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false so that the layout's own root is returned rather
    // than the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_debt_to_be_paid_summary, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDebtToBePaidSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first view
    // not found; the checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.img_item_vehicle_debts_payment_summary_vehicle;
      ImageView imgItemVehicleDebtsPaymentSummaryVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVehicleDebtsPaymentSummaryVehicle == null) {
        break missingId;
      }

      id = R.id.txt_item_vehicle_debts_payment_summary_debt_due;
      TextView txtItemVehicleDebtsPaymentSummaryDebtDue = ViewBindings.findChildViewById(rootView, id);
      if (txtItemVehicleDebtsPaymentSummaryDebtDue == null) {
        break missingId;
      }

      id = R.id.txt_item_vehicle_debts_payment_summary_debt_name;
      TextView txtItemVehicleDebtsPaymentSummaryDebtName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemVehicleDebtsPaymentSummaryDebtName == null) {
        break missingId;
      }

      id = R.id.txt_item_vehicle_debts_payment_summary_debt_value;
      TextView txtItemVehicleDebtsPaymentSummaryDebtValue = ViewBindings.findChildViewById(rootView, id);
      if (txtItemVehicleDebtsPaymentSummaryDebtValue == null) {
        break missingId;
      }

      id = R.id.txt_item_vehicle_debts_payment_summary_model;
      TextView txtItemVehicleDebtsPaymentSummaryModel = ViewBindings.findChildViewById(rootView, id);
      if (txtItemVehicleDebtsPaymentSummaryModel == null) {
        break missingId;
      }

      id = R.id.txt_item_vehicle_debts_payment_summary_plate;
      TextView txtItemVehicleDebtsPaymentSummaryPlate = ViewBindings.findChildViewById(rootView, id);
      if (txtItemVehicleDebtsPaymentSummaryPlate == null) {
        break missingId;
      }

      // The root is cast to CardView, so a view tree with some other root type throws
      // ClassCastException instead of the missing-id error.
      return new ItemDebtToBePaidSummaryBinding((CardView) rootView,
          imgItemVehicleDebtsPaymentSummaryVehicle, txtItemVehicleDebtsPaymentSummaryDebtDue,
          txtItemVehicleDebtsPaymentSummaryDebtName, txtItemVehicleDebtsPaymentSummaryDebtValue,
          txtItemVehicleDebtsPaymentSummaryModel, txtItemVehicleDebtsPaymentSummaryPlate);
    }
    // Reached only through a break. For example, if the image and debt-due views exist but the
    // debt-name text does not, id still holds
    // R.id.txt_item_vehicle_debts_payment_summary_debt_name, and its full resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
