/*
 * Binding adapters, each of which builds a length or blank check on a TextView and appends it to
 * the view's validator_rule list through appendRule. The checks read the text when the Validator
 * runs them, not when they are bound.
 */
package br.com.quabenix.support.validation.binding;

import android.text.TextUtils;
import android.widget.TextView;

import br.com.quabenix.support.validation.R;
import br.com.quabenix.support.validation.rule.Rule;
import br.com.quabenix.support.validation.util.EditTextHandler;
import br.com.quabenix.support.validation.util.ErrorMessageHelper;
import br.com.quabenix.support.validation.util.ViewTagHelper;

public class LengthBindings {

  /**
   * Adds a rule that the text has at least minLength characters.
   */
  public static void bindingMinLength(final TextView view, final int minLength, String message,
      boolean disableErrors) {
    String msg = ErrorMessageHelper.getStringOrDefault(view, message,
        R.string.validator_error_min_length, minLength);
    appendRule(view, disableErrors, new Rule<TextView>(view, msg) {
      @Override
      public boolean isValid() {
        // length() counts every character, spaces included. With minLength 3, "a  " passes, while
        // bindingEmpty would reject "   ".
        return view.length() >= minLength;
      }
    });
  }

  /**
   * Adds a rule that the text has at most maxLength characters.
   */
  public static void bindingMaxLength(final TextView view, final int maxLength, String message,
      boolean disableErrors) {
    String msg = ErrorMessageHelper.getStringOrDefault(view, message,
        R.string.validator_error_max_length, maxLength);
    appendRule(view, disableErrors, new Rule<TextView>(view, msg) {
      @Override
      public boolean isValid() {
        return view.length() <= maxLength;
      }
    });
  }

  /**
   * With empty true, adds a rule that the text is not blank; false adds nothing.
   */
  public static void bindingEmpty(final TextView view, boolean empty, String message,
      boolean disableErrors) {
    if (!empty) return;
    String msg = ErrorMessageHelper.getStringOrDefault(view, message,
        R.string.validator_error_empty);
    appendRule(view, disableErrors, new Rule<TextView>(view, msg) {
      @Override
      public boolean isValid() {
        // A trimmed length of 0 covers both empty and whitespace-only text.
        return TextUtils.getTrimmedLength(view.getText()) > 0;
      }
    });
  }

  private static void appendRule(TextView view, boolean disableErrors, Rule<TextView> rule) {
    if (disableErrors) {
      // Each rule appended with disableErrors adds one more watcher, so a field with two such
      // rules clears its error from both.
      EditTextHandler.disableErrorOnChanged(view);
    }
    // Rules keep their append order, and that order decides whose message shows when several fail.
    ViewTagHelper.appendValue(R.id.validator_rule, view, rule);
  }
}
