/*
 * Drives the parking home-screen widget end to end under Robolectric: its configuration activity
 * first refuses to run without a signed-in user, then stores the chosen vehicle in Preferences and
 * answers the widget host. A second test seeds those same preferences directly, registers the
 * widget provider by hand and fakes a running ParkingService. It then moves the device through no
 * location, a fix next to an open spot, and an active session. Each widget button is checked only
 * by the main-screen intent it starts, through the ParkingControlsFragment extras. Location is set
 * by the at helper, and rows of widget text are compared through texts.
 */
package com.belrotia.features.parking.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.work.testing.WorkManagerTestInitHelper;

import com.belrotia.R;
import com.belrotia.data.payment.OriginPaymentBalance;
import com.belrotia.extensions.ContextExtensionsKt;
import com.belrotia.features.authentication.login.LoginActivity;
import com.belrotia.features.parking.ParkingControlsFragment;
import com.belrotia.features.parking.ParkingNetwork;
import com.belrotia.features.parking.ParkingService;
import com.belrotia.models.Parking;
import com.belrotia.models.Vacancy;
import com.belrotia.models.Vehicle;
import com.belrotia.shared.Preferences;
import com.belrotia.testing.Backend;
import com.belrotia.testing.Screen;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.time.Duration;
import java.util.Collections;

