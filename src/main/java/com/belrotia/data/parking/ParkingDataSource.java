/*
 * Reads and saves Parking records in Parse as Rx streams. Active parking is filtered by the
 * current user and the ACTIVE status, and finished parking by the given user, newest first.
 * Single-record fetches share a helper that eagerly includes the vacancy, transactions, and the
 * vacancy and city schedule fields for today and tomorrow.
 */
package com.belrotia.data.parking;

import com.parse.ParseQuery;
import com.belrotia.domain.repositories.parking.ParkingRepository;
import com.belrotia.helpers.CalendarHelper;
import com.belrotia.models.Parking;
import com.belrotia.models.User;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Calendar;

import rx.parse2.ParseObservable;

public class ParkingDataSource implements ParkingRepository {

    @Override
    public Single<Parking> fetch(String objectId) {
        // Looks up one parking by id with the same includes as fetchActive.
        return ParseObservable.get(setupParkingQuery(ParseQuery.getQuery(Parking.class)), objectId);
    }

    @Override
    public Single<Parking> fetchActive() {
        // Takes the first match with no sort order, so with several active records any one of them
        // may come back.
        return ParseObservable.first(setupParkingQuery(ParseQuery.getQuery(Parking.class)
                .whereEqualTo("user", User.getCurrentUser())
                .whereEqualTo("status", Parking.Status.ACTIVE.name())));
    }

    @Override
    public Single<Integer> countActive() {
        // Counts only, so it does not need the includes that fetchActive uses.
        return ParseObservable.count(ParseQuery.getQuery(Parking.class)
                .whereEqualTo("user", User.getCurrentUser())
                .whereEqualTo("status", Parking.Status.ACTIVE.name()));
    }

    @Override
    public Single<Parking> fetchLastFinished(User user) {
        // Sorting by createdAt descending makes the first result the latest finished parking, and
        // its transactions come with it.
        return ParseObservable.first(ParseQuery.getQuery(Parking.class)
                .whereEqualTo("status", Parking.Status.FINISHED.toString())
                .whereEqualTo("user", user)
                .include("transactions")
                .orderByDescending("createdAt"));
    }

    @Override
    public Completable saveEventually(Parking parking) {
        // Saves offline-tolerant through Parse, and the Completable does not wait for the server.
        return ParseObservable.saveEventually(parking);
    }

    /**
     * Weekday names are taken from the device clock each time this runs, so the included field
     * names change at midnight.
     */
    private ParseQuery<Parking> setupParkingQuery(ParseQuery<Parking> query) {
        Calendar calendar = Calendar.getInstance();
        String currentDay = CalendarHelper.getWeekDayName(calendar.getTime());

        // Adding a day rolls over month and year, so a Saturday on the 31st gives the following
        // Sunday.
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        String nextDay = CalendarHelper.getWeekDayName(calendar.getTime());

        return query.include("vacancy")
                .include("transactions")
                .include(String.format("%s.%s", "vacancy", currentDay))
                .include(String.format("%s.%s", "vacancy", nextDay))
                .include(String.format("%s.%s.%s", "vacancy", "city", currentDay))
                .include(String.format("%s.%s.%s", "vacancy", "city", nextDay));
    }
}
