// Stand-in for com.google.android.gms.location.LocationServices (Play services location): the fused provider and settings check over android.location.LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;

/** Locations come from the GPS and network providers: the newest last known fix, then every update either delivers. */
public class LocationServices {

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("LocationServices.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, new Api.ClientKey<>());

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager manager = manager(client);
            Location newest = null;
            for (String provider : PROVIDERS) {
                Location location = manager.getAllProviders().contains(provider) ? manager.getLastKnownLocation(provider) : null;
                if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                    newest = location;
                }
            }
            return newest;
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
            LocationManager manager = manager(client);
            android.location.LocationListener forward = listener::onLocationChanged;
            for (String provider : PROVIDERS) {
                if (manager.getAllProviders().contains(provider)) {
                    // request is ignored, so updates come as often as each provider delivers them,
                    // with 0 ms and 0 m, while Play services paces them by the interval and
                    // priority of the request.
                    manager.requestLocationUpdates(provider, 0, 0, forward, Looper.getMainLooper());
                }
            }
            client.addOnDisconnect(() -> manager.removeUpdates(forward));
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
        }
    };

    /** Satisfied while the GPS or network provider is on; with both off nothing here can change it. */
    public static final SettingsApi SettingsApi = (client, request) -> {
        LocationManager manager = manager(client);
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Status status = gps || network ? Status.RESULT_SUCCESS
                : new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE);
        return PendingResults.immediatePendingResult(new LocationSettingsResult(status,
                new LocationSettingsStates(gps, network, false, gps, network, false)));
    };

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
