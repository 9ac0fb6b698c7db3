/*
 * Wraps a Parse "Schedules" record holding four time values for initial and final hours and a free
 * start and end hour. Each value is stored as an integer second count made by
 * CalendarHelper.dateToSeconds and turned back into a Date by secondsToDate on read, so the stored
 * form depends on those two helpers.
 */
package com.belrotia.models;

import com.quabenix.support.parse.models.ParseObject;
import com.parse.ParseClassName;

import java.util.Date;

import static com.belrotia.helpers.CalendarHelper.dateToSeconds;
import static com.belrotia.helpers.CalendarHelper.secondsToDate;

@ParseClassName("Schedules")
public class Schedules extends ParseObject {

    public static final String KEY_INITIAL_HOUR = "initialHour";
    public static final String KEY_FINAL_HOUR = "finalHour";
    public static final String KEY_FREE_START_HOUR = "freeStartHour";
    public static final String KEY_FREE_END_HOUR = "freeEndHour";

    public Date getInitialHour() {
        // A missing column reads as 0 through getInt and still goes to secondsToDate, so an unset
        // hour yields the Date for 0 seconds rather than null.
        return secondsToDate(getInt(KEY_INITIAL_HOUR));
    }

    public void setInitialHour(Date initialHour) {
        put(KEY_INITIAL_HOUR, dateToSeconds(initialHour));
    }

    public Date getFinalHour() {
        return secondsToDate(getInt(KEY_FINAL_HOUR));
    }

    public void setFinalHour(Date finalHour) {
        put(KEY_FINAL_HOUR, dateToSeconds(finalHour));
    }

    public Date getFreeStartHour() {
        return secondsToDate(getInt(KEY_FREE_START_HOUR));
    }

    public void setFreeStartHour(Date freeStartHour) {
        put(KEY_FREE_START_HOUR, dateToSeconds(freeStartHour));
    }

    public Date getFreeEndHour() {
        return secondsToDate(getInt(KEY_FREE_END_HOUR));
    }

    public void setFreeEndHour(Date freeEndHour) {
        put(KEY_FREE_END_HOUR, dateToSeconds(freeEndHour));
    }

}
