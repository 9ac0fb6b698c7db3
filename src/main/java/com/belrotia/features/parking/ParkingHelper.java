/*
 * Works out prices and time limits for a parking session from its vacancy, falling back to the
 * city's value when the vacancy's value is zero or less. Most methods return -1 for a null or
 * empty parking. getMaxTime derives the allowed minutes from today's closing hour, caps them by
 * the maximum times and rounds them down to the minimum step. getMaxTimeToExtend and
 * getTimeDivisions build on that result.
 */
package com.belrotia.features.parking;

import com.belrotia.helpers.CalendarHelper;
import com.belrotia.managers.ClockWrapper;
import com.belrotia.models.City;
import com.belrotia.models.Parking;
import com.belrotia.models.Schedules;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public final class ParkingHelper {

    private ParkingHelper() {
        // Utility class.
    }

    /**
     * True when the user's credits cover the price of the given minutes.
     */
    public static boolean timeCanBePaid(Parking parking, User user, int minutes) {
        return (user.getCredits() - getPriceByTime(parking, minutes)) >= 0f;
    }

    public static boolean sectorTimeCanBePaid(User user, float value) {
        return user.getCredits() >= value;
    }

    /**
     * Example: a pricePerHour of 6 for 90 minutes gives 6 * 1.5 = 9.0.
     */
    public static float getPriceByTime(Parking parking, float minutes) {
        if (Parking.isNullOrEmpty(parking)) {
            return -1f;
        }

        float pricePerHour = parking.getVacancy().getPricePerHour();

        if (pricePerHour <= 0) {
            pricePerHour = parking.getVacancy().getCity().getPricePerHour();
        }

        return pricePerHour * (minutes / 60f);
    }

    public static float getPricePaid(Parking parking) {
        if (Parking.isNullOrEmpty(parking) || parking.getEstimatedEnd() == null) {
            return -1f;
        }

        // Truncated to whole minutes, so 90.5 minutes are charged as 90.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(parking.getDuration());

        return getPriceByTime(parking, minutes);
    }

    public static int getMaxTime(Parking parking) {
        if (Parking.isNullOrEmpty(parking)) {
            return -1;
        }

        Vacancy vacancy = parking.getVacancy();
        City city = vacancy.getCity();
        String day = CalendarHelper.getWeekDayName(Calendar.getInstance().getTime());
        // The vacancy must have a Schedules entry for today, because its hours are read directly.
        Schedules schedules = vacancy.getDay(day);

        int result = 0;
        Date finalTime = schedules.getFinalHour();

        // Same initial and final hour means the spot has no time limit for the day.
        if (schedules.getInitialHour().equals(finalTime)) {
            result = Integer.MAX_VALUE;
        }

        // Minutes left until today's closing: (final hour - current hour) * 60 + final minute -
        // current minute.
        if (result < Integer.MAX_VALUE) {
            Calendar calendarNow = Calendar.getInstance();
            Calendar calendarFinal = Calendar.getInstance();
            calendarFinal.setTime(finalTime);

            // Example: at 14:20 with closing at 18:00, 4 hours gives 240, minus 20, so 220 minutes.
            int remainingHours = calendarFinal.get(Calendar.HOUR_OF_DAY) - calendarNow.get(Calendar.HOUR_OF_DAY);

            result += TimeUnit.HOURS.toMinutes(remainingHours);

            int remainingMinutes = calendarFinal.get(Calendar.MINUTE) - calendarNow.get(Calendar.MINUTE);

            if (result + remainingMinutes >= 0) {

                result += remainingMinutes;
            } else {
                // Closing earlier than the current time is treated as no limit rather than as
                // closed.
                result = Integer.MAX_VALUE;
            }
        }

        // A positive vacancy maximum caps the result; otherwise the city maximum does. A capped
        // value returns here and is not rounded to the minimum step.
        int maximumTime = vacancy.getMaximumTime();

        if (result > maximumTime) {
            if (maximumTime > 0) {
                return maximumTime;
            } else if (result > city.getMaximumTime()) {
                return city.getMaximumTime();
            }
        }

        int minTime = getMinTime(parking);
        // Rounds down to a whole number of steps; for example, 220 minutes with a 30-minute step
        // gives 30 * 7 = 210.
        result = minTime * (result / minTime);

        return result;
    }

    public static int getMinTime(Parking parking) {
        if (Parking.isNullOrEmpty(parking)) {
            return -1;
        }

        int minimumTime = parking.getVacancy().getMinimumTime();

        if (minimumTime > 0) {
            return minimumTime;
        } else {
            return parking.getVacancy().getCity().getMinimumTime();
        }
    }

    /**
     * The parking's duration in whole minutes, or -1 when the start or estimated end is missing.
     */
    public static int getParkingTotalEstimatedTime(Parking parking) {
        if (Parking.isNullOrEmpty(parking) || parking.getStartedAt() == null || parking.getEstimatedEnd() == null) {
            return -1;
        }

        return (int) TimeUnit.MILLISECONDS.toMinutes(parking.getDuration());
    }

    /**
     * Returns -1 when the purchased time already reaches the maximum. Otherwise it returns the
     * maximum minus the minutes still left; for example, a max of 120 with 45 minutes remaining
     * gives 75.
     */
    public static int getMaxTimeToExtend(Parking parking) {
        if (Parking.isNullOrEmpty(parking) || parking.getEstimatedEnd() == null) {
            return -1;
        }

        int maxTime = getMaxTime(parking);
        int estimatedParkingTime = getParkingTotalEstimatedTime(parking);

        if (estimatedParkingTime >= maxTime) {
            return -1;
        }

        long remainingTime = parking.getEstimatedEnd().getTime() - ClockWrapper.currentTimeMillis();

        return (int) (maxTime - TimeUnit.MILLISECONDS.toMinutes(remainingTime));
    }

    /**
     * Counts how many minimum steps fit in the time; for example, 210 / 30 = 7. A -1 from
     * getMaxTimeToExtend gives -1 / 30, which Java truncates to 0.
     */
    public static int getTimeDivisions(Parking parking, boolean isExtendingSession) {
        if (Parking.isNullOrEmpty(parking) || Vacancy.isNullOrEmpty(parking.getVacancy())) {
            return 0;
        }

        int totalTime = isExtendingSession
                ? getMaxTimeToExtend(parking)
                : getMaxTime(parking);

        return totalTime / getMinTime(parking);
    }

    /**
     * Same check as the other overload, but it takes the credit amount directly instead of a User.
     */
    public static boolean sectorTimeCanBePaid(float userCredit, float currentPricePaid) {
        return userCredit >= currentPricePaid;
    }
}
