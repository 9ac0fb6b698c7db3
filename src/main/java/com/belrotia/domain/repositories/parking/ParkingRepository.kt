/*
 * Declares parking lookups by id, active, and last finished for a user, plus a count of active
 * parkings. saveEventually only signals completion.
 */
package com.belrotia.domain.repositories.parking

import com.belrotia.models.Parking
import com.belrotia.models.User

import io.reactivex.Completable
import io.reactivex.Single

interface ParkingRepository {
    fun fetch(parkingId: String): Single<Parking>
    fun fetchActive(): Single<Parking>
    fun fetchLastFinished(currentUser: User): Single<Parking>
    fun saveEventually(parking: Parking): Completable
    fun countActive(): Single<Int>
}
