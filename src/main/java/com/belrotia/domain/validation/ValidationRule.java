/*
 * One pass/fail check on a string, combined by InputValidator.validateInput.
 */
package com.belrotia.domain.validation;

public interface ValidationRule {

    boolean validate(String input);
}
