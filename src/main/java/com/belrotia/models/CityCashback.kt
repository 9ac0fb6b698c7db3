/*
 * Pairs a city id with the user's cashback value; @Keep stops shrinkers from removing or renaming
 * it.
 */
package com.belrotia.models

import androidx.annotation.Keep

@Keep
data class CityCashback(
    val cityId: String,
    val userCashbackValue: Float
)
