/*
 * Supplies parking sectors from Parse. findSectors calls the sectors cloud function with city,
 * vehicle type and position, and turns each returned map into a SectorData. fetchSector refreshes
 * a Sectors object from the server. Both return Singles, so nothing runs until subscription.
 */
package com.belrotia.data.parkingsectors

import com.belrotia.domain.repositories.sectorRepository.SectorRepository
import com.belrotia.extensions.toMajorCurrencyUnit
import com.belrotia.models.Sectors
import com.belrotia.models.Vacancy

import io.reactivex.Single

import rx.parse2.ParseObservable

object SectorDataSource : SectorRepository {

    override fun findSectors(
        cityId: String?,
        vehicleType: String,
        latitude: Double?,
        longitude: Double?
    ): Single<ArrayList<SectorData>> =
        ParseObservable.callFunction<Any>(
            "vacancies|sectors", hashMapOf<String, Any?>(
                "city_id" to cityId,
                "vehicle_type" to vehicleType,
                "latitude" to latitude,
                "longitude" to longitude
            )
        ).firstOrError().map { response ->
            ArrayList((response as List<Map<String, Any?>>).map { sector ->
                SectorData(
                    name = sector["name"] as String,
                    periods = sector["periods"] as Map<String, Int>,
                    vacancy = sector["vacancy"] as Vacancy,
                    isInsideTheParkingSector = sector["current"] as Boolean,
                    hasCashback = sector["has_cashback"] as Boolean,
                    // cashback arrives as an integer in minor currency units
                    cashbackValue = (sector["cashback"] as Int).toMajorCurrencyUnit(),
                    isPreferential = sector["preferential"] as Boolean,
                    displayOrder = sector["display_order"] as Int
                )
            }.sortedBy { it.displayOrder })
        }

    /**
     * fetch reloads the given sector's fields from the server and emits it.
     */
    override fun fetchSector(sector: Sectors): Single<Sectors> = ParseObservable.fetch(sector)
}
