/*
 * Builds Parse queries for vacancies that are open right now, either by name prefix within one
 * city or within a radius of a point, with some variants also filtered by vehicle type. Each query
 * is an OR of two branches. The first branch matches vacancies whose own schedule for today's
 * weekday covers the current time. The second matches vacancies flagged useCitySchedulers whose
 * city's schedule for today covers it. Both branches share one Schedules subquery that checks
 * initialHour ≤ now ≤ finalHour. Every result passes through includeRequiredFields, which adds
 * today's and tomorrow's schedules and the city, and drops disabled vacancies.
 */
package com.belrotia.features.map;

import android.text.TextUtils;

import com.parse.ParseGeoPoint;
import com.parse.ParseQuery;
import com.belrotia.helpers.CalendarHelper;
import com.belrotia.models.City;
import com.belrotia.models.Geolocation;
import com.belrotia.models.Schedules;
import com.belrotia.models.Vacancy;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public final class VacancyQueryHelper {

    /**
     * The type that is excluded when a caller passes an empty type.
     */
    private static final String MOTORCYCLE_VACANCY_TYPE = "motorcycle";

    private VacancyQueryHelper() {
        // Utility class.
    }

    /**
     * The name is matched case-insensitively as a prefix, so "ma" becomes the pattern "^ma" with
     * flag "i". A null or empty name adds no name filter. currentCity must be non-null, because
     * its object id is read below.
     */
    public static ParseQuery<Vacancy> createQuery(String name, City currentCity) {
        ParseQuery<Vacancy> vacancyQuery = ParseQuery.getQuery(Vacancy.class);
        ParseQuery<Vacancy> citySchedulerVacancyQuery = ParseQuery.getQuery(Vacancy.class);

        if (!TextUtils.isEmpty(name)) {
            vacancyQuery.whereMatches("name", "^" + name, "i");
            citySchedulerVacancyQuery.whereMatches("name", "^" + name, "i");
        }

        // One instant feeds both the weekday name and the second-of-day bounds, so the day field
        // and the time window agree.
        Date now = new Date();
        String day = CalendarHelper.getWeekDayName(now);
        // A Schedules row matches when its window contains now, inclusive at both ends; the
        // vacancy or city points to that row through the field named after today.
        ParseQuery<Schedules> schedulesQuery = ParseQuery.getQuery(Schedules.class)
                .whereLessThanOrEqualTo("initialHour", CalendarHelper.dateToSeconds(now))
                .whereGreaterThanOrEqualTo("finalHour", CalendarHelper.dateToSeconds(now));

        vacancyQuery
                .whereEqualTo("city", currentCity)
                .whereExists(day)
                .whereMatchesQuery(day, schedulesQuery);

        // This city branch only matches when currentCity itself has a schedule for today that
        // covers now.
        ParseQuery<City> cityQuery = ParseQuery.getQuery(City.class)
                .whereEqualTo("objectId", currentCity.getObjectId())
                .whereExists(day)
                .whereMatchesQuery(day, schedulesQuery);

        // Only vacancies that defer to the city's schedule can match through the city branch.
        citySchedulerVacancyQuery.whereEqualTo("useCitySchedulers", Boolean.TRUE);
        citySchedulerVacancyQuery.whereMatchesQuery("city", cityQuery);

        // The OR result is capped at 25 rows and sorted by name.
        return includeRequiredFields(ParseQuery.or(Arrays.asList(vacancyQuery, citySchedulerVacancyQuery)))
                .setLimit(25)
                .orderByAscending("name");
    }

    /**
     * This variant has no city or name restriction: any vacancy or city schedule open now
     * qualifies. The combined query is then limited to latLng within geolocation's radius in
     * kilometres of its point.
     */
    public static ParseQuery<Vacancy> createQuery(Geolocation geolocation) {
        String day = CalendarHelper.getWeekDayName(new Date());

        ParseQuery<City> cityQuery = ParseQuery.getQuery(City.class);
        ParseQuery<Vacancy> vacancyQuery = ParseQuery.getQuery(Vacancy.class);
        ParseQuery<Vacancy> citySchedulerVacanciesQuery = ParseQuery.getQuery(Vacancy.class);
        ParseQuery<Schedules> schedulesQuery = ParseQuery.getQuery(Schedules.class);

        Date now = new Date();
        schedulesQuery.whereLessThanOrEqualTo("initialHour", CalendarHelper.dateToSeconds(now));
        schedulesQuery.whereGreaterThanOrEqualTo("finalHour", CalendarHelper.dateToSeconds(now));
        vacancyQuery.whereExists(day);
        vacancyQuery.whereMatchesQuery(day, schedulesQuery);
        cityQuery.whereExists(day);
        cityQuery.whereMatchesQuery(day, schedulesQuery);
        citySchedulerVacanciesQuery.whereEqualTo("useCitySchedulers", Boolean.TRUE);
        citySchedulerVacanciesQuery.whereMatchesQuery("city", cityQuery);

        return includeRequiredFields(ParseQuery.or(Arrays.asList(vacancyQuery, citySchedulerVacanciesQuery)))
                .setLimit(25)
                .whereWithinKilometers("latLng", new ParseGeoPoint(geolocation.getLatitude(), geolocation.getLongitude()), geolocation.getRadius());
    }

    /**
     * Has no schedule or time filter, only the shared includes and the disabled filter.
     */
    public static ParseQuery<Vacancy> createGetQuery() {
        return includeRequiredFields(ParseQuery.getQuery(Vacancy.class));
    }

    /**
     * Same as the geolocation variant, plus a type filter; type must be non-null because isEmpty
     * is called on it.
     */
    public static ParseQuery<Vacancy> createQuery(Geolocation geolocation, String type) {
        String day = CalendarHelper.getWeekDayName(new Date());

        ParseQuery<City> cityQuery = ParseQuery.getQuery(City.class);
        ParseQuery<Vacancy> vacancyQuery = ParseQuery.getQuery(Vacancy.class);
        ParseQuery<Vacancy> citySchedulerVacanciesQuery = ParseQuery.getQuery(Vacancy.class);
        ParseQuery<Schedules> schedulesQuery = ParseQuery.getQuery(Schedules.class);

        Date now = new Date();
        schedulesQuery.whereLessThanOrEqualTo("initialHour", CalendarHelper.dateToSeconds(now));
        schedulesQuery.whereGreaterThanOrEqualTo("finalHour", CalendarHelper.dateToSeconds(now));
        vacancyQuery.whereExists(day);
        vacancyQuery.whereMatchesQuery(day, schedulesQuery);
        cityQuery.whereExists(day);
        cityQuery.whereMatchesQuery(day, schedulesQuery);
        citySchedulerVacanciesQuery.whereEqualTo("useCitySchedulers", Boolean.TRUE);
        citySchedulerVacanciesQuery.whereMatchesQuery("city", cityQuery);

        // An empty type matches every type except motorcycle; any other value must match exactly.
        // Both OR branches get the same filter, so neither branch can let other types through.
        if (type.isEmpty()) {
            vacancyQuery.whereNotEqualTo("type", MOTORCYCLE_VACANCY_TYPE);
            citySchedulerVacanciesQuery.whereNotEqualTo("type", MOTORCYCLE_VACANCY_TYPE);
        } else {
            vacancyQuery.whereEqualTo("type", type);
            citySchedulerVacanciesQuery.whereEqualTo("type", type);
        }

        return includeRequiredFields(ParseQuery.or(Arrays.asList(vacancyQuery, citySchedulerVacanciesQuery)))
                .setLimit(25)
                .whereWithinKilometers("latLng", new ParseGeoPoint(geolocation.getLatitude(), geolocation.getLongitude()), geolocation.getRadius());
    }

    /**
     * Same as the name-and-city variant, with the type rule applied to both branches.
     */
    public static ParseQuery<Vacancy> createQuery(String name, City currentCity, String type) {
        ParseQuery<Vacancy> vacancyQuery = ParseQuery.getQuery(Vacancy.class);
        ParseQuery<Vacancy> citySchedulerVacanciesQuery = ParseQuery.getQuery(Vacancy.class);

        if (!TextUtils.isEmpty(name)) {
            vacancyQuery.whereMatches("name", "^" + name, "i");
            citySchedulerVacanciesQuery.whereMatches("name", "^" + name, "i");
        }

        Date now = new Date();
        String day = CalendarHelper.getWeekDayName(now);
        ParseQuery<Schedules> schedulesQuery = ParseQuery.getQuery(Schedules.class)
                .whereLessThanOrEqualTo("initialHour", CalendarHelper.dateToSeconds(now))
                .whereGreaterThanOrEqualTo("finalHour", CalendarHelper.dateToSeconds(now));

        vacancyQuery
                .whereEqualTo("city", currentCity)
                .whereExists(day)
                .whereMatchesQuery(day, schedulesQuery);

        ParseQuery<City> cityQuery = ParseQuery.getQuery(City.class)
                .whereEqualTo("objectId", currentCity.getObjectId())
                .whereExists(day)
                .whereMatchesQuery(day, schedulesQuery);

        citySchedulerVacanciesQuery.whereEqualTo("useCitySchedulers", Boolean.TRUE);
        citySchedulerVacanciesQuery.whereMatchesQuery("city", cityQuery);

        if (type.isEmpty()) {
            vacancyQuery.whereNotEqualTo("type", MOTORCYCLE_VACANCY_TYPE);
            citySchedulerVacanciesQuery.whereNotEqualTo("type", MOTORCYCLE_VACANCY_TYPE);
        } else {
            vacancyQuery.whereEqualTo("type", type);
            citySchedulerVacanciesQuery.whereEqualTo("type", type);
        }

        return includeRequiredFields(ParseQuery.or(Arrays.asList(vacancyQuery, citySchedulerVacanciesQuery)))
                .setLimit(25)
                .orderByAscending("name");
    }

    /**
     * Adding 1 to DAY_OF_WEEK rolls the date forward one day, so on a Saturday nextDay is Sunday's
     * name. The dotted paths also load the city's schedules for those two days. All public
     * builders apply the disabled == false filter through here.
     */
    private static ParseQuery<Vacancy> includeRequiredFields(ParseQuery<Vacancy> query) {
        String day = CalendarHelper.getWeekDayName(new Date());
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_WEEK, 1);
        String nextDay = CalendarHelper.getWeekDayName(calendar.getTime());

        return query
                .include(day)
                .include(nextDay)
                .include("city")
                .include("city." + day)
                .include("city." + nextDay)
                .whereEqualTo("disabled", false);
    }
}
