/*
 * Holds one cashback statement entry that Gson reads from JSON, with @SerializedName mapping each
 * snake_case key onto a differently named Kotlin property.
 */
package com.belrotia.models

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Amounts are whole cents as Int, and the balance, status and plate fields are nullable.
 */
data class UserCashbackStatementResponse(
    @SerializedName("generated_at") val generatedAt: Date,
    @SerializedName("origin") val origin: String,
    @SerializedName("previous_balance") val balanceBeforeInCents: Int?,
    @SerializedName("current_balance") val balanceAfterInCents: Int?,
    @SerializedName("value") val valueInCents: Int,
    @SerializedName("status") val transactionStatus: String?,
    @SerializedName("city_name") val cityName: String,
    @SerializedName("city_id") val cityId: String,
    @SerializedName("type") val transactionType: String,
    @SerializedName("plate") val vehiclePlate: String?
)
