/*
 * Holds direct references to the three child views of the item_vehicle_bottom_sheet_dialog layout:
 * an image and two texts under a LinearLayout root, with no binding expressions. inflate builds
 * the view tree and hands it to bind. bind looks each view up by id and fails with the resource
 * name of the first one it cannot find.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotia.R;

@SuppressWarnings("unused")
public final class ItemVehicleBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemVehicleBottomSheetDialog;

  @NonNull
  public final TextView txtItemVehicleBottomSheetModel;

  @NonNull
  public final TextView txtItemVehicleBottomSheetPlate;

  private ItemVehicleBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemVehicleBottomSheetDialog,
      @NonNull TextView txtItemVehicleBottomSheetModel,
      @NonNull TextView txtItemVehicleBottomSheetPlate) {
    this.rootView = rootView;
    this.imgItemVehicleBottomSheetDialog = imgItemVehicleBottomSheetDialog;
    this.txtItemVehicleBottomSheetModel = txtItemVehicleBottomSheetModel;
    this.txtItemVehicleBottomSheetPlate = txtItemVehicleBottomSheetPlate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVehicleBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand afterwards; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_vehicle_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labeled block with id still holding that view's resource id,
    // so the code after the block reports exactly which view is missing.
    missingId: {
      id = R.id.img_item_vehicle_bottom_sheet_dialog;
      ImageView imgItemVehicleBottomSheetDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgItemVehicleBottomSheetDialog == null) {
        break missingId;
      }

      id = R.id.txt_item_vehicle_bottom_sheet_model;
      TextView txtItemVehicleBottomSheetModel = ViewBindings.findChildViewById(rootView, id);
      if (txtItemVehicleBottomSheetModel == null) {
        break missingId;
      }

      id = R.id.txt_item_vehicle_bottom_sheet_plate;
      TextView txtItemVehicleBottomSheetPlate = ViewBindings.findChildViewById(rootView, id);
      if (txtItemVehicleBottomSheetPlate == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other view type fails this cast with
      // ClassCastException.
      return new ItemVehicleBottomSheetDialogBinding((LinearLayout) rootView,
          imgItemVehicleBottomSheetDialog, txtItemVehicleBottomSheetModel,
          txtItemVehicleBottomSheetPlate);
    }
    // Example: a layout without the plate text view yields a message ending in the full resource
    // name of txt_item_vehicle_bottom_sheet_plate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
