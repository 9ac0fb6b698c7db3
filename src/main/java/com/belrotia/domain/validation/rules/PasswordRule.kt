/*
 * Passes any input of six or more characters and checks nothing else.
 */
package com.belrotia.domain.validation.rules

import com.belrotia.domain.validation.ValidationRule

class PasswordRule : ValidationRule {
    override fun validate(input: String): Boolean {
        return input.length >= 6
    }
}
