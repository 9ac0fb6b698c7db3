/*
 * On delete in an empty field other than the first, clears the previous field, moves focus to it
 * and makes this field unfocusable in touch mode.
 */
package com.belrotia.customview.otpview

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.belrotia.R

class OtpViewKeyEventListener(
    private val currentEdt: EditText,
    private val previousEdt: EditText?
): View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL &&
            currentEdt.id != R.id.edt_otp_first_digit &&
            currentEdt.text.isBlank()
        ) {
            previousEdt?.isFocusableInTouchMode = true
            currentEdt.setText("")
            previousEdt?.requestFocus()
            previousEdt?.setText("")
            currentEdt.isFocusableInTouchMode = false
            // Returning true consumes the event, so nothing else handles that delete.
            return true
        }
        return false
    }
}
