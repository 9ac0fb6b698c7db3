/*
 * View binding for the cashback statement screen: six required child views plus a RelativeLayout
 * root, held as final fields with no data variables. The inflate overloads build the layout tree,
 * optionally attach it themselves and then delegate to bind. bind checks the ids one at a time,
 * and the first absent id stops the lookup and is named in the NullPointerException it throws.
 * Views are resolved only once, so later changes to the view tree are not reflected in these
 * fields.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belrotia.R;

public final class FragmentCashbackStatementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarCashbackStatement;

  @NonNull
  public final ImageView imgCashbackStatementCurrencyExchange;

  @NonNull
  public final RecyclerView rvCashbackStatement;

  @NonNull
  public final Toolbar toolbarCashbackStatement;

  @NonNull
  public final TextView txtCashbackStatementEmptyListPuffGuy;

  @NonNull
  public final TextView txtCashbackStatementMonthYear;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private FragmentCashbackStatementBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarCashbackStatement,
      @NonNull ImageView imgCashbackStatementCurrencyExchange,
      @NonNull RecyclerView rvCashbackStatement, @NonNull Toolbar toolbarCashbackStatement,
      @NonNull TextView txtCashbackStatementEmptyListPuffGuy,
      @NonNull TextView txtCashbackStatementMonthYear) {
    this.rootView = rootView;
    this.appbarCashbackStatement = appbarCashbackStatement;
    this.imgCashbackStatementCurrencyExchange = imgCashbackStatementCurrencyExchange;
    this.rvCashbackStatement = rvCashbackStatement;
    this.toolbarCashbackStatement = toolbarCashbackStatement;
    this.txtCashbackStatementEmptyListPuffGuy = txtCashbackStatementEmptyListPuffGuy;
    this.txtCashbackStatementMonthYear = txtCashbackStatementMonthYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashbackStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashbackStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; the explicit addView below does the
    // attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cashback_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashbackStatementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the checks below decides which id is reported when several views are missing.
    missingId: {
      id = R.id.appbar_cashback_statement;
      AppBarLayout appbarCashbackStatement = ViewBindings.findChildViewById(rootView, id);
      if (appbarCashbackStatement == null) {
        break missingId;
      }

      id = R.id.img_cashback_statement_currency_exchange;
      ImageView imgCashbackStatementCurrencyExchange = ViewBindings.findChildViewById(rootView, id);
      if (imgCashbackStatementCurrencyExchange == null) {
        break missingId;
      }

      id = R.id.rv_cashback_statement;
      RecyclerView rvCashbackStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvCashbackStatement == null) {
        break missingId;
      }

      id = R.id.toolbar_cashback_statement;
      Toolbar toolbarCashbackStatement = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCashbackStatement == null) {
        break missingId;
      }

      id = R.id.txt_cashback_statement_empty_list_puff_guy;
      TextView txtCashbackStatementEmptyListPuffGuy = ViewBindings.findChildViewById(rootView, id);
      if (txtCashbackStatementEmptyListPuffGuy == null) {
        break missingId;
      }

      // This is the last check; reaching the constructor call means all six lookups found a view.
      id = R.id.txt_cashback_statement_month_year;
      TextView txtCashbackStatementMonthYear = ViewBindings.findChildViewById(rootView, id);
      if (txtCashbackStatementMonthYear == null) {
        break missingId;
      }

      return new FragmentCashbackStatementBinding((RelativeLayout) rootView,
          appbarCashbackStatement, imgCashbackStatementCurrencyExchange, rvCashbackStatement,
          toolbarCashbackStatement, txtCashbackStatementEmptyListPuffGuy,
          txtCashbackStatementMonthYear);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message; it
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
