/*
 * Use case that passes the vehicle plates straight to the parking meter sale repository. It
 * returns that Single unchanged and adds no logic of its own.
 */
package com.belrotia.domain.usecases.parking

import com.belrotia.domain.repositories.parkingmeter.ParkingMeterSaleRepository
import com.belrotia.models.ParkingMeterSale

import io.reactivex.Single

class CheckParkingMeterSessionImpl(private val parkingMeterSaleRepository: ParkingMeterSaleRepository) {
    fun execute(vehiclePlates: List<String>): Single<List<ParkingMeterSale>> {
        return parkingMeterSaleRepository.fetchByVehiclePlate(vehiclePlates)
    }
}
