package com.belrotia.managers;

import com.instacart.library.truetime.TrueTime;

/**
 * Current time for parking times: the NTP time once TrueTime was initialised at start-up,
 * otherwise the device clock.
 */
public final class ClockWrapper {

    private ClockWrapper() {
        // Utility class.
    }

    public static long currentTimeMillis() {
        return TrueTime.isInitialized() ? TrueTime.now().getTime() : System.currentTimeMillis();
    }
}
