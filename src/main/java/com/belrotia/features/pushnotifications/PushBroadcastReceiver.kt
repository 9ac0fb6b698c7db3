/*
 * Builds the notification for an incoming Parse push in place of the receiver's default one. Title
 * and text come from the push JSON, falling back to the app's display name and a fixed message.
 * The tap and dismiss actions are broadcasts wrapped in PendingIntents with random request codes.
 * On API 26 and later the channel is created before the builder uses its id.
 */
package com.belrotia.features.pushnotifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.parse.ManifestInfo
import com.parse.ParsePushBroadcastReceiver
import java.util.Random

class PushBroadcastReceiver : ParsePushBroadcastReceiver() {

    override fun getNotification(context: Context, intent: Intent): NotificationCompat.Builder? {
        val pushData = getPushData(intent)
        // && binds tighter than ||, so the push is dropped only when its data is missing or when
        // it has neither alert nor title; either one is enough to show it.
        if (pushData == null || !pushData.has("alert") && !pushData.has("title")) {
            return null
        }
        val title = pushData.optString("title", ManifestInfo.getDisplayName(context))
        val message = pushData.optString("alert", "Notification received.")
        val tickerText = String.format("%s: %s", title, message)
        val extras = intent.extras
        val notGen = Random()
        // Fresh random request codes for each push keep one notification's PendingIntents distinct
        // from another's, so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier
        // notification.
        val notificationId = notGen.nextInt()
        val requestId = notGen.nextInt()
        val packageName = context.packageName
        val pContentIntent = PendingIntent.getBroadcast(
            context, notificationId,
            getContentIntent(extras, packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        val pDeleteIntent = PendingIntent.getBroadcast(
            context, requestId,
            getDeleteIntent(extras, packageName),
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )
        // Channels exist only from API 26; below that channelId stays null and an empty id,
        // which those versions ignore, is passed to the builder.
        val channelId: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = getNotificationChannel(context, intent)
            createNotificationChannel(context, channel)
            channel.id
        } else {
            null
        }
        val builder = NotificationCompat.Builder(context, channelId ?: "")
            .setContentTitle(title)
            .setContentText(message)
            .setTicker(tickerText)
            .setSmallIcon(getSmallIconId(context, intent))
            .setLargeIcon(getLargeIcon(context, intent))
            .setContentIntent(pContentIntent)
            .setDeleteIntent(pDeleteIntent)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)

        // Longer text gets BigTextStyle so the expanded view shows all of it; for example, a
        // 50-character alert can expand, while a 20-character one stays a single line.
        if (message.length > 38) {
            builder.setStyle(NotificationCompat.BigTextStyle().bigText(message))
        }
        return builder
    }


}
