/*
 * Holds direct references to the views of the fragment_vehicle_debts layout, with no bound
 * variables or rebind logic. The inflate overloads inflate the layout and hand the root to bind.
 * bind looks up seven required children by id in a fixed order and builds the holder only if all
 * of them are found. The first id that is not found is reported by resource name in a
 * NullPointerException.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belrotia.R;

public final class FragmentVehicleDebtsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarVehicleDebts;

  @NonNull
  public final Button btnVehicleDebtsVehicleFilter;

  @NonNull
  public final ImageButton imgbtnVehicleDebtsCleanFilter;

  @NonNull
  public final LinearLayout llVehicleDebtsFilterButtonContainer;

  @NonNull
  public final RecyclerView rvVehicleDebts;

  @NonNull
  public final SwipeRefreshLayout srlVehicleDebtsRefreshDebts;

  @NonNull
  public final Toolbar toolbarVehicleDebts;

  private FragmentVehicleDebtsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarVehicleDebts, @NonNull Button btnVehicleDebtsVehicleFilter,
      @NonNull ImageButton imgbtnVehicleDebtsCleanFilter,
      @NonNull LinearLayout llVehicleDebtsFilterButtonContainer,
      @NonNull RecyclerView rvVehicleDebts, @NonNull SwipeRefreshLayout srlVehicleDebtsRefreshDebts,
      @NonNull Toolbar toolbarVehicleDebts) {
    this.rootView = rootView;
    this.appbarVehicleDebts = appbarVehicleDebts;
    this.btnVehicleDebtsVehicleFilter = btnVehicleDebtsVehicleFilter;
    this.imgbtnVehicleDebtsCleanFilter = imgbtnVehicleDebtsCleanFilter;
    this.llVehicleDebtsFilterButtonContainer = llVehicleDebtsFilterButtonContainer;
    this.rvVehicleDebts = rvVehicleDebts;
    this.srlVehicleDebtsRefreshDebts = srlVehicleDebtsRefreshDebts;
    this.toolbarVehicleDebts = toolbarVehicleDebts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDebtsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the returned root has no parent and gets no layout params
    // generated from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDebtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand lets the parent's layout params apply while
    // bind still receives the layout's own root; inflating with true would return the parent
    // instead. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_vehicle_debts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDebtsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    // Each break leaves the labelled block and skips the return, landing on the throw below.
    missingId: {
      id = R.id.appbar_vehicle_debts;
      AppBarLayout appbarVehicleDebts = ViewBindings.findChildViewById(rootView, id);
      if (appbarVehicleDebts == null) {
        break missingId;
      }

      id = R.id.btn_vehicle_debts_vehicle_filter;
      Button btnVehicleDebtsVehicleFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicleDebtsVehicleFilter == null) {
        break missingId;
      }

      id = R.id.imgbtn_vehicle_debts_clean_filter;
      ImageButton imgbtnVehicleDebtsCleanFilter = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnVehicleDebtsCleanFilter == null) {
        break missingId;
      }

      id = R.id.ll_vehicle_debts_filter_button_container;
      LinearLayout llVehicleDebtsFilterButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVehicleDebtsFilterButtonContainer == null) {
        break missingId;
      }

      id = R.id.rv_vehicle_debts;
      // Example: if only the RecyclerView is absent, the first four lookups succeed, id is left as
      // R.id.rv_vehicle_debts, and the exception names that entry.
      RecyclerView rvVehicleDebts = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicleDebts == null) {
        break missingId;
      }

      id = R.id.srl_vehicle_debts_refresh_debts;
      SwipeRefreshLayout srlVehicleDebtsRefreshDebts = ViewBindings.findChildViewById(rootView, id);
      if (srlVehicleDebtsRefreshDebts == null) {
        break missingId;
      }

      id = R.id.toolbar_vehicle_debts;
      Toolbar toolbarVehicleDebts = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVehicleDebts == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
      return new FragmentVehicleDebtsBinding((LinearLayout) rootView, appbarVehicleDebts,
          btnVehicleDebtsVehicleFilter, imgbtnVehicleDebtsCleanFilter,
          llVehicleDebtsFilterButtonContainer, rvVehicleDebts, srlVehicleDebtsRefreshDebts,
          toolbarVehicleDebts);
    }
    // getResourceName returns the full package:type/entry name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
