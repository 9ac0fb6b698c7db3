/*
 * Holds direct references to every view of a cashback statement row. The summary line has day,
 * origin and value texts, and the refill block has date, plate, type, status and before/after
 * balance texts. inflate creates the item_cashback_statement layout and passes its root to bind,
 * which looks up nine children by id and builds the holder only if every lookup succeeds. The row
 * container is never looked up; it is the root view itself, so rootView and
 * llItemCashbackStatementRow always reference the same LinearLayout. A missing view ends bind with
 * a NullPointerException naming the resource.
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

public final class ItemCashbackStatementBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as llItemCashbackStatementRow.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container of the refill texts. It is the first lookup in bind, so if it is absent the error
   * names it before any text view is checked.
   */
  @NonNull
  public final LinearLayout llItemCashbackStatementRefill;

  @NonNull
  public final LinearLayout llItemCashbackStatementRow;

  @NonNull
  public final TextView txtItemCashbackStatementDay;

  @NonNull
  public final TextView txtItemCashbackStatementOrigin;

  @NonNull
  public final TextView txtItemCashbackStatementRefillBalanceAfter;

  @NonNull
  public final TextView txtItemCashbackStatementRefillBalanceBefore;

  @NonNull
  public final TextView txtItemCashbackStatementRefillDate;

  @NonNull
  public final TextView txtItemCashbackStatementRefillPlate;

  @NonNull
  public final TextView txtItemCashbackStatementRefillStatus;

  @NonNull
  public final TextView txtItemCashbackStatementRefillType;

  @NonNull
  public final TextView txtItemCashbackStatementValue;

  /**
   * Private; only bind calls it, after every lookup has returned a view, so none of the twelve
   * arguments is null.
   */
  private ItemCashbackStatementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemCashbackStatementRefill,
      @NonNull LinearLayout llItemCashbackStatementRow,
      @NonNull TextView txtItemCashbackStatementDay,
      @NonNull TextView txtItemCashbackStatementOrigin,
      @NonNull TextView txtItemCashbackStatementRefillBalanceAfter,
      @NonNull TextView txtItemCashbackStatementRefillBalanceBefore,
      @NonNull TextView txtItemCashbackStatementRefillDate,
      @NonNull TextView txtItemCashbackStatementRefillPlate,
      @NonNull TextView txtItemCashbackStatementRefillStatus,
      @NonNull TextView txtItemCashbackStatementRefillType,
      @NonNull TextView txtItemCashbackStatementValue) {
    this.rootView = rootView;
    this.llItemCashbackStatementRefill = llItemCashbackStatementRefill;
    this.llItemCashbackStatementRow = llItemCashbackStatementRow;
    this.txtItemCashbackStatementDay = txtItemCashbackStatementDay;
    this.txtItemCashbackStatementOrigin = txtItemCashbackStatementOrigin;
    this.txtItemCashbackStatementRefillBalanceAfter = txtItemCashbackStatementRefillBalanceAfter;
    this.txtItemCashbackStatementRefillBalanceBefore = txtItemCashbackStatementRefillBalanceBefore;
    this.txtItemCashbackStatementRefillDate = txtItemCashbackStatementRefillDate;
    this.txtItemCashbackStatementRefillPlate = txtItemCashbackStatementRefillPlate;
    this.txtItemCashbackStatementRefillStatus = txtItemCashbackStatementRefillStatus;
    this.txtItemCashbackStatementRefillType = txtItemCashbackStatementRefillType;
    this.txtItemCashbackStatementValue = txtItemCashbackStatementValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashbackStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashbackStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation. Attaching afterwards keeps root as
    // the inflated layout, which is what bind needs. Passing attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_cashback_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashbackStatementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming exactly the view that
    // was missing, and the remaining lookups are skipped.
    missingId: {
      id = R.id.ll_item_cashback_statement_refill;
      LinearLayout llItemCashbackStatementRefill = ViewBindings.findChildViewById(rootView, id);
      if (llItemCashbackStatementRefill == null) {
        break missingId;
      }

      // Taken from the root by cast instead of a lookup. A root that is not a LinearLayout throws
      // ClassCastException here, before the later lookups run.
      LinearLayout llItemCashbackStatementRow = (LinearLayout) rootView;

      id = R.id.txt_item_cashback_statement_day;
      TextView txtItemCashbackStatementDay = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCashbackStatementDay == null) {
        break missingId;
      }

      id = R.id.txt_item_cashback_statement_origin;
      TextView txtItemCashbackStatementOrigin = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCashbackStatementOrigin == null) {
        break missingId;
      }

      id = R.id.txt_item_cashback_statement_refill_balance_after;
      TextView txtItemCashbackStatementRefillBalanceAfter = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCashbackStatementRefillBalanceAfter == null) {
        break missingId;
      }

      id = R.id.txt_item_cashback_statement_refill_balance_before;
      TextView txtItemCashbackStatementRefillBalanceBefore = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCashbackStatementRefillBalanceBefore == null) {
        break missingId;
      }

      id = R.id.txt_item_cashback_statement_refill_date;
      TextView txtItemCashbackStatementRefillDate = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCashbackStatementRefillDate == null) {
        break missingId;
      }

      id = R.id.txt_item_cashback_statement_refill_plate;
      TextView txtItemCashbackStatementRefillPlate = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCashbackStatementRefillPlate == null) {
        break missingId;
      }

      id = R.id.txt_item_cashback_statement_refill_status;
      TextView txtItemCashbackStatementRefillStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCashbackStatementRefillStatus == null) {
        break missingId;
      }

      id = R.id.txt_item_cashback_statement_refill_type;
      TextView txtItemCashbackStatementRefillType = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCashbackStatementRefillType == null) {
        break missingId;
      }

      id = R.id.txt_item_cashback_statement_value;
      TextView txtItemCashbackStatementValue = ViewBindings.findChildViewById(rootView, id);
      if (txtItemCashbackStatementValue == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order. Most arguments share the
      // TextView type, so a swap would still compile but wire the wrong views.
      return new ItemCashbackStatementBinding((LinearLayout) rootView, llItemCashbackStatementRefill,
          llItemCashbackStatementRow, txtItemCashbackStatementDay, txtItemCashbackStatementOrigin,
          txtItemCashbackStatementRefillBalanceAfter, txtItemCashbackStatementRefillBalanceBefore,
          txtItemCashbackStatementRefillDate, txtItemCashbackStatementRefillPlate,
          txtItemCashbackStatementRefillStatus, txtItemCashbackStatementRefillType,
          txtItemCashbackStatementValue);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
