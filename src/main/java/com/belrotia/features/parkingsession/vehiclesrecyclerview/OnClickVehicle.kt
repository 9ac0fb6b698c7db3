/*
 * Callback a screen implements to receive the tapped vehicle.
 */
package com.belrotia.features.parkingsession.vehiclesrecyclerview

import com.belrotia.models.Vehicle

interface OnClickVehicle {
    fun onClickVehicle(vehicle: Vehicle)
}
