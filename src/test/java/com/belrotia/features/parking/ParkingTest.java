/*
 * Runs street parking in Maringá through the real main screen, service and notifications, against
 * the test backend. Before each test, a new user with 10 credits logs in, the needed permissions
 * are granted, and the device location is set at the spot. Each test opens `MainActivity` through
 * `open` and often starts `ParkingService` through `runService`. It then answers dialogs, turns
 * the dial, and reads what the screen and the backend show. The fields hold the screen, the map,
 * the service and the user's plate between these helpers. `close` tears the screen and service
 * down so they don't reach into the next test.
 */
package com.belrotia.features.parking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.belrotia.R;
import com.belrotia.features.main.MainActivity;
import com.belrotia.features.map.LocationHelper;
import com.belrotia.features.map.MapFragment;
import com.belrotia.features.parking.notification.NotificationWorker;
import com.belrotia.models.Parking;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;
import com.belrotia.models.Vehicle;
import com.belrotia.presentation.myvehicles.MyVehiclesActivity;
import com.belrotia.shared.Preferences;
import com.belrotia.shared.widgets.CircularSeekBar;
import com.belrotia.testing.Backend;
import com.belrotia.testing.MainScreen;
import com.belrotia.testing.Screen;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/** Street parking in Maringá (no sectors, R$ 2,50/h, 30 to 120 min, refunds) from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {

    /**
     * The title of the seeded spot marker the tests tap.
     */
    private static final String SPOT = "Av. Brasil, 3500";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The backend object id of the user made for this test.
     */
    private String userId;
    /**
     * The plate of the car saved by `vehicle`. It stays null until a vehicle exists, and
     * `awaitMap` uses that to skip waiting for the car in the controls.
     */
    private String plate;
    /**
     * Set by `open`, and `close` closes it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * Set only by `runService`, and `close` destroys it.
     */
    private ServiceController<ParkingService> service;
    /**
     * Filled in by the map's async callback in `open`. Code that uses it waits through `awaitMap`
     * first.
     */
    private GoogleMap map;

    @Before
    public void logInNearTheSpot() throws Exception {
        // The test `WorkManager` lets the reminder work be inspected and triggered by hand.
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        // Every sound gets a 500 ms length, so the shadowed media player can prepare and play
        // notification sounds.
        ShadowMediaPlayer.setMediaInfoProvider(sound -> new ShadowMediaPlayer.MediaInfo(500, 0));
        // A new CPF per test keeps users from colliding in the shared backend.
        String cpf = Backend.newCpf();
        userId = Backend.newUser(cpf, "Ana Teste");
        // 10 credits is the starting balance that the expected balances below count down from.
        Backend.update("_User", userId, new JSONObject().put("credits", 10));
        ParseUser.logIn(cpf, "senha123");
        // Fine location and notification permissions are granted up front, so no permission prompt
        // interrupts the flows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        // The simulated fix is placed so Maringá resolves as the city and the seeded spot is on
        // the map.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-23.4244);
        here.setLongitude(-51.9348);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
    }

    /** Closes the screen and the service, as leaving the app does (their EventBus subscriptions outlive a test otherwise). */
    @After
    public void close() {
        if (controller != null) {
            controller.close();
        }
        if (service != null) {
            service.destroy();
        }
    }

    /**
     * The form is filled in steps, so each check meets its own error.
     */
    @Test
    public void aNewUserAddsACarWhenTappingASpotAndItShowsInTheVehicleSpinner() throws Exception {
        open(MainActivity.createIntent(app));
        tapSpot(SPOT);
        assertEquals(app.getString(R.string.menu_message_add_vehicle_before_parking), ShadowToast.getTextOfLatestToast());
        Dialog editor = Screen.dialogWith(app.getString(R.string.registervehicle_title));
        View form = editor.getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.model)).setText("Gol");
        answer(app.getString(R.string.registervehicle_title), app.getString(R.string.all_button_save));
        // Saving with only a model filled in asks for the vehicle type.
        assertEquals(app.getString(R.string.registervehicle_hint_vehicle_type), ShadowToast.getTextOfLatestToast());
        ((Spinner) form.findViewById(R.id.type)).setSelection(1);
        ((EditText) form.findViewById(R.id.plate)).setText("ab12");
        answer(app.getString(R.string.registervehicle_title), app.getString(R.string.all_button_save));
        // A four-character plate is rejected with the minimum-length message, and the editor stays
        // open.
        assertTrue(Screen.texts(form).contains("Informe no mínimo 6 caracteres"));
        assertTrue(editor.isShowing());

        // This local shadows the `plate` field, which stays null in this test.
        String plate = plate();
        ((EditText) form.findViewById(R.id.plate)).setText(plate.toLowerCase());
        answer(app.getString(R.string.registervehicle_title), app.getString(R.string.all_button_save));
        Screen.idleUntil(() -> !editor.isShowing());
        assertEquals(app.getString(R.string.registervehicle_message_success), ShadowToast.getTextOfLatestToast());
        JSONObject saved = first("Vehicle", new JSONObject().put("plate", plate));
        // The saved vehicle points to this user, and spinner position 1 was saved as type "car".
        assertEquals(userId, saved.getJSONObject("user").getString("objectId"));
        assertEquals("car", saved.getString("type"));
        // Exactly one vehicle belongs to the user, so the failed saves above stored nothing.
        assertEquals(1, Backend.query("Vehicle", new JSONObject().put("user", new JSONObject()
                .put("__type", "Pointer").put("className", "_User").put("objectId", userId))).getJSONArray("results").length());
        Screen.idleUntil(() -> screen().contains(plate));
    }

    @Test
    public void aUserParksAtASpotPickingTheTimeOnTheDial() throws Exception {
        vehicle();
        open(MainActivity.createIntent(app));
        tapSpot(SPOT);
        assertTrue(screen().contains(SPOT + " - Maringá"));

        // One hour shows as 01:00:00 and costs 60 minutes at R$ 2.50 an hour, which is R$ 2.50.
        turnDial(60);
        assertTrue(screen().contains("01:00:00"));
        assertTrue(screen().contains("R$2.50"));
        main.findViewById(R.id.start).performClick();
        answer("Iniciar estacionamento em " + SPOT, "Sim");

        // The session is saved after the confirmation, so the test polls the backend for it.
        JSONObject parking = await(() -> first("Parking", new JSONObject().put("vehiclePlate", plate)));
        assertEquals("ACTIVE", parking.getString("status"));
        assertEquals(60, minutes(parking));
        // 10 credits less 2.50 leaves 7.50, which the screen then shows as the balance.
        assertEquals(7.5, credits(), 0.001);
        Screen.idleUntil(() -> screen().contains("R$7.50"));
        assertTrue(screen().contains(app.getString(R.string.menu_label_finish)));
        // Starting a session schedules one warning reminder.
        assertEquals(1, WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker.TAG_WARNING).get().size());
    }

    @Test
    public void withoutAVehicleTheStandardSpotAsksForOne() throws Exception {
        open(MainActivity.createIntent(app));
        // No vehicle exists yet, so this waits only for the spot marker.
        awaitMap(SPOT);
        // Pressing start with no spot picked opens the controls on the standard spot.
        main.findViewById(R.id.start).performClick();
        Screen.idleUntil(() -> screen().contains(Vacancy.STANDARD_PARKING_SPOT_NAME + " - Maringá"));
        turnDial(30);
        main.findViewById(R.id.start).performClick();
        answer(app.getString(R.string.menu_message_add_vehicle_before_parking), app.getString(R.string.all_button_got_it));
        // Acknowledging the message sends the user to the vehicle list.
        assertEquals(MyVehiclesActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withTooLittleCreditTheUserIsOfferedToBuyCredits() throws Exception {
        Backend.update("_User", userId, new JSONObject().put("credits", 1));
        // The local user is fetched again so the app sees the 1 credit just set on the backend.
        ParseUser.getCurrentUser().fetch();
        vehicle();
        open(MainActivity.createIntent(app));
        tapSpot(SPOT);
        turnDial(60);
        main.findViewById(R.id.start).performClick();
        // One hour costs 2.50, more than the 1 credit held, so the buy-credits offer appears.
        answer(app.getString(R.string.credits_button_buy), app.getString(R.string.credits_button_not_now));
        // Declining closes the controls, and nothing was saved for the plate.
        assertEquals(ParkingControlsFragment.Position.NONE, controls().getPosition());
        assertEquals(0, Backend.query("Parking", new JSONObject().put("vehiclePlate", plate)).getJSONArray("results").length());
    }

    @Test
    public void aSpotOutOfHoursIsRefusedWithItsMessage() throws Exception {
        // The start request comes in the launch intent for spot "VacMGA0009", and the service must
        // run before it goes ahead.
        open(MainActivity.createIntentForStartParking(app, "VacMGA0009", vehicle().getObjectId(), 30));
        runService();
        answer("Iniciar estacionamento em Rua Quintino", "Sim");
        // The start extra is taken off the intent once it has been handled.
        assertFalse(main.getIntent().hasExtra(ParkingControlsFragment.EXTRA_START_PARKING));
        Screen.idleUntil(() -> "Esta vaga está fora do horário de funcionamento.".equals(ShadowToast.getTextOfLatestToast()));
        // The refused start charged nothing, so the balance is still 10.
        assertEquals(10, credits(), 0.001);
    }

    @Test
    public void aSessionIsExtendedFromTheNotificationAndOnTheDialThenFinishedWithARefund() throws Exception {
        // After one hour at 2.50, the backend balance is 7.50.
        park(60);
        // This is the launch a notification's extend button makes, asking for 30 more minutes.
        open(MainActivity.createIntent(app, 30));
        runService();
        answer(app.getString(R.string.menu_message_extend_parking), "Sim");
        Screen.idleUntil(() -> minutesBought() == 90);
        // 7.50 less 30 minutes at R$ 2.50 an hour (1.25) is 6.25.
        assertEquals(6.25, credits(), 0.001);

        CircularSeekBar dial = main.findViewById(R.id.current_progress);
        // The dial must show the running session before the long click switches it to extending.
        Screen.idleUntil(() -> dial.getProgress() == 89);
        dial.performLongClick();
        turnDial(119);
        // The extra 30 minutes, to 120 in all, cost R$ 1.25.
        assertTrue(screen().contains("+ R$1.25"));
        main.findViewById(R.id.start).performClick();
        answer(app.getString(R.string.menu_message_extend_parking), "Sim");
        Screen.idleUntil(() -> minutesBought() == 120);
        // 6.25 less 1.25 is 5.
        assertEquals(5, credits(), 0.001);
        controller.newIntent(MainActivity.createIntent(app, 30));
        // The session is at the 120-minute city maximum, so another extend request is refused with
        // this dialog.
        Screen.dialogWith(app.getString(R.string.menu_error_maximum_time));

        controller.newIntent(MainActivity.createIntentForFinishParking(app));
        answer(app.getString(R.string.menu_message_finish_parking), "Sim");
        // Finishing refunds R$ 4.95, and the dialog shows the new balance of 5 + 4.95 = 9.95,
        // which the backend also holds.
        Dialog refund = Screen.dialogWith(app.getString(R.string.all_refunded_amount, "R$4.95"));
        assertTrue(Screen.texts(refund.getWindow().getDecorView()).contains("R$9.95"));
        assertEquals("FINISHED", first("Parking", new JSONObject().put("vehiclePlate", plate)).getString("status"));
        assertEquals(9.95, credits(), 0.001);
    }

    @Test
    public void theServiceCountsTheSessionDownInAnOngoingNotificationWhoseButtonsOpenTheMainScreen() throws Exception {
        park(60);
        open(MainActivity.createIntent(app));
        runService();
        // The clock is advanced one second per poll until the countdown reaches the 59th minute.
        Screen.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return screen().contains("00:59:");
        });
        // Advancing one more minute must move the countdown on to 58.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertTrue(screen().contains("00:58:"));
        // The service's foreground notification is looked up by the id it was last started with.
        Notification ongoing = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals(NotificationWorker.NOTIFICATION_CHANNEL_ID, ongoing.getChannelId());
        // Inflating the big content view into a throwaway parent gives real views, so they can be
        // read and clicked.
        View panel = ongoing.bigContentView.apply(app, new FrameLayout(app));
        // The pattern allows 58 or 59 minutes, depending on how far the clock has run.
        assertTrue(((TextView) panel.findViewById(R.id.time)).getText().toString().matches("00h5[89]m"));
        assertEquals("30m", ((TextView) panel.findViewById(R.id.value1)).getText().toString());

        // value1 selects 30 minutes, which the extend button then sends to `MainActivity` as the
        // time to extend.
        panel.findViewById(R.id.value1).performClick();
        panel.findViewById(R.id.extend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent extend = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), extend.getComponent().getClassName());
        assertEquals(30, extend.getIntExtra(ParkingControlsFragment.EXTRA_TIME_TO_EXTEND, 0));
        panel.findViewById(R.id.finalize).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra(ParkingControlsFragment.EXTRA_FINISH_PARKING, false));
        // Tapping the notification body also opens `MainActivity`.
        assertEquals(MainActivity.class.getName(), shadowOf(ongoing.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void remindersBeforeTheEndPostOnTheParkingChannelAndOpenTheMainScreen() throws Exception {
        // An unsaved session is enough here, as only its end time is set.
        Parking parking = ParseObject.create(Parking.class);
        parking.setEstimatedEnd(new Date(System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(30)));
        NotificationWorker.scheduleWork(parking);
        WorkManager work = WorkManager.getInstance(app);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminders are only queued, so nothing is posted yet.
        assertEquals(0, notifications.getActiveNotifications().length);

        for (String tag : new String[]{NotificationWorker.TAG_WARNING, NotificationWorker.TAG_END}) {
            WorkInfo reminder = work.getWorkInfosByTag(tag).get().get(0);
            assertEquals(WorkInfo.State.ENQUEUED, reminder.getState());
            // Marking the delay as met runs each queued reminder at once.
            WorkManagerTestInitHelper.getTestDriver(app).setInitialDelayMet(reminder.getId());
        }
        // The texts are gathered as a set, so the two checks don't depend on the order
        // notifications were posted.
        java.util.Set<String> texts = new java.util.HashSet<>();
        for (Notification reminder : shadowOf(notifications).getAllNotifications()) {
            assertEquals(NotificationWorker.NOTIFICATION_CHANNEL_ID, reminder.getChannelId());
            assertEquals(MainActivity.class.getName(), shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
            texts.add(shadowOf(reminder).getContentText().toString());
        }
        assertEquals(new java.util.HashSet<>(java.util.Arrays.asList(app.getString(R.string.notifications_parking_ending),
                app.getString(R.string.notifications_parking_expired))), texts);
    }

    @Test
    public void theTutorialShowsOverTheControlsOnceAndDrivesThem() throws Exception {
        open(MainActivity.createIntent(app));
        // On the first launch the tutorial opens at its select-city step, and the shown flag is
        // stored right away.
        Screen.idleUntil(() -> screen().contains(app.getString(R.string.tutorial_label_select_city)));
        assertTrue(Preferences.getBoolean(Preferences.TUTORIAL_SHOWN));
        // Each step animates for a while, so the clock is advanced after each click.
        for (int step : new int[]{R.id.understand_1, R.id.understand_2, R.id.understand_3}) {
            main.findViewById(step).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
        // After three steps the tutorial has pulled the parking controls open.
        assertEquals(ParkingControlsFragment.Position.CONTROLS, controls().getPosition());
        main.findViewById(R.id.understand_4).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The fourth step sets the dial to one hour.
        assertTrue(screen().contains("01:00:00"));
        assertTrue(screen().contains("R$10.00"));
        main.findViewById(R.id.understand_5).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The fifth step closes the controls and removes the tutorial views.
        assertEquals(ParkingControlsFragment.Position.NONE, controls().getPosition());
        assertNull(main.findViewById(R.id.understand_5));
    }

    // ----- the screen as a user works it -----

    /** An active session of the user's car at the spot, saved as the app saves one (the server charges it). */
    private void park(int minutes) throws Exception {
        // `vehicle` also sets the `plate` field that the session is saved under.
        vehicle();
        long now = System.currentTimeMillis();
        Parking parking = ParseObject.create(Parking.class);
        parking.setVacancy(ParseObject.createWithoutData(Vacancy.class, "VacMGA0001"));
        parking.setVehiclePlate(plate);
        parking.setVehicleModel("Gol");
        parking.setUser((User) ParseUser.getCurrentUser());
        parking.setStatus(Parking.Status.ACTIVE);
        parking.setOriginPaymentBalance("USER_BALANCE");
        parking.setStartedAt(new Date(now));
        parking.setEstimatedEnd(new Date(now + TimeUnit.MINUTES.toMillis(minutes)));
        parking.save();
        // The user is fetched again so the local copy has the balance after the server's charge.
        ParseUser.getCurrentUser().fetch();
    }

    /**
     * Wraps the checked exception as an `AssertionError`, so it can be used inside `idleUntil`
     * conditions.
     */
    private long minutesBought() {
        try {
            return minutes(first("Parking", new JSONObject().put("vehiclePlate", plate)));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private ParkingControlsFragment controls() {
        return (ParkingControlsFragment) main.getSupportFragmentManager().findFragmentByTag(ParkingControlsFragment.TAG);
    }

    /** A car of the user's, saved as the app's vehicle editor saves it. */
    private Vehicle vehicle() throws Exception {
        // The field takes the plate from the saved vehicle, not from the generated value.
        Vehicle vehicle = Backend.car(plate(), "Gol");
        plate = vehicle.getPlate();
        return vehicle;
    }

    /**
     * Gives "T", two letters, a digit, a letter and two digits from 10 to 99, which is seven
     * characters and above the six-character minimum. Being random keeps each test's plate
     * distinct in the shared backend.
     */
    private static String plate() {
        java.util.Random random = new java.util.Random();
        return "T" + (char) ('A' + random.nextInt(26)) + (char) ('A' + random.nextInt(26)) + random.nextInt(10)
                + (char) ('A' + random.nextInt(26)) + (10 + random.nextInt(90));
    }

    private void open(Intent intent) {
        // `setup` runs the activity through create, start, resume and the first layout.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        // Waits until the location lookup has settled on Maringá, which the tests' spots and
        // prices assume.
        Screen.idleUntil(() -> LocationHelper.getInstance().getCity() != null
                && "CityMGA001".equals(LocationHelper.getInstance().getCity().getObjectId()));
        MapFragment mapFragment = (MapFragment) main.getSupportFragmentManager().findFragmentByTag(MapFragment.TAG);
        ((SupportMapFragment) mapFragment.getChildFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> map = googleMap);
    }

    /** Runs the ParkingService the main screen started, as the device would. */
    private void runService() {
        // The next started service is what the main screen asked for, and it must be
        // `ParkingService`.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ParkingService.class.getName(), started.getComponent().getClassName());
        // Creates the service and delivers the intent with start id 1, as the system would.
        service = Robolectric.buildService(ParkingService.class, started).create().startCommand(0, 1);
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = started.getComponent();
        // Lists the service as running, so code that checks for a running service finds it.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
    }

    private void tapSpot(String name) {
        awaitMap(name);
        map.performMarkerClick(MainScreen.marker(map, name));
        // The clock is advanced a short time so the controls' posted updates run after the marker
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** Waits for the spot on the map and, when the user has a vehicle, for the controls to have it. */
    private void awaitMap(String name) {
        Screen.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Each poll advances the clock half a second. The car image is waited for only when a
            // plate exists.
            return MainScreen.marker(map, name) != null && (plate == null || main.findViewById(R.id.image_parkingcontrols_car).isShown());
        });
    }

    /** Touches the dial where the given minutes lie (the pointer snaps to the nearest break point). */
    private void turnDial(int minutes) {
        CircularSeekBar dial = main.findViewById(R.id.current_progress);
        // 270° is straight up in screen coordinates, where y points down, so 0 sits at the top and
        // values go clockwise. For example, 60 of a 120 maximum gives 450°, which is straight
        // down.
        double angle = Math.toRadians(270 + 360.0 * minutes / dial.getMax());
        float cx = dial.getWidth() / 2f;
        float cy = dial.getHeight() / 2f;
        // Radii are tried from the outer edge inward, 2 px at a time, until a touch lands where
        // the dial takes it and sets the wanted value.
        for (float r = cx; r > 0 && dial.getProgress() != minutes; r -= 2) {
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            long now = SystemClock.uptimeMillis();
            dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            dial.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        }
        assertEquals(minutes, dial.getProgress());
        // The main looper is run so the views tied to the dial pick up the new value.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String screen() {
        return Screen.texts(main.getWindow().getDecorView());
    }

    private static void answer(String text, String button) {
        // Finds the dialog showing `text` and clicks the view labelled `button` in it.
        Screen.withText(Screen.dialogWith(text).getWindow().getDecorView(), button).performClick();
    }

    // ----- the backend -----

    /** Waits, running the main looper, until the value is there. */
    @SuppressWarnings("unchecked")
    private static <T> T await(java.util.concurrent.Callable<T> value) {
        // The one-slot array lets the lambda pass out the value it found.
        Object[] found = new Object[1];
        Screen.idleUntil(() -> {
            try {
                return (found[0] = value.call()) != null;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        return (T) found[0];
    }

    private double credits() throws Exception {
        // Reads the balance from the backend, not from the local user object.
        return first("_User", new JSONObject().put("objectId", userId)).getDouble("credits");
    }

    private static JSONObject first(String className, JSONObject where) throws Exception {
        org.json.JSONArray results = Backend.query(className, where).getJSONArray("results");
        // Returns null when nothing matches, which `await` treats as not there yet.
        return results.length() == 0 ? null : results.getJSONObject(0);
    }

    private static long minutes(JSONObject parking) throws Exception {
        // The difference is cut down to whole minutes, so a 60-minute session reads 60.
        return TimeUnit.MILLISECONDS.toMinutes(iso(parking, "estimatedEnd") - iso(parking, "startedAt"));
    }

    private static long iso(JSONObject object, String key) throws Exception {
        // Parse stores a date as an object whose "iso" field holds an ISO-8601 instant.
        return java.time.Instant.parse(object.getJSONObject(key).getString("iso")).toEpochMilli();
    }
}
