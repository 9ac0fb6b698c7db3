/*
 * Wraps the view tree of the fragment_vehicle_debts_payment_methods layout: a LinearLayout root
 * with an app bar, a toolbar and two included payment method items, each held as its own
 * ItemPaymentMethodBinding. Both inflate overloads end in bind, which looks up every required
 * child by id and builds the holder only when all are found; otherwise it throws with the first
 * absent id.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.belrotia.R;

public final class FragmentVehicleDebtsPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarVehicleDebtsPaymentMethods;

  @NonNull
  public final ItemPaymentMethodBinding incVehicleDebtsCreditCard;

  @NonNull
  public final ItemPaymentMethodBinding incVehicleDebtsPix;

  @NonNull
  public final Toolbar toolbarVehicleDebtsPaymentMethods;

  private FragmentVehicleDebtsPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarVehicleDebtsPaymentMethods,
      @NonNull ItemPaymentMethodBinding incVehicleDebtsCreditCard,
      @NonNull ItemPaymentMethodBinding incVehicleDebtsPix,
      @NonNull Toolbar toolbarVehicleDebtsPaymentMethods) {
    this.rootView = rootView;
    this.appbarVehicleDebtsPaymentMethods = appbarVehicleDebtsPaymentMethods;
    this.incVehicleDebtsCreditCard = incVehicleDebtsCreditCard;
    this.incVehicleDebtsPix = incVehicleDebtsPix;
    this.toolbarVehicleDebtsPaymentMethods = toolbarVehicleDebtsPaymentMethods;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDebtsPaymentMethodsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means the inflater cannot build layout params, so the root's layout_ attributes
    // are dropped and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDebtsPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and inflate
    // returns the layout root; a true attachToParent with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.fragment_vehicle_debts_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDebtsPaymentMethodsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appbar_vehicle_debts_payment_methods;
      AppBarLayout appbarVehicleDebtsPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (appbarVehicleDebtsPaymentMethods == null) {
        break missingId;
      }

      id = R.id.inc_vehicle_debts_credit_card;
      View incVehicleDebtsCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (incVehicleDebtsCreditCard == null) {
        break missingId;
      }
      // The include root gets its own binding, whose bind can throw for a view missing inside the
      // item before inc_vehicle_debts_pix is checked.
      ItemPaymentMethodBinding binding_incVehicleDebtsCreditCard = ItemPaymentMethodBinding.bind(incVehicleDebtsCreditCard);

      id = R.id.inc_vehicle_debts_pix;
      View incVehicleDebtsPix = ViewBindings.findChildViewById(rootView, id);
      if (incVehicleDebtsPix == null) {
        break missingId;
      }
      ItemPaymentMethodBinding binding_incVehicleDebtsPix = ItemPaymentMethodBinding.bind(incVehicleDebtsPix);

      id = R.id.toolbar_vehicle_debts_payment_methods;
      Toolbar toolbarVehicleDebtsPaymentMethods = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVehicleDebtsPaymentMethods == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a root of another type raises
      // ClassCastException, not the missing-view error.
      return new FragmentVehicleDebtsPaymentMethodsBinding((LinearLayout) rootView,
          appbarVehicleDebtsPaymentMethods, binding_incVehicleDebtsCreditCard,
          binding_incVehicleDebtsPix, toolbarVehicleDebtsPaymentMethods);
    }
    // Example: with both includes found but the toolbar absent, id still holds
    // R.id.toolbar_vehicle_debts_payment_methods, and the message ends in a name of the form
    // package:id/toolbar_vehicle_debts_payment_methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
