/*
 * Declares vehicle listing for a user, either all or active only, and debt summaries with or
 * without a plate. Save and delete only signal completion.
 */
package com.belrotia.domain.repositories.vehicle

import com.belrotia.domain.model.vehicle.VehicleDebtSummary
import com.belrotia.models.User
import com.belrotia.models.Vehicle

import io.reactivex.Completable
import io.reactivex.Single

interface VehicleRepository {
    fun fetchAll(user: User): Single<List<Vehicle>>
    fun fetchActive(user: User): Single<List<Vehicle>>
    fun fetchForDebt(plate: String): Single<VehicleDebtSummary>
    fun fetchForDebts(): Single<VehicleDebtSummary>
    fun save(vehicle: Vehicle): Completable
    fun delete(vehicle: Vehicle): Completable
}
