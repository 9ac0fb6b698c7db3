/*
 * Fetches parking meter sales for a list of vehicle plates in one Single.
 */
package com.belrotia.domain.repositories.parkingmeter

import com.belrotia.models.ParkingMeterSale

import io.reactivex.Single

interface ParkingMeterSaleRepository {
    fun fetchByVehiclePlate(vehiclePlates: List<String>): Single<List<ParkingMeterSale>>
}
