/*
 * Lists the callbacks the presenter uses to drive the vehicle list screen, its delete dialogs and
 * the add dialog.
 */
package com.belrotia.presentation.myvehicles

import com.belrotia.arch.BaseView
import com.belrotia.models.Vehicle

interface MyVehiclesView: BaseView {
    fun showFinishParkingSessionBeforeWarning()
    fun showDeleteVehicleQuestion(vehicle: Vehicle)
    fun updateVehicles()
    fun showVehicles(vehicles: List<Vehicle>)
    fun showCreateVehicle()
}
