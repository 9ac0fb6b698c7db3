/*
 * Prepares a ready main screen for map tests. open signs in a fresh user through Backend, adds a
 * car, grants location and notification permissions, and feeds a simulated GPS fix to the shadow
 * LocationManager. It then builds MainActivity and waits until the Google map is ready and shows
 * the "You" marker. The instance keeps the controller and map, so tests can find markers, read
 * shown texts and wait while the looper clock follows real time. close ends the activity through
 * the controller.
 */
package com.belrotia.testing;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.belrotia.R;
import com.belrotia.features.main.MainActivity;
import com.belrotia.features.map.MapFragment;
import com.belrotia.shared.Preferences;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The main screen of a new logged-in user with a car (plate ABC1D23), at a place, the tutorial already seen. */
public final class MainScreen implements AutoCloseable {
    /**
     * Kept only so close can end the activity's lifecycle.
     */
    private final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    public final GoogleMap map;

    private MainScreen(ActivityController<MainActivity> controller, GoogleMap map) {
        this.controller = controller;
        // The same activity the controller built, exposed for tests.
        this.activity = controller.get();
        this.map = map;
    }

    /** Opens the main screen at a place and waits for its map; the city known is the one getNearCity gives there. */
    public static MainScreen open(double latitude, double longitude) throws Exception {
        Backend.signIn("Maria Teste");
        Backend.car("ABC1D23", "Onix");
        Preferences.put(Preferences.TUTORIAL_SHOWN, true);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        // Simulated before the activity is built, so the fix is already there when the screen asks
        // for a location.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(app)).setup();
        // A one-element array, because the callback lambda cannot assign a local variable.
        GoogleMap[] map = new GoogleMap[1];
        MapFragment mapFragment = (MapFragment) controller.get().getSupportFragmentManager().findFragmentByTag(MapFragment.TAG);
        ((SupportMapFragment) mapFragment.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // Waits for both the map and a marker titled "You". A ready map alone is not enough.
        Screen.idleUntil(() -> map[0] != null && marker(map[0], "You") != null);
        return new MainScreen(controller, map[0]);
    }

    /** The marker with that title, or null. */
    public static Marker marker(GoogleMap map, String title) {
        // Returns the first marker whose title equals the given one exactly. Markers without a
        // title never match.
        for (Marker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        return null;
    }

    public Marker marker(String title) {
        return marker(map, title);
    }

    /** Waits for the condition while the screen's clock keeps pace with the real one, so its delays (debounced searches, posted clicks) weigh against the backend's answers as on a device. */
    public void waitFor(java.util.function.BooleanSupplier condition) {
        // Held in an array so each pass of the lambda can move it forward.
        long[] last = {System.currentTimeMillis()};
        Screen.idleUntil(() -> {
            long now = System.currentTimeMillis();
            // Advances the looper clock by the real time since the last pass. If a pass took 40
            // ms, tasks due within those 40 ms run now, keeping posted delays in step with backend
            // replies.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last[0]));
            last[0] = now;
            return condition.getAsBoolean();
        });
    }

    public String texts() {
        return Screen.texts(activity.getWindow().getDecorView());
    }

    @Override
    public void close() {
        // Runs the activity through the rest of its lifecycle to destroyed.
        controller.close();
    }
}
