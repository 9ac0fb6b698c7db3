/*
 * Binds a confirmation check that compares the text of two fields each time the Validator runs it.
 */
package br.com.quabenix.support.validation.binding;

import android.text.TextUtils;
import android.widget.TextView;

import br.com.quabenix.support.validation.R;
import br.com.quabenix.support.validation.rule.Rule;
import br.com.quabenix.support.validation.util.EditTextHandler;
import br.com.quabenix.support.validation.util.ErrorMessageHelper;
import br.com.quabenix.support.validation.util.ViewTagHelper;

public class PasswordBindings {

  /**
   * Adds a rule to view that its text equals the text of confirmView.
   */
  public static void bindingPassword(final TextView view, final TextView confirmView,
      String message, boolean disableErrors) {
    if (disableErrors) {
      EditTextHandler.disableErrorOnChanged(view);
    }

    String msg = ErrorMessageHelper.getStringOrDefault(view, message,
        R.string.validator_error_password_confirmation);
    ViewTagHelper.appendValue(R.id.validator_rule, view, new Rule<TextView>(view, msg) {
      @Override
      public boolean isValid() {
        // This is plain string equality, case-sensitive and untrimmed: two empty fields match, and
        // "abc " differs from "abc". The error is shown on view only, never on confirmView.
        return TextUtils.equals(view.getText().toString(), confirmView.getText().toString());
      }
    });
  }
}
