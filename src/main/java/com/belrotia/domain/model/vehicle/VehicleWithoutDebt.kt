/*
 * Carries only the plate of a vehicle listed as having no debts.
 */
package com.belrotia.domain.model.vehicle

data class VehicleWithoutDebt(
    val plate: String
)
