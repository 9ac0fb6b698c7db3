/*
 * Advances focus through OTP input fields: once the watched field holds any text, the next field
 * gets focus and the current one stops taking touch focus.
 */
package com.belrotia.customview.otpview

import android.text.Editable
import android.widget.EditText

import com.quabenix.support.core.text.EmptyTextWatcher

class OtpViewTextWatcher(private val nextView: EditText,
                         private val currentOtp: EditText?) : EmptyTextWatcher(){

    override fun afterTextChanged(s: Editable?) {
        if (s.toString().isNotEmpty()) {
            with(nextView) {
                isFocusableInTouchMode = true
                requestFocus()
            }
            currentOtp?.isFocusableInTouchMode = false
        }

    }
}
