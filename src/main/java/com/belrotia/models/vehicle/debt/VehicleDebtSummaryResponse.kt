/*
 * Gson model that splits a batch result into debt entries, vehicles without debts and errors; each
 * list is nullable because Gson leaves an absent key as null.
 */
package com.belrotia.models.vehicle.debt

import com.google.gson.annotations.SerializedName

data class VehicleDebtSummaryResponse(
    @SerializedName("vehicle_debts")
    val vehicleDebts: List<VehicleDebtResponse>?,
    @SerializedName("vehicle_without_debts")
    val vehicleWithoutDebts: List<String>?,
    @SerializedName("vehicle_errors")
    val vehicleErrors: List<String>?,
)
