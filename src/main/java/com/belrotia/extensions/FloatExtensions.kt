package com.belrotia.extensions

import kotlin.math.roundToInt

// this multiplier helps us to convert from major to subunit and from subunit to major
private const val CURRENCY_SUBUNIT_SCALE_FACTOR = 100f

/**
 * Rounds to the nearest subunit, so float error such as 4.99f * 100 giving 498.99997
 * still becomes 499.
 */
fun Float.toSubunitCurrencyUnit(): Int {
    return (this * CURRENCY_SUBUNIT_SCALE_FACTOR).roundToInt()
}
