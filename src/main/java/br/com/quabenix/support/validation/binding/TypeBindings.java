/*
 * Attaches a type validation rule to a TextView. The type text is matched to a FieldType, and the
 * message comes from the caller or from that type's default resource. The rule the type builds is
 * then appended to the view's tag under R.id.validator_rule.
 */
package br.com.quabenix.support.validation.binding;

import android.widget.TextView;

import br.com.quabenix.support.validation.R;
import br.com.quabenix.support.validation.rule.TypeRule.FieldType;
import br.com.quabenix.support.validation.util.EditTextHandler;
import br.com.quabenix.support.validation.util.ErrorMessageHelper;
import br.com.quabenix.support.validation.util.ViewTagHelper;

public class TypeBindings {

  public static void bindingTypeValidation(TextView view, String typeValue, String message,
      boolean disableErrors) {
    // This runs whether or not the rule below is built.
    if (disableErrors) {
      EditTextHandler.disableErrorOnChanged(view);
    }

    FieldType fieldType = getFieldTypeByText(typeValue);
    // Any exception from message lookup or rule creation is swallowed, and the view gets no new
    // rule.
    try {
      String msg = ErrorMessageHelper.getStringOrDefault(view, message, fieldType.errorMessageId);
      ViewTagHelper.appendValue(R.id.validator_rule, view, fieldType.instantiate(view, msg));
    } catch (Exception ignore) {
    }
  }

  /**
   * Matching ignores case and returns the first constant whose toString equals the text. Null or
   * unknown text, such as "foo", falls back to FieldType.None.
   */
  private static FieldType getFieldTypeByText(String typeValue) {
    FieldType fieldType = FieldType.None;
    for (FieldType type : FieldType.values()) {
      if (type.toString().equalsIgnoreCase(typeValue)) {
        return type;
      }
    }

    return fieldType;
  }
}
