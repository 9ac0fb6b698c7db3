/*
 * Turns parking timer events into app broadcasts for start, each tick of remaining time, and
 * finish, each sent as an explicit intent from the held context. It keeps the latest parking and
 * whether a session is active. A parking change that arrives mid-session therefore re-sends the
 * start broadcast with the new id. After onDetach drops the context, callbacks only update state.
 */
package com.belrotia.features.parking

import android.content.Context

import com.belrotia.extensions.explicitIntent
import com.belrotia.models.Parking

class ParkingViewController(private var context: Context?) : ParkingService.OnParkingListener {

    private var isParkingActive = false
    private var parking: Parking? = null

    override fun onParkingChanged(parking: Parking?) {
        this.parking = parking
        // The start broadcast is re-sent only while a session runs. Otherwise the new parking
        // waits for the next onStart.
        if (isParkingActive) {
            onStart()
        }
    }

    override fun onStart() {
        isParkingActive = true
        // If no parking is set yet, the session is still marked active but nothing is sent.
        parking?.let {
            context?.let { ctx ->
                val intent = ctx.explicitIntent(
                    "com.belrotia.intent.PARKING_START"
                ).putExtra("parking_id", it.objectId)
                ctx.sendBroadcast(intent)
            }
        }

    }

    override fun onTimeTick(millisUntilFinish: Long) {
        // Negative remaining times are dropped without touching the active flag.
        if (millisUntilFinish < 0) return

        context?.let { ctx ->
            isParkingActive = true
            val intent = ctx.explicitIntent(
                "com.belrotia.intent.TIME_TICK"
            ).putExtra("parking_time_tick", millisUntilFinish)
            ctx.sendBroadcast(intent)
        }
    }

    override fun onFinish() {
        isParkingActive = false
        context?.let { ctx ->
            val intent = ctx.explicitIntent("com.belrotia.intent.PARKING_FINISH")
            ctx.sendBroadcast(intent)
        }
    }

    override fun onDetach() {
        context = null
    }
}
