/*
 * Queries Parse for notifications on the given plates whose status is PAID or NOTIFIED, newest
 * first, and emits them together as one list.
 */
package com.belrotia.data.parkingnotification

import com.parse.ParseQuery
import com.belrotia.domain.repositories.parkingnotification.ParkingNotificationRepository
import com.belrotia.models.ParkingNotification

import io.reactivex.Single

import rx.parse2.ParseObservable

class ParkingNotificationDataSource : ParkingNotificationRepository {

    override fun fetchAll(vehiclePlates: List<String>): Single<List<ParkingNotification>> =
        ParseQuery.getQuery(ParkingNotification::class.java)
            .orderByDescending("createdAt")
            .whereContainedIn("status", listOf("PAID", "NOTIFIED"))
            .whereContainedIn("vehiclePlate", vehiclePlates)
            .include("vacancy")
            .let { ParseObservable.find(it).toList() }
}
