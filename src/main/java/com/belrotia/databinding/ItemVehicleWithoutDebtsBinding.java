/*
 * Binds the card shown for a vehicle with no debts and exposes its info and plate text views as
 * typed fields. inflate inflates against an optional parent, attaches by hand when asked and
 * passes the card root to bind. bind looks up both children in order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotia.R;

public final class ItemVehicleWithoutDebtsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtVehicleDebtsWithoutDebtsInfo;

  @NonNull
  public final TextView txtVehicleDebtsWithoutDebtsPlate;

  private ItemVehicleWithoutDebtsBinding(@NonNull CardView rootView,
      @NonNull TextView txtVehicleDebtsWithoutDebtsInfo,
      @NonNull TextView txtVehicleDebtsWithoutDebtsPlate) {
    this.rootView = rootView;
    this.txtVehicleDebtsWithoutDebtsInfo = txtVehicleDebtsWithoutDebtsInfo;
    this.txtVehicleDebtsWithoutDebtsPlate = txtVehicleDebtsWithoutDebtsPlate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleWithoutDebtsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are dropped until the caller adds the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleWithoutDebtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; passing attachToParent true with a null parent
    // makes the addView below throw.
    View root = inflater.inflate(R.layout.item_vehicle_without_debts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleWithoutDebtsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view. If the info
    // view is absent, the plate lookup never runs and the message names
    // txt_vehicle_debts_without_debts_info.
    missingId: {
      id = R.id.txt_vehicle_debts_without_debts_info;
      TextView txtVehicleDebtsWithoutDebtsInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsWithoutDebtsInfo == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_without_debts_plate;
      TextView txtVehicleDebtsWithoutDebtsPlate = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsWithoutDebtsPlate == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CardView or it throws ClassCastException.
      return new ItemVehicleWithoutDebtsBinding((CardView) rootView,
          txtVehicleDebtsWithoutDebtsInfo, txtVehicleDebtsWithoutDebtsPlate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
