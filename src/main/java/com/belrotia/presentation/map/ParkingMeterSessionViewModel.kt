/*
 * Holds a vehicle's parking meter session and reports the whole minutes left until its finish
 * time.
 */
package com.belrotia.presentation.map

import java.util.Date
import java.util.concurrent.TimeUnit

class ParkingMeterSessionViewModel(val vehiclePlate: String, val parkingMeterId: Int, private val finishTime: Date) {

    fun getRemainingMinutes(): Int {
        val currentTime = Date()
        // Truncates toward zero and goes negative after expiry: 150 000 ms gives 2, and -90 000 ms
        // gives -1.
        return TimeUnit.MILLISECONDS.toMinutes(finishTime.time - currentTime.time).toInt()
    }
}
