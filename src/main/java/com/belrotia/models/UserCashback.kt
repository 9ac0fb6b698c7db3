/*
 * Maps one city's cashback entry; the JSON name key fills cityName, and the amount is in cents.
 */
package com.belrotia.models

import com.google.gson.annotations.SerializedName

data class UserCashback (

    @SerializedName("city_id")
    val cityId: String,

    @SerializedName("name")
    val cityName: String,

    @SerializedName("cashback")
    val cashbackValueInCents: Int
)
