/*
 * An edit text that picks a card brand from the typed number and draws that brand's icon at its
 * right edge. On each text change it tests the cardFlagsMap patterns, storing the first matching
 * key's name and icon, or an empty flag and a generic card icon. Drawing then scales the icon to
 * the field's height.
 */
package com.belrotia.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.belrotia.R
import com.belrotia.validator.data.cardFlagsMap

class CardBrandEditText : AppCompatEditText {

    var cardNetworkIconId = 0
        private set(value) {
            field = value
        }

    private var currentDrawable: Drawable? = null
    var cardFlag = ""
        private set(value) {
            field = value
        }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) :
            super(context, attrs)

    override fun onTextChanged(
        cardNumberInput: CharSequence,
        start: Int,
        lengthBefore: Int,
        lengthAfter: Int,
    ) {
        // The first entry whose regex matches anywhere in the input wins, so entry order settles
        // overlaps, and each regex is compiled again on every text change.
        cardFlag = cardFlagsMap.entries.find { flagEntry ->
            Regex(flagEntry.value.first).find(cardNumberInput) != null
        }?.key?.name ?: ""

        cardNetworkIconId = cardFlagsMap.values.find { flagNumber ->
            Regex(flagNumber.first).find(cardNumberInput) != null
        }?.second ?: R.drawable.ic_baseline_credit_card_24

        currentDrawable = ContextCompat.getDrawable(context, cardNetworkIconId)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (currentDrawable == null) return

        val error = error
        // While an error is set, the right edge moves left by 32 times the truncated density, for
        // example 64 pixels at density 2.75.
        val heightDimenMultiply = if (!error.isNullOrEmpty()) 32 else 0

        val density = resources.displayMetrics.density

        val right = (width - paddingRight - (heightDimenMultiply * density.toInt()))
        val top = paddingTop
        val bottom = (height - paddingBottom)

        val aspectRatio: Float = currentDrawable?.run {
            intrinsicWidth.toFloat().div(intrinsicHeight)
        } ?: return

        // Calculate the left position of the drawable to prevent it from stretching.
        val left = (right - ((bottom - top) * aspectRatio)).toInt()
        currentDrawable?.setBounds(left, top, right, bottom)
        currentDrawable?.draw(canvas)
    }
}
