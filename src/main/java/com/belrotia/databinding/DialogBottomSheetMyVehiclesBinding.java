/*
 * Holds the views of the dialog_bottom_sheet_my_vehicles layout: a frame root with a loading
 * column, the vehicle list, and a toolbar with its title text. Unlike the data-binding classes
 * nearby, it never rebinds. inflate creates the view tree and bind looks up each required child by
 * id once, so every field stays non-null for the life of the binding. A layout lacking any of the
 * four ids fails at once in bind rather than leaving a null field.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotia.R;

/**
 * Binding for the my-vehicles bottom sheet: toolbar with its title, the vehicle list and the loading cover.
 */
public final class DialogBottomSheetMyVehiclesBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llBottomSheetMyVehiclesLoading;

  @NonNull
  public final RecyclerView rvBottomsheetMyVehicles;

  @NonNull
  public final Toolbar toolbarBottomSheetMyVehicle;

  @NonNull
  public final TextView toolbarBottomSheetMyVehicleTitle;

  private DialogBottomSheetMyVehiclesBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llBottomSheetMyVehiclesLoading,
      @NonNull RecyclerView rvBottomsheetMyVehicles, @NonNull Toolbar toolbarBottomSheetMyVehicle,
      @NonNull TextView toolbarBottomSheetMyVehicleTitle) {
    this.rootView = rootView;
    this.llBottomSheetMyVehiclesLoading = llBottomSheetMyVehiclesLoading;
    this.rvBottomsheetMyVehicles = rvBottomsheetMyVehicles;
    this.toolbarBottomSheetMyVehicle = toolbarBottomSheetMyVehicle;
    this.toolbarBottomSheetMyVehicleTitle = toolbarBottomSheetMyVehicleTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomSheetMyVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomSheetMyVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view by hand means the returned binding wraps the
    // inflated root itself. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_bottom_sheet_my_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomSheetMyVehiclesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. Breaking out of the labelled block
    // therefore leaves id naming the first missing view.
    missingId: {
      id = R.id.ll_bottom_sheet_my_vehicles_loading;
      LinearLayout llBottomSheetMyVehiclesLoading = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheetMyVehiclesLoading == null) {
        break missingId;
      }

      id = R.id.rv_bottomsheet_my_vehicles;
      RecyclerView rvBottomsheetMyVehicles = ViewBindings.findChildViewById(rootView, id);
      if (rvBottomsheetMyVehicles == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom_sheet_my_vehicle;
      Toolbar toolbarBottomSheetMyVehicle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottomSheetMyVehicle == null) {
        break missingId;
      }

      id = R.id.toolbar_bottom_sheet_my_vehicle_title;
      TextView toolbarBottomSheetMyVehicleTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBottomSheetMyVehicleTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogBottomSheetMyVehiclesBinding((FrameLayout) rootView,
          llBottomSheetMyVehiclesLoading, rvBottomsheetMyVehicles, toolbarBottomSheetMyVehicle,
          toolbarBottomSheetMyVehicleTitle);
    }
    // getResourceName yields the package:type/entry form. For example, a layout lacking the list
    // gives a message ending in id/rv_bottomsheet_my_vehicles.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
