/*
 * Checks which spots the vacancy query returns at given weekdays and hours. It uses a spot with
 * its own opening hours and a spot that follows the city's hours. For each case the test shifts
 * the JVM default time zone so that the device's wall clock reads the wanted day and hour. It then
 * runs the query near Maringá and checks the returned object ids. The original zone is put back
 * after the test.
 */
package com.belrotia.features.map;

import static org.junit.Assert.assertEquals;

import com.belrotia.models.Geolocation;
import com.belrotia.models.Vacancy;
import com.parse.ParseQuery;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class VacancyQueryHelperTest {
    private static final Geolocation MARINGA = new Geolocation().setLatitude(-23.4253).setLongitude(-51.9386);
    /**
     * The default zone is captured when the test instance is created, which happens before the
     * test changes it.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void aSpotWithItsOwnHoursIsOpenOnlyWithinThemWhileSpotsOnTheCityHoursStayOpen() throws Exception {
        // Each row holds the weekday, the hour and whether "VacMGA0002" is expected open.
        // "VacMGA0001" is expected in every row.
        Object[][] cases = {{DayOfWeek.MONDAY, 10, true}, {DayOfWeek.MONDAY, 19, false},
                {DayOfWeek.SATURDAY, 12, true}, {DayOfWeek.SATURDAY, 14, false}, {DayOfWeek.SUNDAY, 10, false}};
        for (Object[] at : cases) {
            // The query reads the weekday and hour of the device's wall clock: the zone makes it that day and hour.
            long wall = LocalDate.now(ZoneOffset.UTC).with(TemporalAdjusters.nextOrSame((DayOfWeek) at[0]))
                    .atTime((Integer) at[1], 0).toEpochSecond(ZoneOffset.UTC) * 1000;
            // The zone offset is the target wall time minus the real time, so local time becomes
            // that day and hour. For example, at Monday 09:00 UTC a target of Monday 10:00 gives
            // an offset of +1 hour. A target up to six days ahead is about 518 million ms, which
            // fits in the `int` offset.
            TimeZone.setDefault(new SimpleTimeZone((int) (wall - System.currentTimeMillis()), "test"));
            // Setting the radius changes the shared `MARINGA` object. Every case sets the same
            // value, so the cases don't affect each other.
            List<String> ids = ids(VacancyQueryHelper.createQuery(MARINGA.setRadius(2), ""));
            assertEquals(at[0] + " " + at[1], at[2], ids.contains("VacMGA0002"));
            assertEquals(at[0] + " " + at[1], true, ids.contains("VacMGA0001"));
        }
    }

    /**
     * Runs the query against the backend and returns the ids in natural order.
     */
    private static List<String> ids(ParseQuery<Vacancy> query) throws Exception {
        List<String> ids = new ArrayList<>();
        for (Vacancy vacancy : query.find()) {
            ids.add(vacancy.getObjectId());
        }
        ids.sort(null);
        return ids;
    }
}
