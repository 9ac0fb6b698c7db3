/*
 * Input filter that removes digits from typed or pasted text.
 */
package com.belrotia.shared

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils

class NoNumberInputFilter: InputFilter {

    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence {
        var filteredString: String = ""
        source?.let {
            // A source made only of digits, including an empty one, becomes an empty string so
            // nothing is inserted, and a null source also gives an empty string.
            if(TextUtils.isDigitsOnly(source)) {
                return filteredString
            }
            filteredString = source.toString().replace("\\d+".toRegex(), "")
        }
        return filteredString
    }
}
