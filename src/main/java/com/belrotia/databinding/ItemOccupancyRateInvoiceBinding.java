/*
 * Provides the view binding for one row of the item_occupancy_rate_invoice layout. inflate always
 * inflates without attaching, then passes the row's root to bind. bind looks up five text views by
 * id and builds the binding from them. If any of them is absent, it throws NullPointerException
 * naming the missing id. There is no observation or rebinding: callers set text directly on the
 * fields.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotia.R;

/**
 * Binding for one occupancy rate invoice row.
 */
public final class ItemOccupancyRateInvoiceBinding implements ViewBinding {
  /**
   * This is private and is exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtAddressItemOccupancyRate;

  @NonNull
  public final TextView txtDateItemOccupancyRate;

  @NonNull
  public final TextView txtPaymentTypeNameItemOccupancyRate;

  @NonNull
  public final TextView txtStatusItemOccupancyRate;

  @NonNull
  public final TextView txtValueItemOccupancyRate;

  private ItemOccupancyRateInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtAddressItemOccupancyRate, @NonNull TextView txtDateItemOccupancyRate,
      @NonNull TextView txtPaymentTypeNameItemOccupancyRate,
      @NonNull TextView txtStatusItemOccupancyRate, @NonNull TextView txtValueItemOccupancyRate) {
    this.rootView = rootView;
    this.txtAddressItemOccupancyRate = txtAddressItemOccupancyRate;
    this.txtDateItemOccupancyRate = txtDateItemOccupancyRate;
    this.txtPaymentTypeNameItemOccupancyRate = txtPaymentTypeNameItemOccupancyRate;
    this.txtStatusItemOccupancyRate = txtStatusItemOccupancyRate;
    this.txtValueItemOccupancyRate = txtValueItemOccupancyRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOccupancyRateInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOccupancyRateInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated with attach set to false, so the returned view is the row root
    // and not the parent. The parent is then added to by hand if requested.
    View root = inflater.inflate(R.layout.item_occupancy_rate_invoice, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOccupancyRateInvoiceBinding bind(@NonNull View rootView) {
    // This holds the id most recently looked up, so the error names the first view that is
    // missing.
    int id;
    // A break from this labeled block skips the return and falls through to the throw.
    missingId: {
      id = R.id.txt_address_item_occupancy_rate;
      // This searches the descendants of rootView for the given id.
      TextView txtAddressItemOccupancyRate = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressItemOccupancyRate == null) {
        break missingId;
      }

      id = R.id.txt_date_item_occupancy_rate;
      TextView txtDateItemOccupancyRate = ViewBindings.findChildViewById(rootView, id);
      if (txtDateItemOccupancyRate == null) {
        break missingId;
      }

      id = R.id.txt_payment_type_name_item_occupancy_rate;
      TextView txtPaymentTypeNameItemOccupancyRate = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentTypeNameItemOccupancyRate == null) {
        break missingId;
      }

      id = R.id.txt_status_item_occupancy_rate;
      TextView txtStatusItemOccupancyRate = ViewBindings.findChildViewById(rootView, id);
      if (txtStatusItemOccupancyRate == null) {
        break missingId;
      }

      id = R.id.txt_value_item_occupancy_rate;
      TextView txtValueItemOccupancyRate = ViewBindings.findChildViewById(rootView, id);
      if (txtValueItemOccupancyRate == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemOccupancyRateInvoiceBinding((LinearLayout) rootView,
          txtAddressItemOccupancyRate, txtDateItemOccupancyRate,
          txtPaymentTypeNameItemOccupancyRate, txtStatusItemOccupancyRate,
          txtValueItemOccupancyRate);
    }
    // For example, if only txt_status_item_occupancy_rate is absent, the first three lookups
    // succeed, id is left at the status id, and the message ends with that id's full resource name
    // in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
