/*
 * A TextWatcher that rewrites the field into mask form after each edit and then moves the cursor
 * to the end.
 */
package br.com.valnedex.shared.textmask

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import br.com.valnedex.shared.extensions.mask
import br.com.valnedex.shared.extensions.unmask

/**
 * Re-formats the field with mask ('#' takes one typed char, other chars are inserted) on each
 * change, e.g. "12345678901" with "###.###.###-##" becomes "123.456.789-01".
 */
class MaskEditTextChangedListener(private val mask: String, private val editText: EditText) : TextWatcher {

    /**
     * The mask's literal characters, for example {".", "-"} for "###.###.###-##", which are handed
     * to unmask.
     */
    private val maskSymbols = mask.filter { it != '#' }.map { it.toString() }.toSet()

    // setText below fires this watcher again; the flag makes that nested call return at once.
    private var isUpdating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (isUpdating || s == null) return

        val masked = s.toString().unmask(maskSymbols).mask(mask)
        // Text that is already in mask form stops here, so there is no setText and no further
        // change event.
        if (masked == s.toString()) return

        isUpdating = true
        editText.setText(masked)
        // Putting the cursor at the end lets typing continue after the last character.
        editText.setSelection(editText.length())
        isUpdating = false
    }
}
