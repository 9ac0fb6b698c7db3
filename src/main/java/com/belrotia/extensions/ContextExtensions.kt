/*
 * Context helpers that register receivers across API levels, build intents limited to this app's
 * package, and announce text to accessibility services.
 */
package com.belrotia.extensions

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

@JvmOverloads
fun Context.registerReceiverCompat(
    receiver: BroadcastReceiver,
    filter: IntentFilter,
    flags: Int? = null,
) {
    // From Android 13 a receiver registration takes an export flag, so a missing flag defaults to
    // not exported. On older versions the flags argument is dropped.
    if (isAtLeastTiramisu)
        registerReceiver(receiver, filter, flags ?: Context.RECEIVER_NOT_EXPORTED)
    else
        registerReceiver(receiver, filter)
}

fun Context.explicitIntent(): Intent {
    // Setting the package makes the intent explicit, so only this app's components can match it.
    return Intent().setPackage(packageName)
}

fun Context.explicitIntent(action: String): Intent {
    return Intent(action).setPackage(packageName)
}

fun Context.setAccessibilityEventTypeAnnouncement(eventText: CharSequence) {
    val accessibilityManager =
        this.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    // Nothing is sent when accessibility is turned off.
    if (accessibilityManager.isEnabled) {
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(eventText)
        accessibilityManager.sendAccessibilityEvent(event)
    }
}
