/*
 * Wraps an inflated invoice-detail row so callers reach its root LinearLayout and its two text
 * views through fields instead of repeated lookups. Both inflate overloads end in bind, which
 * finds each child by id once, in a fixed order. bind either returns a complete binding or throws
 * naming the first id it could not find. All fields are set once in the private constructor and
 * never change.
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
 * Binding for one label and content row of the occupancy rate invoice detail.
 */
public final class ItemOccupancyRateInvoiceDetailBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot(); it is the same view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtItemOccupancyRateDetailContent;

  @NonNull
  public final TextView txtItemOccupancyRateDetailLabel;

  private ItemOccupancyRateInvoiceDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtItemOccupancyRateDetailContent,
      @NonNull TextView txtItemOccupancyRateDetailLabel) {
    this.rootView = rootView;
    this.txtItemOccupancyRateDetailContent = txtItemOccupancyRateDetailContent;
    this.txtItemOccupancyRateDetailLabel = txtItemOccupancyRateDetailLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOccupancyRateInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOccupancyRateInvoiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and
    // attaching is then done by hand below. With attachToParent true the parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_occupancy_rate_invoice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOccupancyRateInvoiceDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently looked up, so breaking out of this block leaves it
    // naming the missing view. For example, if only the label is absent, the content lookup
    // succeeds, id becomes txt_item_occupancy_rate_detail_label, and the message names that id.
    missingId: {
      id = R.id.txt_item_occupancy_rate_detail_content;
      TextView txtItemOccupancyRateDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (txtItemOccupancyRateDetailContent == null) {
        break missingId;
      }

      id = R.id.txt_item_occupancy_rate_detail_label;
      TextView txtItemOccupancyRateDetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtItemOccupancyRateDetailLabel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemOccupancyRateInvoiceDetailBinding((LinearLayout) rootView,
          txtItemOccupancyRateDetailContent, txtItemOccupancyRateDetailLabel);
    }
    // Reached only through a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
