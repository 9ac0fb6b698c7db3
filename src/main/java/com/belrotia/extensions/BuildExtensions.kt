/*
 * Compares the running Android API level against named releases.
 */
package com.belrotia.extensions

import android.os.Build

val isAtLeastTiramisu: Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
fun isAtLeastRedVelvetCake(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
fun isAtLeastOreo(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
/**
 * Equality, not a lower bound: this is true only on LOLLIPOP_MR1, API 22.
 */
val isAtLollipop: Boolean = Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1
