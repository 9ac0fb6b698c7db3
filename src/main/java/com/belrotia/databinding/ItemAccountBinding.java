/*
 * Wraps one row of the item_account layout, a LinearLayout holding an image and a text view; the
 * holder is built through inflate or bind, which checks both children before constructing it.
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

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAccountItem;

  @NonNull
  public final TextView txtAccountItem;

  private ItemAccountBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAccountItem,
      @NonNull TextView txtAccountItem) {
    this.rootView = rootView;
    this.imgAccountItem = imgAccountItem;
    this.txtAccountItem = txtAccountItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the row root is returned and bind gets it; passing a parent lets layout_
    // attributes apply, and attachToParent true then needs that parent non-null.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // The image is checked first, so when both children are missing the error names
      // img_account_item.
      id = R.id.img_account_item;
      ImageView imgAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (imgAccountItem == null) {
        break missingId;
      }

      id = R.id.txt_account_item;
      TextView txtAccountItem = ViewBindings.findChildViewById(rootView, id);
      if (txtAccountItem == null) {
        break missingId;
      }

      // Both views were found; the cast expects the row root to be a LinearLayout.
      return new ItemAccountBinding((LinearLayout) rootView, imgAccountItem, txtAccountItem);
    }
    // getResourceName gives a package:type/entry name, e.g. package:id/txt_account_item when only
    // the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
