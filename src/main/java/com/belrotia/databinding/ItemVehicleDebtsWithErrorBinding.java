/*
 * Binds the error card layout and exposes its error and plate text views as typed fields. inflate
 * inflates against an optional parent, attaches by hand when asked and passes the card root to
 * bind. bind looks up the two children in order and throws a NullPointerException that names the
 * first id it cannot find.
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

public final class ItemVehicleDebtsWithErrorBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView txtVehicleDebtsWithErrorError;

  @NonNull
  public final TextView txtVehicleDebtsWithErrorPlate;

  private ItemVehicleDebtsWithErrorBinding(@NonNull CardView rootView,
      @NonNull TextView txtVehicleDebtsWithErrorError,
      @NonNull TextView txtVehicleDebtsWithErrorPlate) {
    this.rootView = rootView;
    this.txtVehicleDebtsWithErrorError = txtVehicleDebtsWithErrorError;
    this.txtVehicleDebtsWithErrorPlate = txtVehicleDebtsWithErrorPlate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleDebtsWithErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are dropped until the caller adds
    // the card.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleDebtsWithErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. If attachToParent is true with a null
    // parent, the addView below fails.
    View root = inflater.inflate(R.layout.item_vehicle_debts_with_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleDebtsWithErrorBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // id is overwritten before each lookup, so after a break it holds the missing view's id. If
    // only the plate view is absent, id is txt_vehicle_debts_with_error_plate.
    missingId: {
      id = R.id.txt_vehicle_debts_with_error_error;
      TextView txtVehicleDebtsWithErrorError = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsWithErrorError == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_with_error_plate;
      TextView txtVehicleDebtsWithErrorPlate = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsWithErrorPlate == null) {
        break missingId;
      }

      // The root must be a CardView or this cast throws ClassCastException.
      return new ItemVehicleDebtsWithErrorBinding((CardView) rootView, txtVehicleDebtsWithErrorError,
          txtVehicleDebtsWithErrorPlate);
    }
    // getResourceName converts the int id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
