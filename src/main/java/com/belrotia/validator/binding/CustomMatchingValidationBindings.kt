package com.belrotia.validator.binding

import android.widget.TextView
import br.com.quabenix.support.validation.util.EditTextHandler
import br.com.quabenix.support.validation.util.ErrorMessageHelper
import br.com.quabenix.support.validation.util.ViewTagHelper
import com.belrotia.R
import com.belrotia.validator.customrule.NonMatchingFieldsRule

/**
 * Custom validate field binding for matching values between two views
 *
 * @param view The source target view to validate
 * @param viewComparable The view to be compared
 * @param errorMessage The custom error message. When null, uses the **custom_rule_error_equals_values** string value as a fallback
 * @param cleanRegexPattern Optional set of regular expressions to clean values before comparing
 * @param autoDismiss If true, the error alert will be dismissed after value change
 */
@JvmOverloads
fun validateNonMatchingFields(
    view: TextView, viewComparable: TextView, errorMessage: String? = null,
    cleanRegexPattern: Set<String?>? = null, autoDismiss: Boolean = true
) {
    // Clears a shown error as soon as this view's text changes.
    if (autoDismiss) {
        EditTextHandler.disableErrorOnChanged(view)
    }

    // When errorMessage is null, the custom_rule_error_equals_values string is used. The !! throws
    // if that lookup also yields null.
    val msg = ErrorMessageHelper.getStringOrDefault(view, errorMessage, R.string.custom_rule_error_equals_values)
    // Appends to the rules already tagged on the view under validator_rule rather than replacing
    // them.
    ViewTagHelper.appendValue(
        br.com.quabenix.support.validation.R.id.validator_rule, view, NonMatchingFieldsRule(
            view, viewComparable, msg!!, cleanRegexPattern
        )
    )
}
