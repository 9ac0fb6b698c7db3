/*
 * Builds texts whose tail is drawn in one colour, with the start of the tail given either as an
 * index or as the position after a separator.
 */
package com.belrotia.helpers

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

object TextHelper {

    /**
     * Colours the text from start to its end.
     */
    @JvmStatic
    fun createColorfulText(text: String, start: Int, @ColorInt color: Int): CharSequence {
        val spannable = SpannableString(text)
        // start must lie between 0 and text.length or setSpan throws; for example, "Total: 10"
        // with ':' gives start 5 + 1 = 6 and colours " 10".
        spannable.setSpan(ForegroundColorSpan(color), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Colours the part after the first separator; without one, the whole text.
     */
    @JvmStatic
    fun createColorfulText(text: String, separator: Char, @ColorInt color: Int): CharSequence =
        createColorfulText(text, text.indexOf(separator) + 1, color)
}
