/*
 * Provides the user's vehicles and vehicle debt summaries from Parse queries and cloud functions.
 * This singleton keeps an in-memory cache of active vehicles. fetchActive and fetchAll share
 * fetchVehicles, which resets the cache when the requesting user changes and fills it only from
 * active-vehicle queries. save and delete update the same list after the server write completes.
 * The debt methods parse the cloud function's map response with Gson and map it to a domain
 * summary.
 */
package com.belrotia.data.vehicle

import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.parse.ParseQuery
import com.belrotia.data.mapper.VehicleDebtSummaryMapperImpl
import com.belrotia.domain.model.vehicle.VehicleDebtSummary
import com.belrotia.domain.repositories.vehicle.VehicleRepository
import com.belrotia.managers.ClockWrapper
import com.belrotia.models.User
import com.belrotia.models.Vehicle
import com.belrotia.models.vehicle.debt.VehicleDebtSummaryResponse
import io.reactivex.Completable
import io.reactivex.Single
import java.util.ArrayList
import java.util.Collections.unmodifiableList
import java.util.Date
import rx.parse2.ParseObservable

object VehicleDataSource : VehicleRepository {

    /**
     * Object id of the user whose vehicles are cached, checked on each fetch so that one user's
     * list is never served to another.
     */
    private var userId: String? = ""
    private val cachedVehicles = mutableListOf<Vehicle>()

    private val immutableCachedVehicles: List<Vehicle>
        get() = unmodifiableList(cachedVehicles)

    override fun fetchActive(user: User): Single<List<Vehicle>> {
        return fetchVehicles(user, true)
    }

    override fun fetchAll(user: User): Single<List<Vehicle>> {
        return fetchVehicles(user, false)
    }

    override fun fetchForDebts(): Single<VehicleDebtSummary> {
        val vehicleDebtSummaryMapper = VehicleDebtSummaryMapperImpl()
        val call = ParseObservable
                .callFunction<Map<String, Any?>>("payment-debt|user|vehicles", mapOf())

        return call
                .firstOrError()
                .map { response ->
                    val gson = Gson()
                    val jsonObject = gson.fromJson<JsonObject>(gson.toJson(response), JsonObject::class.java)
                    val type = object : TypeToken<VehicleDebtSummaryResponse>() {}.type
                    return@map vehicleDebtSummaryMapper.map(gson.fromJson<VehicleDebtSummaryResponse>(jsonObject, type))
                }
    }

    override fun fetchForDebt(plate: String): Single<VehicleDebtSummary> {
        val vehicleDebtSummaryMapper = VehicleDebtSummaryMapperImpl()
        // Works the same way as fetchForDebts, but the cloud function receives the plate so it
        // reports one vehicle's debts.
        val call = ParseObservable
                .callFunction<Map<String, Any?>>("payment-debt|user|vehicle", mapOf(
                        "plate" to plate
                ))

        return call
                .firstOrError()
                .map { response ->
                    val gson = Gson()
                    val jsonObject = gson.fromJson<JsonObject>(gson.toJson(response), JsonObject::class.java)
                    val type = object : TypeToken<VehicleDebtSummaryResponse>() {}.type
                    return@map vehicleDebtSummaryMapper.map(gson.fromJson<VehicleDebtSummaryResponse>(jsonObject, type))
                }
    }

    override fun delete(vehicle: Vehicle): Completable {
        // This is a soft delete: the vehicle is saved with deletedAt set, and active queries
        // exclude it through whereDoesNotExist.
        vehicle.deletedAt = Date(ClockWrapper.currentTimeMillis())
        return ParseObservable
                .save(vehicle)
                .doOnComplete {
                    // The vehicle is dropped from the cache only after the save completes, so a
                    // failed save leaves the cache unchanged.
                    cachedVehicles.remove(vehicle)
                }
    }

    override fun save(vehicle: Vehicle): Completable {
        return ParseObservable.save(vehicle).doOnComplete {
            cachedVehicles.add(vehicle)
        }
    }

    private fun fetchVehicles(user: User, excludeDeleted: Boolean): Single<List<Vehicle>> {
        // When the user changes, for example from id A to id B, the cache is cleared before any
        // lookup.
        if (userId != user.objectId) {
            cachedVehicles.clear()
        }

        userId = user.objectId

        // Only active fetches read the cache; an empty cache, including one for a user with no
        // active vehicles, always goes to the server.
        if (excludeDeleted && cachedVehicles.isNotEmpty()) {
            return Single.just(immutableCachedVehicles)
        }

        return ParseQuery
                .getQuery(Vehicle::class.java)
                .apply {
                    whereEqualTo("user", user)
                    include("plate")
                    if (excludeDeleted) {
                        whereDoesNotExist("deletedAt")
                    }
                }.let { ParseObservable.find(it) }
                .toList()
                .map { vehicles ->
                    if (!excludeDeleted) vehicles else {
                        // For active fetches, the server result replaces the cache and its
                        // read-only view is returned; all-vehicle results pass through uncached.
                        with(cachedVehicles) {
                            clear()
                            addAll(vehicles)
                        }
                        immutableCachedVehicles
                    }
                }
    }

}
