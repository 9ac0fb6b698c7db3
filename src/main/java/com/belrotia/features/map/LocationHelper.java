/*
 * Tracks the device's last known location and the city it lies in, keeping that city in
 * preferences so a later instance starts with it. A location more than 2.5 km from the previous
 * one starts a background cloud lookup, whose result goes through setCity. setCity saves and
 * notifies listeners only when the city id or sector flag differs. Connection failures retry the
 * lookup using a counter shared by all lookups.
 */
package com.belrotia.features.map;

import android.util.Log;

import com.quabenix.support.parse.listeners.FunctionListener;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseGeoPoint;
import com.parse.ParseObject;
import com.belrotia.models.City;
import com.belrotia.shared.Preferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class LocationHelper {

    /**
     * Created lazily on the first getInstance call and then shared by every caller.
     */
    private static LocationHelper INSTANCE;

    private ParseGeoPoint lastLocation;

    private City city;
    private final Set<OnCityChangedListener> listeners = new HashSet<>();

    /**
     * Shared by every lookup rather than kept per location.
     */
    private int connectionErrorCount = 0;

    /**
     * Rebuilds a City from saved preferences; with no stored id the city stays null.
     */
    private LocationHelper() {
        String cityId = Preferences.getString("city_id", "");
        if (!cityId.isEmpty()) {
            city = ParseObject.createWithoutData(City.class, cityId);
            city.setName(Preferences.getString("city_name", ""));
            city.setHasSector(Preferences.getBoolean("has_sector", false));
        }
    }

    public static LocationHelper getInstance() {
        if (INSTANCE == null) {
            synchronized (LocationHelper.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LocationHelper();
                }
            }
        }
        return INSTANCE;
    }

    public void setLastLocation(double latitude, double longitude) {
        ParseGeoPoint geoPoint = new ParseGeoPoint(latitude, longitude);
        // Only look up the city again after moving more than 2.5 km
        if (lastLocation == null || lastLocation.distanceInKilometersTo(geoPoint) > 2.5) {
            updateCurrentCity(geoPoint);
        }
        // Saved after the check, so each distance is measured from the previous point; two 2 km
        // steps in a row never trigger a lookup.
        this.lastLocation = geoPoint;
    }

    public ParseGeoPoint getLastLocation() {
        return lastLocation;
    }

    public void addListener(OnCityChangedListener listener) {
        listeners.add(listener);
        // A new listener gets the current city at once instead of waiting for the next change.
        if (city != null) {
            listener.onCityChanged(city);
        }
    }

    public void removeListener(OnCityChangedListener listener) {
        listeners.remove(listener);
    }

    public void setCity(City city) {
        // The argument must not be null; a different name alone, with the same id and sector flag,
        // is neither saved nor dispatched.
        if (this.city != null
                && this.city.getObjectId().equals(city.getObjectId())
                && this.city.hasSector() == city.hasSector()) {
            return;
        }
        this.city = city;
        Preferences.put("city_id", city.getObjectId());
        Preferences.put("city_name", city.getName());
        Preferences.put("has_sector", city.hasSector());
        dispatchListener(city);
    }

    public City getCity() {
        return city;
    }

    private void updateCurrentCity(final ParseGeoPoint geoPoint) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("latitude", geoPoint.getLatitude());
        params.put("longitude", geoPoint.getLongitude());
        ParseCloud.callFunctionInBackground("getNearCity", params, new FunctionListener<City>() {
            @Override
            public void onSuccess(City city) {
                setCity(city);
            }

            @Override
            public void onError(ParseException e, int errorCode) {
                Log.e("LocationHelper", "updateCurrentCity", e);
                // Retry up to three times on connection failures
                if (e.getCode() == ParseException.CONNECTION_FAILED && connectionErrorCount < 3) {
                    connectionErrorCount++;
                    updateCurrentCity(geoPoint);
                } else {
                    connectionErrorCount = 0;
                }
            }
        });
    }

    private void dispatchListener(City city) {
        // Iterates a HashSet, so listeners are notified in no fixed order.
        for (OnCityChangedListener listener : listeners) {
            listener.onCityChanged(city);
        }
    }

    public interface OnCityChangedListener {

        void onCityChanged(City city);
    }
}
