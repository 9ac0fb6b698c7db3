/*
 * Validates one TextView by delegating to its FieldType. isValid trims the view's text and passes
 * it to that constant's own isValid, and each constant also carries the string resource for its
 * error. instantiate builds a rule bound to the constant it is called on.
 */
package com.belrotia.validator.customrule

import android.widget.TextView
import androidx.annotation.StringRes
import br.com.quabenix.support.validation.rule.Rule
import com.belrotia.R
import java.util.Calendar

/**
 * Checks the trimmed text of a card form field against the format of its FieldType.
 */
class CustomFieldTypeRule(view: TextView, errorMessage: String, private val fieldType: FieldType) :
    Rule<TextView>(view, errorMessage) {

    enum class FieldType(@StringRes val errorMessageId: Int) {
        /** Unknown type names: anything passes. */
        None(R.string.all_error_generic) {
            override fun isValid(value: String) = true
        },

        /** 13 to 19 digits (spaces ignored) whose Luhn checksum is a multiple of 10. */
        CardNumber(R.string.creditcard_error_invalid_card_number) {
            override fun isValid(value: String): Boolean {
                val digits = value.replace(Regex("\\s"), "")
                if (!digits.matches(Regex("\\d{13,19}"))) return false
                // From the right, every second digit is doubled, less 9 when above 9.
                val sum = digits.reversed().mapIndexed { index, char ->
                    val digit = char - '0'
                    // A doubled 7 is 14, and 14 minus 9 gives 5, its digit sum.
                    if (index % 2 == 1) (digit * 2).let { if (it > 9) it - 9 else it } else digit
                }.sum()
                // Example: 4111 1111 1111 1111 loses its spaces. Reversed, the leading 4 sits at
                // odd index 15 and becomes 8, the seven other odd-index 1s give 14, and the eight
                // even-index 1s give 8. The total of 30 is a multiple of 10, so it passes.
                return sum % 10 == 0
            }
        },

        /** "MM/yy" of the current month or later; a card is valid through its expiry month. */
        DateExpiration(R.string.custom_rule_error_date_format_invalid) {
            override fun isValid(value: String): Boolean {
                val match = Regex("(0[1-9]|1[0-2])/(\\d{2})").matchEntire(value) ?: return false
                val month = match.groupValues[1].toInt()
                val year = 2000 + match.groupValues[2].toInt()
                val now = Calendar.getInstance()
                // Months are compared as year*12+month. Calendar.MONTH is zero-based, hence the
                // +1, so the current month passes and the month before fails. Two-digit years
                // count from 2000.
                return year * 12 + month >= now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
            }
        };

        abstract fun isValid(value: String): Boolean

        fun instantiate(view: TextView, errorMessage: String) = CustomFieldTypeRule(view, errorMessage, this)
    }

    override fun isValid() = fieldType.isValid(getView().text.toString().trim())
}