/** The home-screen widget and its configuration, up to the main-screen intents its buttons send. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Signs a user in on the test backend and registers one car for them, returning the saved
     * Vehicle so tests can compare its objectId with what the widget stores.
     */
    private Vehicle logInWithACar() throws Exception {
        Backend.signIn("Rita Teste");
        return Backend.car("ABC1D23", "Onix");
    }

    /**
     * Both location permissions are granted before the fix is simulated. The fix is stamped with
     * the current time rather than left at zero.
     */
    private void at(double latitude, double longitude) {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    @Test
    public void configuringPicksAVehicleOrLeadsToLogin() throws Exception {
        // The same configure intent, for widget id 7, is used twice: first with nobody signed in,
        // then after sign-in.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        // No user is signed in yet, so the activity shows a login-needed dialog instead of a
        // vehicle list.
        Activity noUser = Robolectric.buildActivity(ParkingWidgetConfigurationActivity.class, configure).setup().get();
        Screen.tap(Screen.dialogWith(noUser.getString(R.string.login_message_login_needed)).getWindow().getDecorView(),
                noUser.getString(R.string.login_button_login));
        // Choosing login must both start LoginActivity and end configuration as cancelled, so the
        // host does not keep an unconfigured widget.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(noUser.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(noUser).getResultCode());

        Vehicle vehicle = logInWithACar();
        at(-23.4244, -51.9348);
        Activity activity = Robolectric.buildActivity(ParkingWidgetConfigurationActivity.class, configure).setup().get();
        // The vehicle list fills asynchronously, so the test waits for the car's label before
        // looking for the select button.
        Screen.idleUntil(() -> Screen.texts(activity.getWindow().getDecorView()).contains("Onix ABC1D23"));
        Screen.withText(activity.getWindow().getDecorView(), activity.getString(R.string.all_button_select)).performClick();
        // These two preference keys are what the second test writes directly to skip this screen.
        assertEquals(vehicle.getObjectId(), Preferences.getString(Preferences.WIDGET_VEHICLE_ID));
        assertEquals("Onix ABC1D23", Preferences.getString(Preferences.WIDGET_VEHICLE_TEXT));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result has to echo widget id 7, following the AppWidgetManager configure contract
        // for RESULT_OK.
        assertEquals(7, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        // Only the most recent broadcast is checked; it must be the update that redraws widget 7.
        Intent update = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, update.getAction());
        assertEquals(7, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)[0]);
    }

    @Test
    public void withoutPermissionTheWidgetIsEmptyInMaringaItStartsAtTheNearestOpenSpotThenExtendsOrFinishes() throws Exception {
        Vehicle vehicle = logInWithACar();
        // These writes stand in for what the configuration activity stores when a car is selected.
        Preferences.put(Preferences.WIDGET_VEHICLE_ID, vehicle.getObjectId());
        Preferences.put(Preferences.WIDGET_VEHICLE_TEXT, "Onix ABC1D23");
        // A synchronous test WorkManager is installed first, so any work the widget or service
        // enqueues has an instance instead of failing uninitialised.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // The system hands the manifest's widget provider its updates.
        app.registerReceiver(new ParkingWidgetProvider(), new IntentFilter(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
        // ShadowAppWidgetManager renders each widget's RemoteViews into a real View, which
        // getViewFor returns for the id.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int id = widgets.createWidget(ParkingWidgetProvider.class, R.layout.remote_view_widget);
        // ParkingService is added to the services ActivityManager reports, so any lookup of
        // running services finds it.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ParkingService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        // The update intent reaches the provider registered above.
        app.sendBroadcast(ParkingWidgetProvider.createUpdateIntent(app));
        // Location permission has not been granted yet, so the widget drops its start button and
        // shows only a message.
        Screen.idleUntil(() -> widgets.getViewFor(id).findViewById(R.id.start) == null);
        assertNotNull(widgets.getViewFor(id).findViewById(R.id.message));

        // At the never-open spot VacMGA0009; Av. Brasil, 3500 (VacMGA0001) is the nearest open one.
        at(-23.4235, -51.9355);
        // The active flag is set before the service starts, so the service picks it up from its
        // first command.
        Preferences.put(Preferences.WIDGET_ACTIVE, true);
        Robolectric.buildService(ParkingService.class).create().startCommand(0, 1);
        // The controller looks for a spot every 15 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // A "2h" label in value4 shows the time choices have been filled in after a spot was
        // found.
        Screen.idleUntil(() -> widgets.getViewFor(id).findViewById(R.id.value4) != null
                && "2h".contentEquals(((TextView) widgets.getViewFor(id).findViewById(R.id.value4)).getText()));
        View widget = widgets.getViewFor(id);
        assertEquals("Onix ABC1D23|Estacionar|30m|1h|00m", texts(widget, R.id.vehicle, R.id.start, R.id.value1, R.id.value2, R.id.value5));

        // value2 is the "1h" choice; the 1 h price then appears as R$2.50.
        widget.findViewById(R.id.value2).performClick();
        Screen.idleUntil(() -> "R$2.50".contentEquals(((TextView) widgets.getViewFor(id).findViewById(R.id.price_paid)).getText()));
        widgets.getViewFor(id).findViewById(R.id.start).performClick();
        // The condition always holds, so this call waits for nothing beyond what idleUntil itself
        // runs before checking it. That gives the click time to start its activity before it is
        // read.
        Screen.idleUntil(() -> true);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertTrue(start.getBooleanExtra(ParkingControlsFragment.EXTRA_START_PARKING, false));
        assertEquals("VacMGA0001", start.getStringExtra(ParkingControlsFragment.EXTRA_VACANCY_ID_TO_START));
        assertEquals(vehicle.getObjectId(), start.getStringExtra(ParkingControlsFragment.EXTRA_VEHICLE_ID_TO_START));
        // The 60 comes from the "1h" choice tapped above.
        assertEquals(60, start.getIntExtra(ParkingControlsFragment.EXTRA_TIME_TO_START, 0));
        // A null here proves the tap started exactly one activity.
        assertNull(shadowOf(app).getNextStartedActivity());

        // Once a session runs, the widget offers to extend or finish it.
        Backend.update("_User", ParseUser.getCurrentUser().getObjectId(), new JSONObject().put("credits", 10));
        Parking parking = new Parking();
        parking.setVacancy(ParseObject.createWithoutData(Vacancy.class, "VacMGA0001"));
        parking.setVehicle(vehicle);
        // A one-element array lets the callback lambda record success, since a lambda can only use
        // effectively final locals; the flag is true only when the error is null.
        boolean[] saved = new boolean[1];
        ParkingNetwork.startParking(parking, 30, OriginPaymentBalance.USER_BALANCE, e -> saved[0] = e == null);
        Screen.idleUntil(() -> saved[0]);
        // The broadcast makes the service search for a session again, so it finds the one just
        // saved.
        app.sendBroadcast(ContextExtensionsKt.explicitIntent(app, ParkingService.ACTION_SEARCH_PARKING));
        Screen.idleUntil(() -> widgets.getViewFor(id).findViewById(R.id.extend).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.menu_label_finish), texts(widgets.getViewFor(id), R.id.start));
        // value1 is the "30m" choice, which the extend intent below must carry as 30 minutes.
        widgets.getViewFor(id).findViewById(R.id.value1).performClick();
        Screen.idleUntil(() -> widgets.getViewFor(id).findViewById(R.id.additional_price).getVisibility() == View.VISIBLE);
        widgets.getViewFor(id).findViewById(R.id.extend).performClick();
        Screen.idleUntil(() -> true);
        assertEquals(30, shadowOf(app).getNextStartedActivity().getIntExtra(ParkingControlsFragment.EXTRA_TIME_TO_EXTEND, 0));
        // While a session runs, the start button finishes the session instead of starting one.
        widgets.getViewFor(id).findViewById(R.id.start).performClick();
        Screen.idleUntil(() -> true);
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra(ParkingControlsFragment.EXTRA_FINISH_PARKING, false));
    }

    /**
     * Joins the text of each listed TextView with "|", so ids showing "a" and "b" give "a|b". A
     * separator is added only once something has been written: an empty first text followed by "b"
     * gives "b", not "|b".
     */
    private static String texts(View widget, int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(texts.length() > 0 ? "|" : "").append(((TextView) widget.findViewById(id)).getText());
        }
        return texts.toString();
    }
}
