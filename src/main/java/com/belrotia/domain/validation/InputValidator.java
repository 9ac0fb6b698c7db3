/*
 * Checks one string against any number of ValidationRule instances, rejecting blank input before
 * any rule runs.
 */
package com.belrotia.domain.validation;

public class InputValidator {

    public static boolean validateInput(
            String input, ValidationRule... validationRules) {
        if (input.trim().isEmpty()) {
            return false;
        }

        boolean isValid = true;
        // Runs every rule even after one fails; with no rules, non-blank input is valid.
        for (ValidationRule rule : validationRules) {
            boolean check = rule.validate(input);
            if (!check) {
                isValid = false;
            }
        }

        return isValid;
    }
}
