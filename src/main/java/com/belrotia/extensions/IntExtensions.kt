package com.belrotia.extensions

// this multiplier helps us to convert from major to subunit and from subunit to major
private const val CURRENCY_SUBUNIT_SCALE_FACTOR = 100f

fun Int.toMajorCurrencyUnit(): Float {
    // Divides by a float, for example 1999 becomes 19.99f.
    return this / CURRENCY_SUBUNIT_SCALE_FACTOR
}
