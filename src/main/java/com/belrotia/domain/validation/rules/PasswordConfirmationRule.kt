/*
 * Validation rule that passes only when the input exactly equals the stored field.
 */
package com.belrotia.domain.validation.rules

import com.belrotia.domain.validation.ValidationRule

class PasswordConfirmationRule(private val field: String) : ValidationRule {
    override fun validate(input: String): Boolean {
        return input == field
    }
}
