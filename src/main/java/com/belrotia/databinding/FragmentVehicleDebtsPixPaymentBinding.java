/*
 * Wraps the view tree of the fragment_vehicle_debts_pix_payment layout: a LinearLayout root with a
 * toolbar, a copy button and six text views. inflate builds the tree and passes it to bind, and
 * bind resolves the eight required children in a fixed order. It constructs the holder only if all
 * are present; otherwise it throws with the first missing id. Fields never change once set.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotia.R;

public final class FragmentVehicleDebtsPixPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All public fields are final and non-null by the time a caller sees them, because bind returns
   * an instance only after checking each lookup.
   */
  @NonNull
  public final Button btnVehicleDebtsPixPaymentCopyPixCode;

  @NonNull
  public final Toolbar toolbarVehicleDebtsPixPayment;

  @NonNull
  public final TextView txtVehicleDebtsPixPaymentCode;

  @NonNull
  public final TextView txtVehicleDebtsPixPaymentCodeExpireTime;

  @NonNull
  public final TextView txtVehicleDebtsPixPaymentDate;

  @NonNull
  public final TextView txtVehicleDebtsPixPaymentGuideBodyText;

  @NonNull
  public final TextView txtVehicleDebtsPixPaymentInstruction;

  @NonNull
  public final TextView txtVehicleDebtsPixPaymentValueToPay;

  /**
   * Private; reachable only from bind, which has already rejected null views.
   */
  private FragmentVehicleDebtsPixPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnVehicleDebtsPixPaymentCopyPixCode,
      @NonNull Toolbar toolbarVehicleDebtsPixPayment,
      @NonNull TextView txtVehicleDebtsPixPaymentCode,
      @NonNull TextView txtVehicleDebtsPixPaymentCodeExpireTime,
      @NonNull TextView txtVehicleDebtsPixPaymentDate,
      @NonNull TextView txtVehicleDebtsPixPaymentGuideBodyText,
      @NonNull TextView txtVehicleDebtsPixPaymentInstruction,
      @NonNull TextView txtVehicleDebtsPixPaymentValueToPay) {
    this.rootView = rootView;
    this.btnVehicleDebtsPixPaymentCopyPixCode = btnVehicleDebtsPixPaymentCopyPixCode;
    this.toolbarVehicleDebtsPixPayment = toolbarVehicleDebtsPixPayment;
    this.txtVehicleDebtsPixPaymentCode = txtVehicleDebtsPixPaymentCode;
    this.txtVehicleDebtsPixPaymentCodeExpireTime = txtVehicleDebtsPixPaymentCodeExpireTime;
    this.txtVehicleDebtsPixPaymentDate = txtVehicleDebtsPixPaymentDate;
    this.txtVehicleDebtsPixPaymentGuideBodyText = txtVehicleDebtsPixPaymentGuideBodyText;
    this.txtVehicleDebtsPixPaymentInstruction = txtVehicleDebtsPixPaymentInstruction;
    this.txtVehicleDebtsPixPaymentValueToPay = txtVehicleDebtsPixPaymentValueToPay;
  }

  /**
   * Returns the LinearLayout that bind received, typed narrower than ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleDebtsPixPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no layout params can be made, so the root's layout_ attributes are
    // ignored and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleDebtsPixPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false regardless of attachToParent, so inflate returns the layout root
    // itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_vehicle_debts_pix_payment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleDebtsPixPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // The order of checks decides which id is reported: if both the copy button and
    // txt_vehicle_debts_pix_payment_code are missing, the button is checked first, so its id is
    // the one named.
    missingId: {
      id = R.id.btn_vehicle_debts_pix_payment_copy_pix_code;
      // findChildViewById looks only below rootView and returns null on no match; the generic
      // result is cast to Button here, so a different view type at this id throws
      // ClassCastException.
      Button btnVehicleDebtsPixPaymentCopyPixCode = ViewBindings.findChildViewById(rootView, id);
      if (btnVehicleDebtsPixPaymentCopyPixCode == null) {
        break missingId;
      }

      id = R.id.toolbar_vehicle_debts_pix_payment;
      Toolbar toolbarVehicleDebtsPixPayment = ViewBindings.findChildViewById(rootView, id);
      if (toolbarVehicleDebtsPixPayment == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_pix_payment_code;
      TextView txtVehicleDebtsPixPaymentCode = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPixPaymentCode == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_pix_payment_code_expire_time;
      TextView txtVehicleDebtsPixPaymentCodeExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPixPaymentCodeExpireTime == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_pix_payment_date;
      TextView txtVehicleDebtsPixPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPixPaymentDate == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_pix_payment_guide_body_text;
      TextView txtVehicleDebtsPixPaymentGuideBodyText = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPixPaymentGuideBodyText == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_pix_payment_instruction;
      TextView txtVehicleDebtsPixPaymentInstruction = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPixPaymentInstruction == null) {
        break missingId;
      }

      id = R.id.txt_vehicle_debts_pix_payment_value_to_pay;
      TextView txtVehicleDebtsPixPaymentValueToPay = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleDebtsPixPaymentValueToPay == null) {
        break missingId;
      }

      // Every lookup succeeded by this point; the LinearLayout cast assumes that root type and
      // throws ClassCastException for any other.
      return new FragmentVehicleDebtsPixPaymentBinding((LinearLayout) rootView,
          btnVehicleDebtsPixPaymentCopyPixCode, toolbarVehicleDebtsPixPayment,
          txtVehicleDebtsPixPaymentCode, txtVehicleDebtsPixPaymentCodeExpireTime,
          txtVehicleDebtsPixPaymentDate, txtVehicleDebtsPixPaymentGuideBodyText,
          txtVehicleDebtsPixPaymentInstruction, txtVehicleDebtsPixPaymentValueToPay);
    }
    // Turns the id left by the failed check into a package:type/entry name, e.g.
    // package:id/txt_vehicle_debts_pix_payment_date if only the date view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
