/*
 * Carries a debt quotation, with principal and fee as strings plus a list of
 * InstallmentSimulationResponse options, read by Gson.
 */
package com.belrotia.models.payment

import com.google.gson.annotations.SerializedName

data class PaymentDebtQuotationResponse(
    @SerializedName("principal") val principal: String,
    @SerializedName("installment_simulations") val installmentSimulations: List<InstallmentSimulationResponse> ,
    @SerializedName("fee_value") val feeValue: String
)
