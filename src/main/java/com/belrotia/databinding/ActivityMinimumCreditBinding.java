/*
 * Wraps the inflated activity_minimum_credit layout and keeps direct references to its save
 * button, amount field, toolbar and info text, so callers reach them without repeated lookups.
 * Both inflate overloads end in bind. bind looks up each child by id once and throws if any is
 * absent. All fields are final, so the references never change after construction.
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

import com.google.android.material.textfield.TextInputEditText;

import com.belrotia.R;

/**
 * Binding for activity_minimum_credit: the info text, the amount field and the save button.
 */
public final class ActivityMinimumCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMinimumCreditSave;

  @NonNull
  public final TextInputEditText edtMinimumCredit;

  @NonNull
  public final Toolbar toolbarMinimumCredit;

  @NonNull
  public final TextView txtMinimumCreditInfoMessage;

  private ActivityMinimumCreditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMinimumCreditSave, @NonNull TextInputEditText edtMinimumCredit,
      @NonNull Toolbar toolbarMinimumCredit, @NonNull TextView txtMinimumCreditInfoMessage) {
    this.rootView = rootView;
    this.btnMinimumCreditSave = btnMinimumCreditSave;
    this.edtMinimumCredit = edtMinimumCredit;
    this.toolbarMinimumCredit = toolbarMinimumCredit;
    this.txtMinimumCreditInfoMessage = txtMinimumCreditInfoMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * parent.
   */
  @NonNull
  public static ActivityMinimumCreditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the view is added by hand afterwards, while
   * parent still supplies layout params. With attachToParent true, parent must be non-null or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivityMinimumCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_minimum_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMinimumCreditBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check, so a break leaves id naming the first
    // missing view. For example, if the button is found but the amount field is not, the exception
    // names edt_minimum_credit.
    missingId: {
      id = R.id.btn_minimum_credit_save;
      Button btnMinimumCreditSave = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimumCreditSave == null) {
        break missingId;
      }

      id = R.id.edt_minimum_credit;
      TextInputEditText edtMinimumCredit = ViewBindings.findChildViewById(rootView, id);
      if (edtMinimumCredit == null) {
        break missingId;
      }

      id = R.id.toolbar_minimum_credit;
      Toolbar toolbarMinimumCredit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMinimumCredit == null) {
        break missingId;
      }

      id = R.id.txt_minimum_credit_info_message;
      TextView txtMinimumCreditInfoMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMinimumCreditInfoMessage == null) {
        break missingId;
      }

      // Reached only when all four children were found; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityMinimumCreditBinding((LinearLayout) rootView, btnMinimumCreditSave,
          edtMinimumCredit, toolbarMinimumCredit, txtMinimumCreditInfoMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
