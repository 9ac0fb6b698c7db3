/*
 * Drives the parking widget's live state. Once constructed it registers itself for three widget
 * click actions, connects to Google Play location services, and every 15 seconds, while no parking
 * is active, searches for a vacancy near the last known location. ParkingService callbacks update
 * the cached parking, selected duration, price and remaining-time fields. Each change is pushed to
 * ParkingWidgetProvider as a broadcast built by its IntentBuilder. Clicks are dispatched on a
 * "button_id" extra and open MainActivity to start, extend or finish parking, or open the
 * configuration screen. onDetach tears everything down and nulls the context, so the broadcasting
 * and launching methods depend on running before it.
 */
package com.belrotia.features.parking.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.parse.GetCallback;
import com.belrotia.R;
import com.belrotia.data.user.UserDataSource;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.extensions.ContextExtensionsKt;
import com.belrotia.features.main.MainActivity;
import com.belrotia.features.map.VacancyQueryHelper;
import com.belrotia.features.parking.ParkingHelper;
import com.belrotia.features.parking.ParkingService;
import com.belrotia.features.parking.RemoteViewValueButton;
import com.belrotia.models.Geolocation;
import com.belrotia.models.Parking;
import com.belrotia.models.Vacancy;
import com.belrotia.shared.Preferences;

import java.util.concurrent.TimeUnit;

