/*
 * Compares the cleaned text of two TextViews and passes while they differ. clean treats a null
 * pattern set as empty, drops null entries, unmasks and then trims, so surrounding spaces never
 * make two values differ.
 */
package com.belrotia.validator.customrule

import android.widget.TextView
import br.com.quabenix.support.validation.rule.Rule
import br.com.valnedex.shared.extensions.unmask

/**
 * Fails when the two fields hold the same value once the strings in cleanRegexPattern are removed
 * from both (as plain text: the callers pass characters such as "." and "("). An empty field is
 * left to the empty-field rule.
 */
class NonMatchingFieldsRule(
    view: TextView,
    private val viewComparable: TextView,
    errorMessage: String,
    private val cleanRegexPattern: Set<String?>?
) : Rule<TextView>(view, errorMessage) {

    override fun isValid(): Boolean {
        val value = clean(getView().text)
        val comparableValue = clean(viewComparable.text)
        return value.isEmpty() || comparableValue.isEmpty() || value != comparableValue
    }

    private fun clean(text: CharSequence) =
        text.toString().unmask(cleanRegexPattern.orEmpty().filterNotNull().toSet()).trim()
}
