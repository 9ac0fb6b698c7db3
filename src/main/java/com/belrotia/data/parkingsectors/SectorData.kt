/*
 * Holds one parking sector from the sectors cloud function, with Gson names mapping the server's
 * snake_case and short keys onto Kotlin properties.
 */
package com.belrotia.data.parkingsectors

import com.google.gson.annotations.SerializedName
import com.belrotia.models.Vacancy

/**
 * SectorDataSource fills this by hand from the function's maps and then orders the list by
 * displayOrder.
 */
data class SectorData(
    @SerializedName("name")
    val name: String,
    @SerializedName("periods")
    val periods: Map<String, Int>,
    @SerializedName("vacancy")
    val vacancy: Vacancy,
    @SerializedName("current")
    val isInsideTheParkingSector: Boolean,
    @SerializedName("has_cashback")
    val hasCashback: Boolean,
    @SerializedName("cashback")
    val cashbackValue: Float,
    @SerializedName("preferential")
    val isPreferential: Boolean,
    @SerializedName("display_order")
    val displayOrder: Int
)
