/*
 * Holds direct references to the views of the credit card installments layout, found once by id
 * when the binding is built. inflate always inflates without attaching, then adds the root to the
 * parent itself when asked. bind looks up each required view in turn under the given root. The
 * first id that isn't found ends the lookup and is named in a NullPointerException, so a layout
 * missing any of these four views fails at bind time rather than at first use.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding for the installments screen: toolbar, step indicator, the chosen card and the installment list.
 */
public final class FragmentCreditCardInstallmentsBinding implements ViewBinding {
  /**
   * The root is kept private and is reached only through getRoot, typed as the layout's
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCreditCardInstallments;

  @NonNull
  public final Toolbar toolbarVehicleDebtsCreditCardInstallments;

  @NonNull
  public final TextView txtVehicleDebtsCreditCardInstallmentsCreditCard;

  @NonNull
  public final TextView txtVehicleDebtsCreditCardInstallmentsStepper;

  private FragmentCreditCardInstallmentsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCreditCardInstallments,
      @NonNull Toolbar toolbarVehicleDebtsCreditCardInstallments,
      @NonNull TextView txtVehicleDebtsCreditCardInstallmentsCreditCard,
      @NonNull TextView txtVehicleDebtsCreditCardInstallmentsStepper) {
    this.rootView = rootView;
    this.rvCreditCardInstallments = rvCreditCardInstallments;
    this.toolbarVehicleDebtsCreditCardInstallments = toolbarVehicleDebtsCreditCardInstallments;
    this.txtVehicleDebtsCreditCardInstallmentsCreditCard = txtVehicleDebtsCreditCardInstallmentsCreditCard;
    this.txtVehicleDebtsCreditCardInstallmentsStepper = txtVehicleDebtsCreditCardInstallmentsStepper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCardInstallmentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCardInstallmentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which is what bind needs. If attachToParent is true, parent must not be null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_credit_card_installments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCardInstallmentsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out while id still holds the id that failed,
    // so the code after the block can name it.
    missingId: {
      id = R.id.rv_credit_card_installments;
      RecyclerView rvCreditCardInstallments = ViewBindings.findChildViewById(rootView, id);
      if (rvCreditCardInstallments == null) {
        break missingId;
      }

      id = R.id.toolbar_vehicle_debts_credit_card_installments;
      Toolbar toolbarVehicleDebtsCreditCardInstallments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVehicleDebtsCreditCardInstallments == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_credit_card_installments_credit_card;
      TextView txtVehicleDebtsCreditCardInstallmentsCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsCreditCardInstallmentsCreditCard == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_credit_card_installments_stepper;
      TextView txtVehicleDebtsCreditCardInstallmentsStepper = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsCreditCardInstallmentsStepper == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or it throws
      // ClassCastException.
      return new FragmentCreditCardInstallmentsBinding((LinearLayout) rootView,
          rvCreditCardInstallments, toolbarVehicleDebtsCreditCardInstallments,
          txtVehicleDebtsCreditCardInstallmentsCreditCard,
          txtVehicleDebtsCreditCardInstallmentsStepper);
    }
    // This runs only after a failed lookup. getResourceName turns the numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
