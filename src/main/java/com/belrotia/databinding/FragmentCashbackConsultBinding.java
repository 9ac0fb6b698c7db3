/*
 * Plain view binding for the cashback consult screen: it keeps typed references to six child views
 * and to the RelativeLayout root, with no data variables or rebinding. inflate builds the layout
 * without attaching it, optionally adds it to the parent, and passes the root to bind. bind looks
 * up each required id in a fixed order. The first id not found ends the lookup and is reported by
 * resource name in a NullPointerException, so a successful bind guarantees that every field is
 * non-null.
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

public final class FragmentCashbackConsultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarCashbackConsult;

  @NonNull
  public final ImageView imgCashbackConsultCurrencyExchange;

  @NonNull
  public final RecyclerView rvCashbackConsult;

  @NonNull
  public final Toolbar toolbarCashbackConsult;

  @NonNull
  public final TextView txtCashbackConsultBalancePerCity;

  @NonNull
  public final TextView txtCashbackConsultNoCashbackAtMoment;

  private FragmentCashbackConsultBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarCashbackConsult,
      @NonNull ImageView imgCashbackConsultCurrencyExchange,
      @NonNull RecyclerView rvCashbackConsult, @NonNull Toolbar toolbarCashbackConsult,
      @NonNull TextView txtCashbackConsultBalancePerCity,
      @NonNull TextView txtCashbackConsultNoCashbackAtMoment) {
    this.rootView = rootView;
    this.appbarCashbackConsult = appbarCashbackConsult;
    this.imgCashbackConsultCurrencyExchange = imgCashbackConsultCurrencyExchange;
    this.rvCashbackConsult = rvCashbackConsult;
    this.toolbarCashbackConsult = toolbarCashbackConsult;
    this.txtCashbackConsultBalancePerCity = txtCashbackConsultBalancePerCity;
    this.txtCashbackConsultNoCashbackAtMoment = txtCashbackConsultNoCashbackAtMoment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashbackConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashbackConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, so parent only supplies layout params and addView below does the
    // attaching. When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_cashback_consult, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashbackConsultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code, with id still
    // holding the missing view's id.
    missingId: {
      id = R.id.appbar_cashback_consult;
      // ViewBindings.findChildViewById searches below rootView for the id; null means the layout
      // lacks that view.
      AppBarLayout appbarCashbackConsult = ViewBindings.findChildViewById(rootView, id);
      if (appbarCashbackConsult == null) {
        break missingId;
      }

      id = R.id.img_cashback_consult_currency_exchange;
      ImageView imgCashbackConsultCurrencyExchange = ViewBindings.findChildViewById(rootView, id);
      if (imgCashbackConsultCurrencyExchange == null) {
        break missingId;
      }

      id = R.id.rv_cashback_consult;
      RecyclerView rvCashbackConsult = ViewBindings.findChildViewById(rootView, id);
      if (rvCashbackConsult == null) {
        break missingId;
      }

      id = R.id.toolbar_cashback_consult;
      Toolbar toolbarCashbackConsult = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCashbackConsult == null) {
        break missingId;
      }

      id = R.id.txt_cashback_consult_balance_per_city;
      TextView txtCashbackConsultBalancePerCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCashbackConsultBalancePerCity == null) {
        break missingId;
      }

      id = R.id.txt_cashback_consult_no_cashback_at_moment;
      TextView txtCashbackConsultNoCashbackAtMoment = ViewBindings.findChildViewById(rootView, id);
      if (txtCashbackConsultNoCashbackAtMoment == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentCashbackConsultBinding((RelativeLayout) rootView, appbarCashbackConsult,
          imgCashbackConsultCurrencyExchange, rvCashbackConsult, toolbarCashbackConsult,
          txtCashbackConsultBalancePerCity, txtCashbackConsultNoCashbackAtMoment);
    }
    // Example: if rv_cashback_consult is absent, the appbar and image checks pass, id is left at
    // R.id.rv_cashback_consult, and that id's full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