public class ParkingWidgetController extends BroadcastReceiver
        implements
        ParkingService.OnParkingListener,
        ParkingService.OnValueSelectedListener,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks,
        LocationListener {

    public static final String ACTION_CLICK_WIDGET_CONFIG = "com.belrotia.intent.CLICK_WIDGET_CONFIG";
    public static final String ACTION_CLICK_WIDGET_EXTEND = "com.belrotia.intent.CLICK_WIDGET_EXTEND";
    public static final String ACTION_CLICK_WIDGET_FINALIZE = "com.belrotia.intent.CLICK_WIDGET_FINALIZE";

    /**
     * Set by onValueSelected; its time drives the quoted price and the duration passed when
     * starting or extending.
     */
    public RemoteViewValueButton selectedButton;
    private Context context;
    private Handler vacancyUpdater;
    private GoogleApiClient googleApiClient;
    private Location lastLocation;
    private Parking parking;
    private boolean isParkingActive;
    private float priceByTime;
    private float pricePaid;
    private int timeDivisions;
    private boolean allowsParkingRefund;
    private int minTime;
    /**
     * Starts at -1 so that, in onTimeTick, any first tick with time >= 0 exceeds it and is
     * broadcast.
     */
    private long millisUntilFinish = -1;

    /**
     * Re-posts itself after each search, giving a 15-second loop that ends once onDetach removes
     * it and nulls the handler.
     */
    private final Runnable vacancyRunnable = () -> {
        searchNearVacancy();
        startVacancyUpdater();
    };

    public ParkingWidgetController(final Context context) {
        this.context = context;
        // The no-argument Handler binds to the calling thread's looper, so construction must
        // happen on a thread that has one.
        vacancyUpdater = new Handler();
        googleApiClient =
                new GoogleApiClient.Builder(context)
                        .addOnConnectionFailedListener(this)
                        .addConnectionCallbacks(this)
                        .addApi(LocationServices.API)
                        .build();

        // The first vacancy search runs 15 seconds after construction, not immediately.
        startVacancyUpdater();
        registerButtonReceivers();
        googleApiClient.connect();
    }

    /**
     * Being static synchronized, concurrent callers serialize on the class object.
     */
    public synchronized static boolean canShowWidget(final Context context) {
        final UserRepository userRepository = new UserDataSource();

        return ParkingWidgetHelper.isFineToShowWidget(context) && userRepository.hasUser();
    }

    private void startVacancyUpdater() {
        // After onDetach nulls the handler, a runnable already running stops re-posting here.
        if (vacancyUpdater == null) {
            return;
        }

        vacancyUpdater.postDelayed(vacancyRunnable, TimeUnit.SECONDS.toMillis(15));
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Dispatch uses this extra, not the intent action; a missing extra gives -1, which matches
        // no button.
        int buttonId = intent.getIntExtra("button_id", -1);

        if (buttonId == R.id.start) {
            // The start button finishes an active parking. Otherwise it needs both a chosen
            // duration and a parking whose vacancy came from the nearby search.
            if (isParkingActive) {
                tryFinishParking();
            } else if (selectedButton != null && parking != null) {
                Vacancy vacancy = parking.getVacancy();
                if (vacancy != null) {
                    tryStartParking(vacancy);
                }
            }
        } else if (buttonId == R.id.extend) {
            if (isParkingActive && selectedButton != null){
                tryExtendParking();
            }
        } else if (buttonId == R.id.message) {
            startConfiguration();
        }
    }

    @Override
    public void onParkingChanged(final Parking parking) {
        this.parking = parking;

        // The refund flag defaults to true whenever the vacancy or its city is unknown.
        if (parking != null && parking.getVacancy() != null && parking.getVacancy().getCity() != null) {
            allowsParkingRefund = parking.getVacancy().getCity().allowsParkingRefund();
        } else {
            allowsParkingRefund = true;
        }

        calculatePricePaid();
    }

    @Override
    public void onStart() {
        // Passing -1 clears the duration selection on the widget when parking begins.
        isParkingActive = true;

        context.sendBroadcast(
                new ParkingWidgetProvider.IntentBuilder(context)
                        .setTimeDivisions(timeDivisions)
                        .setPriceByTime(priceByTime)
                        .setTime(millisUntilFinish)
                        .setPricePaid(pricePaid)
                        .setSelectedButtonId(-1)
                        .setParkingActive(true)
                        .setAllowsParkingRefund(allowsParkingRefund)
                        .setMinTime(minTime)
                        .build());
    }

    @Override
    public void onTimeTick(final long time) {
        isParkingActive = true;
        calculatePricePaid();

        // Refresh on each full minute, or when the remaining time has grown
        if (time >= 0 && TimeUnit.MILLISECONDS.toSeconds(time) % 60 == 0 ||
                time > millisUntilFinish) {
            // Updated only on broadcast ticks, so it holds the last value pushed to the widget
            // rather than every tick.
            millisUntilFinish = time;

            context.sendBroadcast(
                    new ParkingWidgetProvider.IntentBuilder(context)
                            .setSelectedButtonId((selectedButton != null) ? selectedButton.getId() : -1)
                            .setTimeDivisions(timeDivisions)
                            .setPriceByTime(priceByTime)
                            .setTime(time)
                            .setPricePaid(pricePaid)
                            .setParkingActive(true)
                            .setAllowsParkingRefund(allowsParkingRefund)
                            .setMinTime(minTime)
                            .build());
        }
    }

    @Override
    public void onFinish() {
        isParkingActive = false;
        // Reset to 0, not -1; any positive first tick of a later parking still exceeds it and gets
        // broadcast.
        millisUntilFinish = 0;

        context.sendBroadcast(
                new ParkingWidgetProvider.IntentBuilder(context)
                        .setSelectedButtonId(-1)
                        .setParkingActive(false)
                        .setAllowsParkingRefund(true)
                        .setTimeDivisions(0)
                        .setPriceByTime(0)
                        .setPricePaid(0)
                        .setMinTime(0)
                        .setTime(0)
                        .build());
    }

    @Override
    public void onDetach() {
        // One unregisterReceiver call removes this receiver for all three filters registered in
        // registerButtonReceivers.
        if (vacancyUpdater != null) {
            vacancyUpdater.removeCallbacks(vacancyRunnable);
        }

        googleApiClient.disconnect();
        context.unregisterReceiver(this);

        // With these nulled, a vacancy query still in flight drops its result through the context
        // check in searchNearVacancy's callback.
        googleApiClient = null;
        vacancyUpdater = null;
        context = null;
    }

    @Override
    public void onValueSelected(final RemoteViewValueButton remoteViewValueButton) {
        selectedButton = remoteViewValueButton;
        // A null button, meaning the selection was cleared, or no known parking gives a price of
        // 0.
        priceByTime =
                (parking != null && selectedButton != null) ? ParkingHelper.getPriceByTime(this.parking, selectedButton.getTime()) : 0;

        context.sendBroadcast(
                new ParkingWidgetProvider.IntentBuilder(context)
                        .setSelectedButtonId((selectedButton != null) ? selectedButton.getId() : -1)
                        .setParkingActive(isParkingActive)
                        .setAllowsParkingRefund(allowsParkingRefund)
                        .setTimeDivisions(timeDivisions)
                        .setPriceByTime(priceByTime)
                        .setTime(millisUntilFinish)
                        .setPricePaid(pricePaid)
                        .setMinTime(minTime)
                        .build());
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Updates arrive about every 3 minutes, never faster than every 30 seconds, at balanced
        // power accuracy.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setInterval(TimeUnit.MINUTES.toMillis(3));
        locationRequest.setFastestInterval(TimeUnit.SECONDS.toMillis(30));
        locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);

        // Without permission no location is read. lastLocation stays null, so each search cycle
        // calls back into this method until permission exists.
        if (ParkingWidgetHelper.havePermissions(context)) {
            lastLocation = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
    }

    private void registerButtonReceivers() {
        // A single receiver instance is registered under three separate filters.
        ContextExtensionsKt.registerReceiverCompat(context, this, new IntentFilter(ACTION_CLICK_WIDGET_CONFIG));
        ContextExtensionsKt.registerReceiverCompat(context, this, new IntentFilter(ACTION_CLICK_WIDGET_EXTEND));
        ContextExtensionsKt.registerReceiverCompat(context, this, new IntentFilter(ACTION_CLICK_WIDGET_FINALIZE));
    }

    private void calculatePricePaid() {
        if (parking == null) {
            minTime = 0;
            pricePaid = 0;
            timeDivisions = 0;

            return;
        }

        minTime = ParkingHelper.getMinTime(parking);
        // The paid amount counts only while parking is active; a vacancy found by the search shows
        // 0.
        pricePaid = isParkingActive ? ParkingHelper.getPricePaid(parking) : 0;
        timeDivisions = ParkingHelper.getTimeDivisions(parking, isParkingActive);

        // Clamped to at most 6 whatever the helper returns.
        if (timeDivisions > 6) {
            timeDivisions = 6;
        }
    }

    private void searchNearVacancy() {
        // Skipped while parking is active, so the active parking is never replaced by a nearby
        // vacancy.
        if (isParkingActive) {
            return;
        }

        // With no location fix yet, it connects, or if already connected re-runs onConnected with
        // a null bundle to fetch the last location. The search itself waits for the next 15-second
        // cycle.
        if (lastLocation == null) {
            if (!googleApiClient.isConnected()) {
                googleApiClient.connect();
            } else {
                onConnected(null);
            }

            return;
        }

        final Geolocation geolocation = new Geolocation()
                .setLatitude(lastLocation.getLatitude())
                .setLongitude(lastLocation.getLongitude())
                .setRadius(20);

        VacancyQueryHelper
                .createQuery(geolocation)
                .getFirstInBackground((GetCallback<Vacancy>) (vacancy, e) -> {
                    // The callback runs later, so a parking started or an onDetach in the meantime
                    // discards the found vacancy.
                    if (e == null && vacancy != null && !isParkingActive && context != null) {
                        final Parking parking = new Parking();

                        parking.setVacancy(vacancy);
                        allowsParkingRefund = (vacancy.getCity() != null) ? vacancy.getCity().allowsParkingRefund() : true;

                        // onParkingChanged recomputes min time and divisions from the new parking
                        // before updateWidget pushes them.
                        onParkingChanged(parking);
                        updateWidget();
                    }
                });
    }

    private void updateWidget() {
        // Sends a price by time of 0 alongside the current selection and state.
        context.sendBroadcast(
                new ParkingWidgetProvider.IntentBuilder(context)
                        .setSelectedButtonId((selectedButton != null) ? selectedButton.getId() : -1)
                        .setParkingActive(isParkingActive)
                        .setTimeDivisions(timeDivisions)
                        .setTime(millisUntilFinish)
                        .setPricePaid(pricePaid)
                        .setMinTime(minTime)
                        .setPriceByTime(0)
                        .build());
    }

    private void tryStartParking(final Vacancy vacancy) {
        // Each launcher broadcasts DESELECT_VALUE before opening MainActivity. sendBroadcast is
        // asynchronous, so selectedButton still holds the chosen duration when it is read below.
        final Intent intent = ContextExtensionsKt.explicitIntent(context, "com.belrotia.intent.DESELECT_VALUE");
        context.sendBroadcast(intent);

        context.startActivity(
                MainActivity.createIntentForStartParking(
                        context,
                        vacancy.getObjectId(),
                        Preferences.getString("widget_vehicle_id"),
                        selectedButton.getTime()));
    }

    private void tryExtendParking() {
        final Intent intent = ContextExtensionsKt.explicitIntent(context, "com.belrotia.intent.DESELECT_VALUE");
        context.sendBroadcast(intent);

        // The selected duration is passed as the extension time.
        context.startActivity(MainActivity.createIntent(context, selectedButton.getTime()));
    }

    private void tryFinishParking() {
        final Intent intent = ContextExtensionsKt.explicitIntent(context, "com.belrotia.intent.DESELECT_VALUE");
        context.sendBroadcast(intent);

        context.startActivity(MainActivity.createIntentForFinishParking(context));
    }

    private void startConfiguration() {
        // createIntent adds FLAG_ACTIVITY_NEW_TASK, which startActivity needs here because this
        // context may not be an activity.
        context.startActivity(ParkingWidgetConfigurationActivity.createIntent(context));
    }
}
