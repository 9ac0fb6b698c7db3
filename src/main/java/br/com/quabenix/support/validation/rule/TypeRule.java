/*
 * Each FieldType constant carries both its check and its default message id. TypeRule applies that
 * check to the field's text, trimmed of outer whitespace and read each time isValid runs.
 * instantiate is a shortcut for the constructor.
 */
package br.com.quabenix.support.validation.rule;

import android.util.Patterns;
import android.widget.TextView;

import br.com.quabenix.support.validation.R;

/**
 * Checks the trimmed text of a field against the format of its FieldType.
 */
public class TypeRule extends Rule<TextView> {

  public enum FieldType {
    /** Unknown type names: anything passes. */
    None(R.string.validator_error_invalid_value) {
      @Override boolean isValid(String value) {
        return true;
      }
    },
    /** CPF, with or without the "###.###.###-##" mask, checked by its two check digits. */
    Cpf(R.string.validator_error_cpf) {
      @Override boolean isValid(String value) {
        // Dots, dashes and whitespace are removed, so "123.456.789-09" and "12345678909" are
        // checked alike.
        String digits = value.replaceAll("[.\\-\\s]", "");
        // Eleven equal digits pass the check-digit sums but are not issued.
        if (!digits.matches("\\d{11}") || digits.matches("(\\d)\\1{10}")) return false;
        for (int check = 9; check < 11; check++) {
          int sum = 0;
          for (int i = 0; i < check; i++) {
            // Weights run from check+1 down to 2. For the first check, digits 111444777 give
            // 10+9+8+28+24+20+28+21+14 = 162.
            sum += (digits.charAt(i) - '0') * (check + 1 - i);
          }
          // The final % 10 turns a remainder of 10 into 0. With sum 162, 1620 % 11 = 3, so the
          // tenth digit must be 3.
          if ((sum * 10) % 11 % 10 != digits.charAt(check) - '0') return false;
        }
        return true;
      }
    },
    Email(R.string.validator_error_email) {
      @Override boolean isValid(String value) {
        return Patterns.EMAIL_ADDRESS.matcher(value).matches();
      }
    },
    /**
     * Brazilian phone, "(##) #####-####" or "(##) ####-####" with or without the mask: area code
     * without zeros, then a mobile number (9 and eight digits) or a landline (2 to 5 and seven).
     */
    Phone(R.string.validator_error_phone) {
      @Override boolean isValid(String value) {
        // "(11) 98765-4321" strips to 11987654321, which is area 11 followed by 9 and eight
        // digits.
        return value.replaceAll("[()\\-.\\s]", "").matches("[1-9]{2}(9\\d{8}|[2-5]\\d{7})");
      }
    };

    public final int errorMessageId;

    FieldType(int errorMessageId) {
      this.errorMessageId = errorMessageId;
    }

    abstract boolean isValid(String value);

    public TypeRule instantiate(TextView view, String errorMessage) {
      return new TypeRule(view, errorMessage, this);
    }
  }

  private final FieldType fieldType;

  public TypeRule(TextView view, String errorMessage, FieldType fieldType) {
    super(view, errorMessage);
    this.fieldType = fieldType;
  }

  @Override
  public boolean isValid() {
    return fieldType.isValid(view.getText().toString().trim());
  }
}
