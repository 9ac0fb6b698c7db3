/*
 * Clears all of the app's posted notifications through a weakly held NotificationManagerCompat, so
 * once that manager has been collected, clearAll silently does nothing.
 */
package com.belrotia.presentation.usernotifications

import androidx.core.app.NotificationManagerCompat
import com.belrotia.domain.platform.usernotifications.UserNotificationsProvider
import java.lang.ref.WeakReference

class AndroidUserNotifications(
  notificationManager: NotificationManagerCompat
) : UserNotificationsProvider {

  private val notificationManagerRef = WeakReference(notificationManager)

  override fun clearAll() {
    notificationManagerRef.get()?.cancelAll()
  }
}
