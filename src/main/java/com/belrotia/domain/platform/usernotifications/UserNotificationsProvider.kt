/*
 * Exposes a single operation, clearAll, that takes no arguments and returns nothing.
 */
package com.belrotia.domain.platform.usernotifications

interface UserNotificationsProvider {
    fun clearAll()
}
