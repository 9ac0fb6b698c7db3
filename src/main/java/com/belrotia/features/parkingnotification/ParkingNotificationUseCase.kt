/*
 * Declares the contract for loading a user's parking notifications as an RxJava Single.
 */
package com.belrotia.features.parkingnotification

import com.belrotia.models.ParkingNotification
import com.belrotia.models.User
import io.reactivex.Single

interface ParkingNotificationUseCase {

    fun getNotifications(user: User): Single<List<ParkingNotification>>
}
