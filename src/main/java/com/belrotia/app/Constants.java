/*
 * Holds a static helper that formats a millisecond duration as hours and minutes, and the class
 * cannot be instantiated.
 */
package com.belrotia.app;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Constants {


    private Constants() {
    }

    public static String simpleFormatTime(long milliseconds) {
        long hours = TimeUnit.MILLISECONDS.toHours(milliseconds);
        long hoursInMillis = TimeUnit.HOURS.toMillis(hours);
        // Whole hours are subtracted first, so 5,400,000 ms gives 1 hour and a remainder of 30
        // minutes, printed as "01h30m", and seconds are dropped.
        long minutes =
                TimeUnit.MILLISECONDS.toMinutes(milliseconds - hoursInMillis);

        return String.format(Locale.US, "%02dh%02dm", hours, minutes);
    }


}
