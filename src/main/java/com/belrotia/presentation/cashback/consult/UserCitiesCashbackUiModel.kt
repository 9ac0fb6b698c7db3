/*
 * A Parcelable row holding one city's cashback in major currency units, handed to the statement
 * screen on tap.
 */
package com.belrotia.presentation.cashback.consult

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class UserCitiesCashbackUiModel(
    val cityId: String,
    val cityName: String,
    val cashbackValue: Float
) : Parcelable
