/*
 * Fetches parking notifications for a list of vehicle plates as one list.
 */
package com.belrotia.domain.repositories.parkingnotification

import com.belrotia.models.ParkingNotification

import io.reactivex.Single

interface ParkingNotificationRepository {
    fun fetchAll(vehiclePlates: List<String>): Single<List<ParkingNotification>>
}
