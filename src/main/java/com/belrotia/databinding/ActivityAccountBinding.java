/*
 * A view binding over R.layout.activity_account. inflate builds the layout, and bind looks up the
 * list and toolbar under the root. A missing view ends in an exception that names its id. No data
 * is bound; the class only holds view references.
 */
package com.belrotia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrotia.R;

/**
 * Binding for activity_account: the toolbar and the list of account options.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lstvAccount;

  @NonNull
  public final Toolbar toolbarAccount;

  private ActivityAccountBinding(@NonNull LinearLayout rootView, @NonNull ListView lstvAccount,
      @NonNull Toolbar toolbarAccount) {
    this.rootView = rootView;
    this.lstvAccount = lstvAccount;
    this.toolbarAccount = toolbarAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root rather than parent, and bind needs that
    // root; adding it to parent afterwards gives the attached result. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the exception after the block names the view that was
      // missing.
      id = R.id.lstv_account;
      ListView lstvAccount = ViewBindings.findChildViewById(rootView, id);
      if (lstvAccount == null) {
        break missingId;
      }

      id = R.id.toolbar_account;
      Toolbar toolbarAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAccount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ActivityAccountBinding((LinearLayout) rootView, lstvAccount, toolbarAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
