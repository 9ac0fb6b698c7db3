package com.belrotia.validator.binding

import android.util.Log
import android.widget.TextView
import androidx.databinding.BindingAdapter
import br.com.quabenix.support.validation.util.EditTextHandler
import br.com.quabenix.support.validation.util.ErrorMessageHelper
import br.com.quabenix.support.validation.util.ViewTagHelper
import com.belrotia.validator.customrule.CustomFieldTypeRule
import br.com.quabenix.support.validation.R

/**
 * Validate field by a given match type of CustomFieldTypeRule.FieldType
 *
 * @param view the view tag validator
 * @param fieldTypeText a string corresponding to one of the options of [CustomFieldTypeRule.FieldType]
 * @param errorMessage custom error message
 * @param autoDismiss defines if the error message should be dismissed automatically
 */
@BindingAdapter(
    requireAll = false,
    value = ["customValidateType", "customValidateTypeMessage", "customValidateTypeAutoDismiss"]
)
/**
 * With requireAll = false, any attribute may be omitted. An omitted customValidateTypeAutoDismiss
 * arrives as false, so errors then stay shown after edits.
 */
fun customBindingTypeValidation(
    view: TextView,
    fieldTypeText: String,
    errorMessage: String?,
    autoDismiss: Boolean
) {
    if (autoDismiss) {
        EditTextHandler.disableErrorOnChanged(view)
    }

    // Unrecognised text falls back to FieldType.None instead of failing.
    val fieldType = getFieldTypeByText(fieldTypeText)

    // A NullPointerException here is only logged, and the view is left without this rule.
    try {
        val defaultErrorMessage = ErrorMessageHelper.getStringOrDefault(view, errorMessage, fieldType.errorMessageId)
        ViewTagHelper.appendValue(R.id.validator_rule, view, fieldType.instantiate(view, defaultErrorMessage))
    } catch (e: NullPointerException) {
        Log.e(
            "AppendValueOnView",
            "customBindingTypeValidation: A null value was encountered when trying to read or add values to the view."
        )
    }

}

/**
 * Compares each constant's toString() ignoring case, and the first match wins.
 */
private fun getFieldTypeByText(fieldTypeText: String): CustomFieldTypeRule.FieldType {
    return CustomFieldTypeRule.FieldType.values().find {
        it.toString().equals(fieldTypeText, ignoreCase = true)
    } ?: CustomFieldTypeRule.FieldType.None
}
