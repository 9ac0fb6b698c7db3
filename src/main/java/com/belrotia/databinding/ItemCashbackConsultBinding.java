/*
 * Holds direct references to the cashback consult card's views: the CardView root, a statement
 * button text, a forward arrow image, and balance and city texts. inflate creates the
 * item_cashback_consult layout and hands its root to bind. bind looks up each child by id and
 * builds the holder only when all four are found. Any lookup that comes back null aborts the bind
 * with a NullPointerException naming the missing id.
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

public final class ItemCashbackConsultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnItemCashbackStatement;

  @NonNull
  public final ImageView imgItemCashbackForwardArrow;

  @NonNull
  public final TextView txtItemCashbackConsultBalance;

  @NonNull
  public final TextView txtItemCashbackConsultCity;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemCashbackConsultBinding(@NonNull CardView rootView,
      @NonNull TextView btnItemCashbackStatement, @NonNull ImageView imgItemCashbackForwardArrow,
      @NonNull TextView txtItemCashbackConsultBalance,
      @NonNull TextView txtItemCashbackConsultCity) {
    this.rootView = rootView;
    this.btnItemCashbackStatement = btnItemCashbackStatement;
    this.imgItemCashbackForwardArrow = imgItemCashbackForwardArrow;
    this.txtItemCashbackConsultBalance = txtItemCashbackConsultBalance;
    this.txtItemCashbackConsultCity = txtItemCashbackConsultCity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashbackConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashbackConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent so its layout params apply, but never attaches here, so bind
    // receives the layout's own root rather than the parent. When attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_cashback_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashbackConsultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed. Checks run in field order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.btn_item_cashback_statement;
      TextView btnItemCashbackStatement = ViewBindings.findChildViewById(rootView, id);
      if (btnItemCashbackStatement == null) {
        break missingId;
      }

      id = R.id.img_item_cashback_forward_arrow;
      ImageView imgItemCashbackForwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgItemCashbackForwardArrow == null) {
        break missingId;
      }

      id = R.id.txt_item_cashback_consult_balance;
      TextView txtItemCashbackConsultBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCashbackConsultBalance == null) {
        break missingId;
      }

      id = R.id.txt_item_cashback_consult_city;
      TextView txtItemCashbackConsultCity = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCashbackConsultCity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView.
      return new ItemCashbackConsultBinding((CardView) rootView, btnItemCashbackStatement,
          imgItemCashbackForwardArrow, txtItemCashbackConsultBalance, txtItemCashbackConsultCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
