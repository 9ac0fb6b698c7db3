/*
 * Shows error text on a surrounding TextInputLayout when one is found within two parent levels, or
 * on the field itself otherwise. It can also clear that error on every text change.
 */
package br.com.quabenix.support.validation.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewParent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

public class EditTextHandler {

  /**
   * Clears the error shown on the field as soon as its text changes.
   */
  public static void disableErrorOnChanged(final TextView view) {
    // Adds a new watcher on every call and never removes it; a programmatic setText fires it too.
    view.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        setError(view, null);
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  /**
   * Shows the error on the TextInputLayout around the field (its edit text sits in the layout's
   * inner frame), or on the field itself when there is none. A null error clears it.
   */
  public static void setError(TextView view, CharSequence error) {
    ViewParent parent = view.getParent();
    // A field placed directly inside a TextInputLayout is found at the first level. A field
    // wrapped one level deeper is found at the second, and anything further out is not searched.
    for (int level = 0; level < 2 && parent != null; level++, parent = parent.getParent()) {
      if (parent instanceof TextInputLayout) {
        ((TextInputLayout) parent).setError(error);
        return;
      }
    }
    view.setError(error);
  }
}
