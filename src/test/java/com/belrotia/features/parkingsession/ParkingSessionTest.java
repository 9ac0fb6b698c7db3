/*
 * Runs whole parking flows in a city with sectors on the main screen and ParkingSessionActivity,
 * checking both the screens' text and the records the test backend holds afterwards. Each test
 * opens the main screen at the Centro spot with a chosen credit and cashback balance. It then
 * steps through dialogs with tap and dialog, which find dialogs by their text. Sessions are either
 * started through the UI or saved directly with park. Their effect is read back from the server
 * through user, parking and minutes, the last of which measures a session by its start and
 * estimated end.
 */
package com.belrotia.features.parkingsession;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.belrotia.R;
import com.belrotia.data.vehicle.VehicleDataSource;
import com.belrotia.features.map.LocationHelper;
import com.belrotia.features.parking.ParkingService;
import com.belrotia.features.parkingsession.parkingsessionstatus.ParkingSessionStatusFragment;
import com.belrotia.models.Parking;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;
import com.belrotia.testing.Backend;
import com.belrotia.testing.MainScreen;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.Instant;
import java.util.Date;
import java.util.Locale;

/** Parking in Juiz de Fora, a city with sectors: Centro sells 30/60/120 min for R$1.50/3.00/6.00 and gives 10% cashback. */
@RunWith(RobolectricTestRunner.class)
public class ParkingSessionTest {
    // Av. Rio Branco, the spot of the Centro sector
    private static final double LATITUDE = -21.762;
    /**
     * Both coordinates are passed to MainScreen.open by every test.
     */
    private static final double LONGITUDE = -43.346;

