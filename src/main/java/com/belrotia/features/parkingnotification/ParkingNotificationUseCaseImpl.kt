/*
 * Loads a user's vehicles, fetches the notifications for their plates, and keeps only the
 * notifications created while a vehicle with that plate existed. The vehicle Single feeds the
 * notification fetch through flatMap. The vehicles are grouped by plate, and that map does two
 * jobs: its keys are the plates to query, and its values supply the lifetimes used by the filter.
 * Any error from either repository ends the returned Single.
 */
package com.belrotia.features.parkingnotification

import com.belrotia.domain.repositories.parkingnotification.ParkingNotificationRepository
import com.belrotia.domain.repositories.vehicle.VehicleRepository
import com.belrotia.models.ParkingNotification
import com.belrotia.models.User
import io.reactivex.Single

class ParkingNotificationUseCaseImpl(
    private val notificationRepository: ParkingNotificationRepository,
    private val vehicleRepository: VehicleRepository
): ParkingNotificationUseCase {

    override fun getNotifications(user: User): Single<List<ParkingNotification>> {
        return vehicleRepository
            .fetchAll(user)
            .flatMap { vehicles ->
                val vehiclePerPlate = vehicles.groupBy {
                    it.plate
                }

                val keys = vehiclePerPlate.keys.toList()

                notificationRepository
                    .fetchAll(keys)
                    .map { notifications ->
                        return@map notifications.filter { notification ->
                            val notificationCreatedAt = notification.createdAt ?: return@filter false

                            // A notification whose plate is not among the user's vehicles is
                            // dropped.
                            val userVehicles = vehiclePerPlate[notification.vehiclePlate] ?: return@filter false

                            if (userVehicles.isEmpty()) return@filter false

                            // Keep the notification if any vehicle with this plate existed when it was created
                            userVehicles.any { vehicle ->
                                val vehicleCreatedAt = vehicle.createdAt ?: return@any false
                                // A null deletion time means the vehicle is still active. Both
                                // bounds are inclusive. For example, a vehicle created at 10 and
                                // deleted at 20 keeps notifications created at 10, 15 or 20, but
                                // not one created at 25.
                                val vehicleDeletedAt = vehicle.deletedAt

                                (vehicleCreatedAt <= notificationCreatedAt) && (vehicleDeletedAt == null || notificationCreatedAt <= vehicleDeletedAt)
                            }
                        }
                    }
            }
    }
}
