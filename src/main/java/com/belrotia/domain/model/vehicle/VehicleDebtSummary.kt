/*
 * Sorts vehicles into those with debts, those without and errors; each list may be null.
 */
package com.belrotia.domain.model.vehicle

data class VehicleDebtSummary(
    val vehicleDebts: List<VehicleDebt>?,
    val vehicleWithoutDebts: List<VehicleWithoutDebt>?,
    val vehicleErrors: List<VehicleError>?
)
