package com.belrotia.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.belrotia.R;
import com.belrotia.features.map.LocationHelper;
import com.belrotia.features.parking.ParkingControlsFragment;
import com.belrotia.features.parking.ParkingService;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.models.User;
import com.belrotia.models.Vehicle;
import com.belrotia.shared.Preferences;
import com.belrotia.testing.Backend;
import com.belrotia.testing.Screen;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

/** The widget and the parking notification open the main screen with an action the parking controls carry out. */
@RunWith(RobolectricTestRunner.class)
public class MainIntentsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logInWithACarAtTheSpot() throws Exception {
        ParseUser.logOut();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        String cpf = Backend.newCpf();
        Backend.update("_User", Backend.newUser(cpf, "Ana Teste"), new JSONObject().put("credits", 10));
        ParseUser.logIn(cpf, "senha123");
        Preferences.put(Preferences.TUTORIAL_SHOWN, true);
        ReflectionHelpers.setStaticField(LocationHelper.class, "INSTANCE", null);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-23.4244);
        here.setLongitude(-51.9348);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @Test
    public void theWidgetStartsParkingAndTheNotificationAsksToExtendOrFinishIt() throws Exception {
        Vehicle car = ParseObject.create(Vehicle.class);
        car.setPlate("MIT" + (1000 + new java.util.Random().nextInt(9000)));
        car.setModel("Gol");
        car.setType(Vehicle.Type.CAR.toString());
        car.setUser((User) ParseUser.getCurrentUser());
        car.save();

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntentForStartParking(app, "VacMGA0001", car.getObjectId(), 30)).setup();
        // The device runs the service the main screen starts and lists it as running; it tells the controls
        // whether a session runs.
        Robolectric.buildService(ParkingService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ParkingService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        answer(app.getString(R.string.menu_message_start_parking_title), DialogInterface.BUTTON_POSITIVE);
        assertFalse(controller.get().getIntent().hasExtra(ParkingControlsFragment.EXTRA_START_PARKING));
        JSONObject where = new JSONObject().put("vehiclePlate", car.getPlate()).put("status", "ACTIVE");
        assertEquals(30, minutes(sessions(where, 1).getJSONObject(0)));
        // The service counts the session down once a second.
        Screen.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return Screen.texts(controller.get().getWindow().getDecorView()).contains("00:29:");
        });

        controller.newIntent(MainActivity.createIntent(app, 30));
        answer(app.getString(R.string.menu_message_extend_parking), DialogInterface.BUTTON_NEGATIVE);
        controller.newIntent(MainActivity.createIntentForFinishParking(app));
        answer(app.getString(R.string.menu_message_finish_parking), DialogInterface.BUTTON_POSITIVE);
        sessions(where, 0);
    }

    /** The parking sessions on the server matching where, once there are that many. */
    private static JSONArray sessions(JSONObject where, int count) {
        JSONArray[] found = new JSONArray[1];
        Screen.idleUntil(() -> {
            try {
                return (found[0] = Backend.query("Parking", where).getJSONArray("results")).length() == count;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return found[0];
    }

    private static long minutes(JSONObject parking) throws Exception {
        return (java.time.Instant.parse(parking.getJSONObject("estimatedEnd").getString("iso")).toEpochMilli()
                - java.time.Instant.parse(parking.getJSONObject("startedAt").getString("iso")).toEpochMilli()) / 60000;
    }

    /** Answers the shown question holding the text. */
    private static void answer(String text, int which) {
        VagoDialog[] shown = new VagoDialog[1];
        Screen.idleUntil(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog instanceof VagoDialog
                        && Screen.texts(dialog.getWindow().getDecorView()).contains(text)) {
                    shown[0] = (VagoDialog) dialog;
                    return true;
                }
            }
            return false;
        });
        shown[0].getHorizontalButton(which).performClick();
    }
}