    /**
     * Each test gets a fresh synchronous WorkManager before the app code runs.
     */
    @Before
    public void testWorkManager() {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aNewUserParksInASectorPayingWithCreditsAndSeesTheSession() throws Exception {
        // try-with-resources closes the MainScreen when the test ends, even on failure.
        try (MainScreen main = open(10, 0)) {
            ParkingSessionActivity session = sessionScreen(main);
            String texts = texts(session);
            assertTrue(texts, texts.contains("Juiz de Fora\nÁrea Azul Digital por setores\nSelecione o veículo\nOnix\nABC1D23\n"));

            Dialog sheet = sectors(session);
            assertEquals("Selecione o setor\nSetor Centro\nSetor Hospitais\n", Screen.texts(sheet.getWindow().getDecorView()));
            // Hospitais is 800 m away: parking there is only after a warning
            tap(sheet, "Setor Hospitais");
            // Hospitais is chosen with 60 minutes; refusing the distance warning keeps the screen
            // open for the Centro attempt that follows.
            time(session, "60min");
            session.findViewById(R.id.btn_start_parking).performClick();
            tap(dialog("Você está longe do setor escolhido. Deseja estacionar mesmo assim usando créditos do aplicativo?"), "Não");

            tap(sectors(session), "Setor Centro");
            texts = texts(session);
            // Longest time first, laid out from the right; no payment choice without cashback in the city
            assertTrue(texts, texts.contains("Setor Centro\nSelecione o tempo\n120min\nR$6.00\n60min\nR$3.00\n30min\nR$1.50\n"));
            assertFalse(texts, texts.contains("Forma de pagamento"));
            time(session, "30min");
            session.findViewById(R.id.btn_start_parking).performClick();
            tap(dialog("Iniciar estacionamento em Juiz de Fora - Setor Centro?"), "Sim");
            // The screen finishes itself once the session is started.
            Screen.idleUntil(session::isFinishing);

            JSONObject parking = parking();
            assertEquals("ACTIVE", parking.getString("status"));
            assertEquals("VacJDFctr1", parking.getJSONObject("vacancy").getString("objectId"));
            assertEquals(30, minutes(parking));
            // Worked numbers: starting from 10.00, 30 minutes cost 1.50, leaving 8.50. The 10%
            // cashback on 1.50 is 0.15, stored as 15 cents for the city.
            assertEquals(8.5, user().getDouble("credits"), 0.001);
            assertEquals(15, user().getJSONObject("citiesCashback").getInt("CityJDF001"));

            View status = statusScreen(main);
            // The countdown begins at the 30 minutes bought, so a few seconds later it reads
            // 00:29:xx.
            main.waitFor(() -> Screen.texts(status).startsWith("Onix\nABC1D23\n00:29:"));
        }
    }

    @Test
    public void theSessionIsExtendedUpToTheMaximumWithEnoughCreditsThenFinishedWithARefund() throws Exception {
        // Three credits pay exactly for park(60), so the balance drops to 0.00 and the first
        // extension attempt is refused.
        try (MainScreen main = open(3, 0)) {
            park(60);
            View status = statusScreen(main);
            // 60 of the 120 minutes allowed are left to buy
            assertTrue(Screen.texts(status), Screen.texts(status).contains("Selecione o tempo\n+30min\nR$1.50\n+60min\nR$3.00\nProrrogar\nEncerrar\n"));
            Screen.withText(status, "Prorrogar").performClick();
            tap(dialog("Saldo de créditos insuficiente: R$0.00. Compre créditos para continuar."), "OK");

            // Credits are reset to 3.00, exactly the +60 price.
            balance(3, 0);
            ((View) Screen.withText(status, "+60min").getParent()).performClick();
            Screen.withText(status, "Prorrogar").performClick();
            tap(dialog("Prorrogar por 60 minutos no valor de R$3.00, pagos com créditos?"), "Sim");
            // After extending, the status fragment closes, which is the signal that the server has
            // been updated.
            main.waitFor(() -> statusFragment(main) == null);
            // Worked numbers: 60 + 60 gives the 120-minute sector maximum, and 3.00 − 3.00 leaves
            // 0 credits.
            assertEquals(120, minutes(parking()));
            assertEquals(0, user().getDouble("credits"), 0.001);

            status = statusScreen(main);
            String texts = Screen.texts(status);
            assertTrue(texts, texts.contains("Não há tempo disponível para prorrogar.\nEncerrar\n"));
            // Every media source gets an empty MediaInfo, so a MediaPlayer set up while finishing
            // does not fail under Robolectric for lack of one.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
            Screen.withText(status, "Encerrar").performClick();
            tap(dialog("Deseja encerrar o estacionamento?"), "Sim");

            // The server is read only after the refund dialog appears, so the finish has already
            // been saved.
            Dialog refund = dialog("Valor estornado");
            JSONObject parking = parking();
            assertEquals("FINISHED", parking.getString("status"));
            JSONArray transactions = parking.getJSONArray("transactions");
            // The session's last transaction id is looked up in Transactions to get its type and
            // value.
            JSONObject last = Backend.query("Transactions", new JSONObject().put("objectId",
                    transactions.getJSONObject(transactions.length() - 1).getString("objectId"))).getJSONArray("results").getJSONObject(0);
            assertEquals("PARKING_REFUND", last.getString("type"));
            double credits = user().getDouble("credits");
            // The balance was 0 before finishing, so it now equals the refund exactly.
            assertEquals(last.getDouble("value"), credits, 0.001);
            // The whole 120 minutes cost 6.00 and almost none were used, so the refund is just
            // under 6.00.
            assertTrue(credits > 5.8);
            // The refund and the new balance are the same amount, both printed in the US locale
            // with two decimals.
            assertEquals(String.format(Locale.US, "O valor não utilizado foi devolvido ao saldo de Créditos.\n"
                    + "Valor estornado: R$%.2f\nSaldo de créditos do aplicativo atualizado: R$%.2f\nOK\n", credits, credits),
                    Screen.texts(refund.getWindow().getDecorView()));
            main.waitFor(() -> statusFragment(main) == null);
        }
    }

    @Test
    public void payingWithCashbackAsksForTheChoiceAndSpendsTheCityCashback() throws Exception {
        // 200 cents is R$2.00 of cashback with no credits, so the payment-method choice appears.
        try (MainScreen main = open(0, 200)) {
            ParkingSessionActivity session = sessionScreen(main);
            tap(sectors(session), "Setor Centro");
            assertTrue(texts(session).contains("Forma de pagamento\nEscolha como pagar o estacionamento.\ncréditos do aplicativo\nCashback\n"));
            time(session, "60min");
            session.findViewById(R.id.btn_start_parking).performClick();
            // Starting without choosing a payment method only raises this prompt.
            tap(dialog("Selecione a forma de pagamento"), "OK");

            session.findViewById(R.id.rb_cashback_parking_session).performClick();
            session.findViewById(R.id.btn_start_parking).performClick();
            // 60 minutes cost R$3.00, more than the R$2.00 of cashback.
            tap(dialog("Saldo de cashback insuficiente: R$2.00."), "OK");

            time(session, "30min");
            session.findViewById(R.id.btn_start_parking).performClick();
            tap(dialog("Iniciar estacionamento em Juiz de Fora - Setor Centro pagando com Cashback?"), "Sim");
            Screen.idleUntil(session::isFinishing);

            JSONObject parking = parking();
            assertEquals("CASHBACK", parking.getString("originPaymentBalance"));
            assertEquals(30, minutes(parking));
            // Worked numbers: 200 − 150 cents for 30 minutes leaves 50. No 10% is earned back on a
            // cashback payment, or it would be 65.
            assertEquals(50, user().getJSONObject("citiesCashback").getInt("CityJDF001"));
            assertEquals(0, user().getDouble("credits"), 0.001);
        }
    }

    @Test
    public void parkingIsRefusedWithoutCreditsWhileASessionRunsAndWithoutAVehicle() throws Exception {
        // With no credits at all, the start attempt must fail.
        try (MainScreen main = open(0, 0)) {
            ParkingSessionActivity session = sessionScreen(main);
            tap(sectors(session), "Setor Centro");
            time(session, "30min");
            session.findViewById(R.id.btn_start_parking).performClick();
            // Choosing to buy credits closes the session screen.
            tap(dialog("Créditos insuficientes."), "Comprar créditos");
            assertTrue(session.isFinishing());

            // A session started elsewhere, which this screen has not heard of
            balance(10, 0);
            park(30);
            session = sessionScreen(main);
            // A session screen opened while a session is already active closes itself with a
            // toast.
            Screen.idleUntil(session::isFinishing);
            assertEquals("Estacionamento iniciado.", ShadowToast.getTextOfLatestToast());

            // The user removes the car, as the vehicles screen does
            User user = (User) ParseUser.getCurrentUser();
            // Both calls block, so the vehicle is gone before the start button is tapped.
            VehicleDataSource.INSTANCE.delete(VehicleDataSource.INSTANCE.fetchActive(user).blockingGet().get(0)).blockingAwait();
            main.activity.findViewById(R.id.start).performClick();
            // The wait for this dialog is itself the check.
            dialog("Cadastre um veículo antes de estacionar.");
        }
    }

    /**
     * MainScreen.open must run first: balance reads the current user's objectId and needs that
     * user to exist.
     */
    private static MainScreen open(double credits, int cashbackCents) throws Exception {
        MainScreen main = MainScreen.open(LATITUDE, LONGITUDE);
        balance(credits, cashbackCents);
        return main;
    }

    /** Sets the user's credits and Juiz de Fora cashback on the server, as a purchase would, and lets the app see them. */
    private static void balance(double credits, int cashbackCents) throws Exception {
        // Credits are a decimal amount, while cashback is whole cents keyed by the city's
        // objectId. The write replaces the whole citiesCashback object.
        Backend.update("_User", ParseUser.getCurrentUser().getObjectId(), new JSONObject().put("credits", credits)
                .put("citiesCashback", new JSONObject().put("CityJDF001", cashbackCents)));
        ParseUser.getCurrentUser().fetch();
    }

    /** A session of the user's car in the Centro sector, saved (and charged) as the user. */
    private static void park(int minutes) throws Exception {
        Parking parking = new Parking();
        parking.setVacancy(ParseObject.createWithoutData(Vacancy.class, "VacJDFctr1"));
        parking.setVehiclePlate("ABC1D23");
        parking.setVehicleModel("Onix");
        long now = System.currentTimeMillis();
        parking.setStartedAt(new Date(now));
        // minutes * 60000L is done in long arithmetic, so 60 minutes adds 3,600,000 ms to the
        // start.
        parking.setEstimatedEnd(new Date(now + minutes * 60000L));
        parking.setOriginPaymentBalance("USER_BALANCE");
        parking.save();
    }

    /** Once the main screen knows the city and shows the car, taps Estacionar and opens the screen it starts. */
    private static ParkingSessionActivity sessionScreen(MainScreen main) {
        // Estacionar is tapped only once both the city and the car are known, because before that
        // the button would not lead to the session screen.
        main.waitFor(() -> LocationHelper.getInstance().getCity() != null && main.texts().contains("ABC1D23"));
        main.activity.findViewById(R.id.start).performClick();
        // The peek waits without consuming the intent; getNextStartedActivity then takes it to
        // build the activity.
        main.waitFor(() -> shadowOf(main.activity).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(ParkingSessionActivity.class, shadowOf(main.activity).getNextStartedActivity())
                .setup().get();
    }

    /** The sheet of sectors, once they have come. */
    private static Dialog sectors(ParkingSessionActivity session) {
        // Sectors load asynchronously, so the button is tapped again on each check until the sheet
        // shows the Centro sector.
        Screen.idleUntil(() -> {
            session.findViewById(R.id.btn_sectors).performClick();
            return showing("Setor Centro") != null;
        });
        return showing("Setor Centro");
    }

    /**
     * Taps the row holding the given time label, since the label's parent is what handles clicks.
     */
    private static void time(ParkingSessionActivity session, String time) {
        ((View) Screen.withText(session.getWindow().getDecorView(), time).getParent()).performClick();
    }

    /** Runs the service the main screen starts, which finds the active session, then taps Estacionar: the status screen. */
    private static View statusScreen(MainScreen main) {
        // The service is run only if the main screen asked to start it; getNextStartedService
        // consumes that request.
        if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null) {
            Robolectric.buildService(ParkingService.class, shadowOf(RuntimeEnvironment.getApplication())
                    .getNextStartedService()).create().startCommand(0, 1);
        }
        // The start button shows an hh:mm:ss countdown only once an active session is known;
        // tapping it earlier would start a new session instead.
        main.waitFor(() -> ((TextView) main.activity.findViewById(R.id.start)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        main.activity.findViewById(R.id.start).performClick();
        // The wait also covers the time list's adapter, since the view exists before its
        // RecyclerView is filled.
        main.waitFor(() -> statusFragment(main) != null && statusFragment(main).getView() != null
                && ((RecyclerView) statusFragment(main).getView().findViewById(R.id.recyclerview_parking_times)).getAdapter() != null);
        return statusFragment(main).getView();
    }

    /**
     * Returns null whenever the status fragment is not attached, which the tests use to detect
     * that it has closed.
     */
    private static Fragment statusFragment(MainScreen main) {
        return main.activity.getSupportFragmentManager().findFragmentByTag(ParkingSessionStatusFragment.TAG_PARKING_SESSION_STATUS);
    }

    /** The dialog showing the text, once it shows. */
    private static Dialog dialog(String text) {
        // The dialog is looked up again after the wait, since the condition result is not kept.
        Screen.idleUntil(() -> showing(text) != null);
        return showing(text);
    }

    /** The last shown dialog still showing the text (the latest one may be another screen's wait dialog), or null. */
    private static Dialog showing(String text) {
        // Every shown dialog is checked and the last match is kept, so a later dialog with the
        // same text wins over an earlier one.
        Dialog found = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && Screen.texts(shown.getWindow().getDecorView()).contains(text)) {
                found = shown;
            }
        }
        return found;
    }

    private static void tap(Dialog dialog, String button) {
        Screen.withText(dialog.getWindow().getDecorView(), button).performClick();
        // Idling the main looper lets the click's effects, such as a new dialog, happen before the
        // test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String texts(ParkingSessionActivity session) {
        // The main looper is idled before reading, so pending layout changes show in the text.
        shadowOf(Looper.getMainLooper()).idle();
        return Screen.texts(session.getWindow().getDecorView());
    }

    private static JSONObject me() throws Exception {
        // A Parse pointer to the current user, in the form the backend query needs for matching
        // the user field.
        return new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", ParseUser.getCurrentUser().getObjectId());
    }

    private static JSONObject user() throws Exception {
        // Reads the user record from the server, not the local cached ParseUser, so it reflects
        // server-side charges.
        return Backend.query("_User", new JSONObject().put("objectId", ParseUser.getCurrentUser().getObjectId()))
                .getJSONArray("results").getJSONObject(0);
    }

    /** The user's session on the server. */
    private static JSONObject parking() throws Exception {
        // Takes the first of the user's sessions; each test saves only one.
        return Backend.query("Parking", new JSONObject().put("user", me())).getJSONArray("results").getJSONObject(0);
    }

    private static long minutes(JSONObject parking) throws Exception {
        // Both dates are read from their "iso" strings; a session started and ending 30 minutes
        // later gives 30.
        return Duration.between(Instant.parse(parking.getJSONObject("startedAt").getString("iso")),
                Instant.parse(parking.getJSONObject("estimatedEnd").getString("iso"))).toMinutes();
    }
}
