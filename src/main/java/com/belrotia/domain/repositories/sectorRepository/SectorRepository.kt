/*
 * Declares sector search by city, vehicle type and position, plus a refresh of one sector.
 */
package com.belrotia.domain.repositories.sectorRepository

import com.belrotia.data.parkingsectors.SectorData
import com.belrotia.models.Sectors

import io.reactivex.Single

import java.util.ArrayList

interface SectorRepository {

    /**
     * City id, latitude and longitude may be null, while vehicleType must be given.
     */
    fun findSectors(cityId: String?, vehicleType: String, latitude: Double?, longitude: Double?): Single<ArrayList<SectorData>>
    fun fetchSector(sector: Sectors): Single<Sectors>
}
