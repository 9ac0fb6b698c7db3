/*
 * Builds the spoken accessibility text for an EditText from a label and its content, installed
 * through an accessibility delegate. Number, date and phone input types have their content spelled
 * out digit by digit with spaces. Other types join the label and value with a colon. Empty fields
 * and password fields fall back to the view's hint.
 */
package com.belrotia.extensions

import android.text.InputType
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.EditText

private fun implementLabel(value: String, label: String): String {
    // When the label equals the value, it is returned alone so it is not read twice. For example,
    // "Name" with "Name" gives "Name", while "Name" with "Bob" gives "Name:Bob".
    return if (label == value) {
        value
    } else {
        "${label}:${value}"
    }
}

private fun asSpacedDigits(content: String, label: String): String {
    // Example: label "Zip" with content "123" gives "Zip: 1 2 3".
    return "${label}: ${content.toCharArray().joinToString(separator = " ")}"
}

private fun getFormattedEditText(
    text: EditText,
    label: String,
    content: String,
): String {
    // Compares the whole inputType value, so a class combined with variation bits matches only the
    // else branch.
    return when (text.inputType) {
        InputType.TYPE_CLASS_NUMBER,
        InputType.TYPE_CLASS_DATETIME,
        InputType.TYPE_DATETIME_VARIATION_DATE,
        -> {
            asSpacedDigits(content, label)
        }

        InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD,
        InputType.TYPE_TEXT_VARIATION_PASSWORD,
        InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD,
        InputType.TYPE_NUMBER_VARIATION_PASSWORD,
        -> {
            implementLabel(content, label)
        }

        InputType.TYPE_CLASS_PHONE -> {
            asSpacedDigits(content, label)
        }

        InputType.TYPE_CLASS_TEXT -> {
            implementLabel(content, label)
        }

        else -> {
            implementLabel(content, label)
        }
    }
}
fun EditText.setAccessibilityHintEventContentDesc(hintText: String) {
    this.setAccessibilityDelegate(object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfo,
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val editText = (host as? EditText)
            // Password content is treated as empty, so it is never read out and the hint is used
            // instead.
            val text = if (info.isPassword) "" else editText?.text?.toString() ?: ""
            val hint = (host as? EditText)?.hint?.toString() ?: ""
            val itemVal = if (text.isEmpty()) {
                implementLabel(hint, hintText)
            } else {
                // Uses the receiver EditText's inputType to choose the format, not the host passed
                // to the delegate.
                getFormattedEditText(
                    this@setAccessibilityHintEventContentDesc,
                    hintText,
                    text,
                )
            }

            info.text = itemVal
            info.contentDescription = itemVal
        }
    })
}
