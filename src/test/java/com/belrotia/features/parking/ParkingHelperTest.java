/*
 * Checks the time and price rules of the parking dial. These are the minimum and maximum minutes,
 * the break points, the price for a time, whether credits cover a time, and how far a running
 * session can still grow. Each case is built in memory by `spot`, which makes a vacancy in a city
 * with fixed rules and an all-day schedule for today. `at` wraps that vacancy in a `Parking`. A
 * spot value of 0 means the spot takes the city's value.
 */
package com.belrotia.features.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belrotia.helpers.CalendarHelper;
import com.belrotia.models.City;
import com.belrotia.models.Parking;
import com.belrotia.models.Schedules;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;
import com.parse.ParseObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/** The dial's rules: minimum, maximum and break points, price, what can still be added and paid. */
@RunWith(RobolectricTestRunner.class)
public class ParkingHelperTest {

    @Test
    public void aSpotUsesItsOwnTimesAndPriceElseItsCitys() {
        // Maringá: R$ 2,50/h, 30 to 120 min; a spot open with no time limit today
        Parking parking = at(spot(0, 0, 0));
        // With the spot's fields at 0, the city's 30 and 120 minutes apply.
        assertEquals(30, ParkingHelper.getMinTime(parking));
        assertEquals(120, ParkingHelper.getMaxTime(parking));
        // 120 divided by 30 gives 4 break points.
        assertEquals(4, ParkingHelper.getTimeDivisions(parking, false));
        // 45 minutes at R$ 2.50 an hour is 0.75 × 2.5 = 1.875.
        assertEquals(1.875f, ParkingHelper.getPriceByTime(parking, 45), 0.0001f);

        Parking ownRules = at(spot(15, 180, 3));
        assertEquals(15, ParkingHelper.getMinTime(ownRules));
        assertEquals(180, ParkingHelper.getMaxTime(ownRules));
        // The spot's own rules are 15 to 180 minutes, so 180 divided by 15 gives 12 break points.
        assertEquals(12, ParkingHelper.getTimeDivisions(ownRules, false));
        // At the spot's own R$ 3 an hour, 45 minutes costs 0.75 × 3 = 2.25.
        assertEquals(2.25f, ParkingHelper.getPriceByTime(ownRules, 45), 0.0001f);

        User user = ParseObject.create(User.class);
        user.setCredits(2f);
        // 30 minutes costs 1.50, which 2 credits cover. The next line's 45 minutes costs 2.25,
        // which they don't.
        assertTrue(ParkingHelper.timeCanBePaid(ownRules, user, 30));
        assertFalse(ParkingHelper.timeCanBePaid(ownRules, user, 45));
    }

    @Test
    public void aSpotThatClosedEarlierThisHourHasNoLimitOfItsOwn() {
        // The day's schedule is replaced by one that ran from two hours ago until one minute ago.
        Vacancy vacancy = spot(0, 0, 0);
        Schedules closed = ParseObject.create(Schedules.class);
        long now = System.currentTimeMillis();
        closed.setInitialHour(new Date(now - TimeUnit.HOURS.toMillis(2)));
        closed.setFinalHour(new Date(now - TimeUnit.MINUTES.toMillis(1)));
        // Schedules are stored under today's weekday name, so this overwrites the all-day entry
        // that `spot` put there.
        vacancy.put(CalendarHelper.getWeekDayName(new Date()), closed);
        // Even after today's hours have ended, the maximum is still the city's 120 minutes.
        assertEquals(120, ParkingHelper.getMaxTime(at(vacancy)));
    }

    @Test
    public void aRunningSessionCanGrowUpToTheMaximumLeft() {
        Parking parking = at(spot(30, 120, 0));
        long now = System.currentTimeMillis();
        // The session started 630 s ago and ends in 2970 s, so 3600 s, one hour, were bought.
        parking.setStartedAt(new Date(now - TimeUnit.SECONDS.toMillis(630)));
        parking.setEstimatedEnd(new Date(now + TimeUnit.SECONDS.toMillis(2970)));
        // The spot's price is 0, so one hour at the city's R$ 2.50 was paid.
        assertEquals(2.5f, ParkingHelper.getPricePaid(parking), 0.0001f);
        // 120 minutes at most left on the meter, 49 and a half still left of the hour bought
        assertEquals(71, ParkingHelper.getMaxTimeToExtend(parking));
        // 71 divided by 30, rounded down, gives these 2 break points.
        assertEquals(2, ParkingHelper.getTimeDivisions(parking, true));

        parking.setEstimatedEnd(new Date(now + TimeUnit.SECONDS.toMillis(6570)));
        // With 6570 s (109.5 min) left, only 10.5 minutes of room remain, below the 30-minute
        // minimum, and the helper reports -1.
        assertEquals(-1, ParkingHelper.getMaxTimeToExtend(parking));
    }

    /**
     * Values of 0 make the spot fall back to the city's rules.
     */
    private static Vacancy spot(int minimumTime, int maximumTime, float pricePerHour) {
        City city = ParseObject.create(City.class);
        city.put("pricePerHour", 2.5);
        city.put("minimumTime", 30);
        city.put("maximumTime", 120);
        Schedules allDay = ParseObject.create(Schedules.class);
        // The same start and end hour is the "open with no time limit today" schedule.
        allDay.setInitialHour(CalendarHelper.secondsToDate(0));
        allDay.setFinalHour(CalendarHelper.secondsToDate(0));
        Vacancy vacancy = ParseObject.create(Vacancy.class);
        vacancy.setName("Av. Brasil, 3500");
        vacancy.setCity(city);
        // The schedule is keyed by today's weekday name, so only today's rules are set.
        vacancy.put(CalendarHelper.getWeekDayName(new Date()), allDay);
        vacancy.setMinimumTime(minimumTime);
        vacancy.setMaximumTime(maximumTime);
        vacancy.setPricePerHour(pricePerHour);
        return vacancy;
    }

    private static Parking at(Vacancy vacancy) {
        Parking parking = ParseObject.create(Parking.class);
        parking.setVacancy(vacancy);
        return parking;
    }
}
