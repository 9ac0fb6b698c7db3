/*
 * Converts dates to weekday column names and to seconds since local midnight and back, and formats
 * or parses dates by pattern. Calendar.getInstance makes every conversion use the device's default
 * time zone. secondsToDate(dateToSeconds(d)) keeps the time of day of d but moves it to today.
 */
package com.belrotia.helpers;

import androidx.annotation.Nullable;

import com.belrotia.extensions.DateExtensionsKt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers shared by the Parse queries and the screens; times of day are kept as seconds
 * since local midnight.
 */
public final class CalendarHelper {

    /**
     * Only stringToDate uses this fixed locale, so it reads month and day names in Portuguese
     * whatever the device language.
     */
    private static final Locale LOCALE = new Locale("pt", "BR");

    // Calendar.SUNDAY is 1; the names match the weekday columns on Vacancy and City.
    private static final String[] WEEK_DAY_NAMES = {
            "sunday", "monday", "tuesday", "wednesday", "thursday", "friday", "saturday"
    };

    private CalendarHelper() {
        // Utility class.
    }

    public static String getWeekDayName(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 to 7 starting on Sunday, so subtracting SUNDAY gives 0 to 6; a
        // Wednesday gives 4 - 1 = 3, "wednesday".
        return WEEK_DAY_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }

    /**
     * Seconds since local midnight of the given date, e.g. 08:30 gives 30600.
     */
    public static int dateToSeconds(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // The result always lies between 0 and 86399; for example, 23:59:59 gives 86399.
        return calendar.get(Calendar.HOUR_OF_DAY) * 3600
                + calendar.get(Calendar.MINUTE) * 60
                + calendar.get(Calendar.SECOND);
    }

    /**
     * Today at the given seconds since local midnight.
     */
    public static Date secondsToDate(int seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Adding instead of setting lets a value of a day or more roll into later dates: 90000
        // gives 01:00 tomorrow.
        calendar.add(Calendar.SECOND, seconds);
        return calendar.getTime();
    }

    /**
     * In the device's locale: ExtractConsultPresenter parses its month titles back with it.
     */
    public static String getFormattedDate(Date date, String pattern) {
        return DateExtensionsKt.formatByPattern(date, pattern, Locale.getDefault());
    }

    /**
     * Null when the text does not match the pattern.
     */
    @Nullable
    public static Date stringToDate(String text, String pattern) {
        try {
            // Each call makes a new formatter, so no formatter state is shared between threads.
            // Parsing reads from the first character and ignores trailing text. The default
            // lenient format also rolls out-of-range fields over, so day 32 of January gives 1
            // February.
            return new SimpleDateFormat(pattern, LOCALE).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
