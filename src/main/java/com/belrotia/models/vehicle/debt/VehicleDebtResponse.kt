/*
 * Gson model for one vehicle debt entry in a JSON response, with each property bound to its
 * snake_case key through SerializedName.
 */
package com.belrotia.models.vehicle.debt

import com.google.gson.annotations.SerializedName

/**
 * Amount and due date stay as raw strings, so any numeric or date parsing is left to the code that
 * reads them.
 */
data class VehicleDebtResponse(
    @SerializedName("plate")
    val plate: String,
    @SerializedName("vehicle_model")
    val vehicleModel: String,
    @SerializedName("vehicle_type")
    val vehicleType: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("invoice_code")
    val invoiceCode: Int,
    @SerializedName("order")
    val order: Int,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("due_date")
    val dueDate: String,
    @SerializedName("debt_status")
    val debtStatus: String,
    @SerializedName("payment_status")
    val paymentStatus: String,
)
