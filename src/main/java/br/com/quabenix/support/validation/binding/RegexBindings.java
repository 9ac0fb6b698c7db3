/*
 * Compiles a pattern once per binding and appends a rule that tests the field's current text
 * against it.
 */
package br.com.quabenix.support.validation.binding;

import android.widget.TextView;

import java.util.regex.Pattern;

import br.com.quabenix.support.validation.R;
import br.com.quabenix.support.validation.rule.Rule;
import br.com.quabenix.support.validation.util.EditTextHandler;
import br.com.quabenix.support.validation.util.ErrorMessageHelper;
import br.com.quabenix.support.validation.util.ViewTagHelper;

public class RegexBindings {

  /**
   * Adds a rule that the whole text matches regex.
   */
  public static void bindingRegex(final TextView view, String regex, String message,
      boolean disableErrors) {
    if (disableErrors) {
      EditTextHandler.disableErrorOnChanged(view);
    }

    // Because the pattern is compiled here, a malformed regex throws PatternSyntaxException while
    // binding, before any validate() runs.
    final Pattern pattern = Pattern.compile(regex);
    String msg = ErrorMessageHelper.getStringOrDefault(view, message,
        R.string.validator_error_invalid_value);
    ViewTagHelper.appendValue(R.id.validator_rule, view, new Rule<TextView>(view, msg) {
      @Override
      public boolean isValid() {
        // matches() needs the whole text to fit, so with "\d{8}" the text "12345678 " fails.
        return pattern.matcher(view.getText()).matches();
      }
    });
  }
}
