package com.belrotia.extensions

// this multiplier helps us to convert from major to subunit and from subunit to major
private const val CURRENCY_SUBUNIT_SCALE_FACTOR = 100f

/**
 * Truncates toward zero and float error can lose a subunit, for example 0.29f * 100 gives 28.999
 * and becomes 28.
 */
fun Float.toSubunitCurrencyUnit(): Int {
    return (this * CURRENCY_SUBUNIT_SCALE_FACTOR).toInt()
}
