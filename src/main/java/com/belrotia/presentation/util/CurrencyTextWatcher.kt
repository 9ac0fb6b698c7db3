/*
 * Rewrites an EditText's content as formatted currency after every edit. It treats the typed
 * digits as a count of cents and reports that count through the callback before replacing the
 * text.
 */
package com.belrotia.presentation.util

import android.text.Editable
import android.widget.EditText
import com.quabenix.support.core.text.EmptyTextWatcher
import com.belrotia.extensions.toMajorCurrencyUnit

class CurrencyTextWatcher @JvmOverloads constructor(
  private val editText: EditText,
  private val maxDigitLength: Int = 7,
  private val onValueInCentsChanged: (Int) -> Unit = {},
) : EmptyTextWatcher() {

  private var isEditing = false

  override fun afterTextChanged(editable: Editable?) {
    // setText below fires this watcher again, and the flag makes that nested call return at once.
    if (isEditing) return

    if (editable.isNullOrBlank()) return

    isEditing = true

    // Keeps only the digits, capped at maxDigitLength. For example, "12,345.678" with the default
    // of 7 becomes "1234567", and text without digits yields 0 cents.
    val digitsOnly = editable.toString().filter { it.isDigit() }.let { digits ->
      if (digits.length > maxDigitLength) {
        digits.substring(0, maxDigitLength)
      } else {
        digits
      }
    }

    val valueInCents = digitsOnly.toIntOrNull() ?: 0
    val formatted = LocalizedFormatter.getInstance().formatCurrency(valueInCents.toMajorCurrencyUnit())

    onValueInCentsChanged(valueInCents)
    editText.setText(formatted)
    editText.setSelection(formatted.length)

    isEditing = false
  }
}
