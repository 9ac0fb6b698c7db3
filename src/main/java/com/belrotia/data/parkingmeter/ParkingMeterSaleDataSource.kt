/*
 * Loads still-open parking meter sales for the given vehicle plates from Parse, with the blocking
 * query wrapped in a Single so it runs only on subscription.
 */
package com.belrotia.data.parkingmeter

import com.parse.ParseQuery
import com.belrotia.domain.repositories.parkingmeter.ParkingMeterSaleRepository
import com.belrotia.models.ParkingMeterSale

import io.reactivex.Single

class ParkingMeterSaleDataSource : ParkingMeterSaleRepository {

    override fun fetchByVehiclePlate(vehiclePlates: List<String>): Single<List<ParkingMeterSale>> =
        Single.fromCallable {
            ParseQuery.getQuery(ParkingMeterSale::class.java)
                .whereEqualTo("closed", false)
                .whereContainedIn("vehiclePlate", vehiclePlates)
                .selectKeys(listOf("vehiclePlate", "closed", "dateTime", "dateTimeFinish", "parking", "parking.idPa"))
                .find()
        }
}
