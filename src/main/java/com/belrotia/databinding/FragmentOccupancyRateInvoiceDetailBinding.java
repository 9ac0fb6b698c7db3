/*
 * Holds direct references to three child views of the occupancy rate invoice detail layout, whose
 * root must be a LinearLayout. Both inflate methods inflate that layout and hand the root to bind.
 * bind looks up each required view by ID and throws with the resource name of the first one it
 * cannot find.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotia.R;

public final class FragmentOccupancyRateInvoiceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPayOccupancyRateInvoiceDetail;

  @NonNull
  public final ListView lstvOccupancyRateDetail;

  @NonNull
  public final TextView txtItemOccupancyRateDetailPaymentType;

  private FragmentOccupancyRateInvoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPayOccupancyRateInvoiceDetail, @NonNull ListView lstvOccupancyRateDetail,
      @NonNull TextView txtItemOccupancyRateDetailPaymentType) {
    this.rootView = rootView;
    this.btnPayOccupancyRateInvoiceDetail = btnPayOccupancyRateInvoiceDetail;
    this.lstvOccupancyRateDetail = lstvOccupancyRateDetail;
    this.txtItemOccupancyRateDetailPaymentType = txtItemOccupancyRateDetailPaymentType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOccupancyRateInvoiceDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOccupancyRateInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards keeps root as the layout's own
    // root, which bind needs. attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_occupancy_rate_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOccupancyRateInvoiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when the labeled block is left early it holds the
    // missing view's ID and the exception names that view.
    missingId: {
      id = R.id.btn_pay_occupancy_rate_invoice_detail;
      Button btnPayOccupancyRateInvoiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnPayOccupancyRateInvoiceDetail == null) {
        break missingId;
      }

      id = R.id.lstv_occupancy_rate_detail;
      ListView lstvOccupancyRateDetail = ViewBindings.findChildViewById(rootView, id);
      if (lstvOccupancyRateDetail == null) {
        break missingId;
      }

      id = R.id.txt_item_occupancy_rate_detail_payment_type;
      TextView txtItemOccupancyRateDetailPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (txtItemOccupancyRateDetailPaymentType == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout.
      return new FragmentOccupancyRateInvoiceDetailBinding((LinearLayout) rootView,
          btnPayOccupancyRateInvoiceDetail, lstvOccupancyRateDetail,
          txtItemOccupancyRateDetailPaymentType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
