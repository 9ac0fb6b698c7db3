/*
 * Carries only the plate of a vehicle listed among a summary's errors.
 */
package com.belrotia.domain.model.vehicle

data class VehicleError(
    val plate: String
)
