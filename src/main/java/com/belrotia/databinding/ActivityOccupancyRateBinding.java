/*
 * Wraps the inflated occupancy-rate layout and holds direct references to its app bar, fragment
 * container, image, list, swipe-refresh wrapper, toolbar and empty-state text. Callers get an
 * instance either through an inflate overload, which inflates the layout and then delegates to
 * bind, or by calling bind on a tree that is already inflated. bind resolves every view once, so
 * later access is a plain field read instead of a repeated lookup. It fails at once if the layout
 * lacks any of the seven views.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belrotia.R;

public final class ActivityOccupancyRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarOccupancyRate;

  @NonNull
  public final FragmentContainerView fragmentOccupancyRateContainer;

  @NonNull
  public final ImageView imgOccupancyRateBill;

  @NonNull
  public final RecyclerView rvOccupancyRate;

  @NonNull
  public final SwipeRefreshLayout swipeOccupancyRateRefresh;

  @NonNull
  public final Toolbar toolbarOccupancyRate;

  @NonNull
  public final TextView txtEmptyOccupancyRateInvoice;

  private ActivityOccupancyRateBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarOccupancyRate,
      @NonNull FragmentContainerView fragmentOccupancyRateContainer,
      @NonNull ImageView imgOccupancyRateBill, @NonNull RecyclerView rvOccupancyRate,
      @NonNull SwipeRefreshLayout swipeOccupancyRateRefresh, @NonNull Toolbar toolbarOccupancyRate,
      @NonNull TextView txtEmptyOccupancyRateInvoice) {
    this.rootView = rootView;
    this.appbarOccupancyRate = appbarOccupancyRate;
    this.fragmentOccupancyRateContainer = fragmentOccupancyRateContainer;
    this.imgOccupancyRateBill = imgOccupancyRateBill;
    this.rvOccupancyRate = rvOccupancyRate;
    this.swipeOccupancyRateRefresh = swipeOccupancyRateRefresh;
    this.toolbarOccupancyRate = toolbarOccupancyRate;
    this.txtEmptyOccupancyRateInvoice = txtEmptyOccupancyRateInvoice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOccupancyRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOccupancyRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets LayoutInflater build layout params from
    // parent without adding the view, so the returned view is always the layout's own root rather
    // than the parent; the view is then added by hand only when asked. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_occupancy_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOccupancyRateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step writes its id into id before searching, so a break out of this labeled block
    // leaves id holding exactly the view that was not found; reaching the return inside the block
    // means all seven lookups succeeded.
    missingId: {
      id = R.id.appbar_occupancy_rate;
      AppBarLayout appbarOccupancyRate = ViewBindings.findChildViewById(rootView, id);
      if (appbarOccupancyRate == null) {
        break missingId;
      }

      id = R.id.fragment_occupancy_rate_container;
      FragmentContainerView fragmentOccupancyRateContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOccupancyRateContainer == null) {
        break missingId;
      }

      id = R.id.img_occupancy_rate_bill;
      ImageView imgOccupancyRateBill = ViewBindings.findChildViewById(rootView, id);
      if (imgOccupancyRateBill == null) {
        break missingId;
      }

      id = R.id.rv_occupancy_rate;
      RecyclerView rvOccupancyRate = ViewBindings.findChildViewById(rootView, id);
      if (rvOccupancyRate == null) {
        break missingId;
      }

      id = R.id.swipe_occupancy_rate_refresh;
      SwipeRefreshLayout swipeOccupancyRateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeOccupancyRateRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_occupancy_rate;
      Toolbar toolbarOccupancyRate = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOccupancyRate == null) {
        break missingId;
      }

      id = R.id.txt_empty_occupancy_rate_invoice;
      TextView txtEmptyOccupancyRateInvoice = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyOccupancyRateInvoice == null) {
        break missingId;
      }

      return new ActivityOccupancyRateBinding((RelativeLayout) rootView, appbarOccupancyRate,
          fragmentOccupancyRateContainer, imgOccupancyRateBill, rvOccupancyRate,
          swipeOccupancyRateRefresh, toolbarOccupancyRate, txtEmptyOccupancyRateInvoice);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
