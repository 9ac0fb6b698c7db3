/*
 * Describes one installment option of a payment simulation, which Gson reads from snake_case JSON
 * keys.
 */
package com.belrotia.models.payment

import com.google.gson.annotations.SerializedName

/**
 * Every value and cet arrives as a String rather than a number, so arithmetic needs parsing first;
 * coupon is a flag sent beside the without-coupon values.
 */
data class InstallmentSimulationResponse(
    @SerializedName("installment_number") val installment: Int,
    @SerializedName("installment_value") val installmentValue: String,
    @SerializedName("operation_type") val operationType: String,
    @SerializedName("total_value") val totalValue: String,
    @SerializedName("cet") val cet: String,
    @SerializedName("additional_value") val additionalValue: String,
    @SerializedName("value_without_coupon") val valueWithoutCoupon: String,
    @SerializedName("total_value_without_coupon") val totalValueWithoutCoupon: String,
    @SerializedName("coupon") val coupon: Boolean
)
