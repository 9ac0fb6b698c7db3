/*
 * Copies each refreshed Firebase token onto the current Parse installation so pushes can reach
 * this device.
 */
package com.belrotia.features.pushnotifications

import com.parse.ParseInstallation
import com.parse.fcm.ParseFirebaseMessagingService

class MessagingService : ParseFirebaseMessagingService() {
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        ParseInstallation.getCurrentInstallation().apply {
            deviceToken = newToken
            pushType = "fcm"
            // saveEventually queues the save and retries it once the network is available.
            saveEventually()
        }
    }
}
