/*
 * Gives one millisecond clock for parking times, so callers need not check whether TrueTime is
 * ready.
 */
package com.belrotia.managers;

import com.instacart.library.truetime.TrueTimeRx;

/**
 * Current time for parking times: the NTP time once TrueTime was initialised at start-up,
 * otherwise the device clock.
 */
public final class ClockWrapper {

    private ClockWrapper() {
        // Utility class.
    }

    public static long currentTimeMillis() {
        // Both branches return milliseconds since the epoch.
        return TrueTimeRx.isInitialized() ? TrueTimeRx.now().getTime() : System.currentTimeMillis();
    }
}
