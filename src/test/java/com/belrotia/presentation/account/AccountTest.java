/*
 * Tests the account screens. The vehicle debts row follows a remote config toggle, and with no
 * vehicle registered it offers registration in a dialog. About shows the app and sends a support
 * mail through a chooser. Logging out ends the session, unlinks the installation, stops
 * ParkingService and opens the login. Every test signs in through Backend first. The toggle is
 * written into the FirebaseRemoteConfig instance's defaults map by reflection before each
 * AccountActivity is built.
 */
package com.belrotia.presentation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.belrotia.R;
import com.belrotia.features.authentication.login.LoginActivity;
import com.belrotia.features.parking.ParkingService;
import com.belrotia.presentation.about.AboutActivity;
import com.belrotia.testing.Backend;
import com.belrotia.testing.MainMenu;
import com.belrotia.testing.Screen;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.parse.ParseInstallation;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theVehicleDebtsRowFollowsItsToggleAndAsksForAVehicleFirst() throws Exception {
        logIn();
        // getField returns the instance's own map, so the puts below change what later reads of
        // the toggle see.
        Map<String, String> remoteValues = ReflectionHelpers.getField(FirebaseRemoteConfig.getInstance(), "defaults");
        // With enabled true, the row must be missing from the screen that is built next.
        remoteValues.put("feature_block_vehicle_debts", "{\"enabled\":true,\"title\":\"\",\"message\":\"\"}");
        AccountActivity blocked = Robolectric.buildActivity(AccountActivity.class, AccountActivity.createIntent(app)).setup().get();
        assertNull(Screen.withText(blocked.getWindow().getDecorView(), "Multas e débitos"));

        remoteValues.put("feature_block_vehicle_debts", "{\"enabled\":false,\"title\":\"\",\"message\":\"\"}");
        // A new activity is built after the toggle is switched off.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, AccountActivity.createIntent(app)).setup().get();
        MainMenu.tapRow(account, "Multas e débitos");
        String warning = app.getString(R.string.account_message_register_vehicle_to_consult_debts_warning);
        // Because no vehicle is registered, the row shows this warning and does not open a screen.
        Dialog dialog = Screen.dialogWith(warning);
        Screen.withText(dialog.getWindow().getDecorView(), app.getString(R.string.all_button_register)).performClick();
        // Register opens the vehicle registration dialog, and the check below shows that no
        // activity was started.
        Screen.dialogWith(app.getString(R.string.registervehicle_title));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aboutShowsTheAppAndWritesToSupport() throws Exception {
        logIn();
        MainMenu.tap("Sobre");
        AboutActivity about = MainMenu.started(AboutActivity.class);

        String texts = Screen.texts(about.getWindow().getDecorView());
        assertTrue(texts.startsWith(app.getString(R.string.about_title)));
        assertTrue(texts.contains(app.getString(R.string.app_name)));
        Screen.withText(about.getWindow().getDecorView(), app.getString(R.string.about_share_send_email)).performClick();
        // The mail action starts a chooser that wraps the real intent in EXTRA_INTENT, and the
        // mailto data is read from that wrapped intent.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        android.net.Uri mail = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        assertEquals("mailto:support@contact.example", mail.getScheme() + ":" + mail.getSchemeSpecificPart());
    }

    @Test
    public void loggingOutEndsTheSessionUnlinksTheDeviceStopsParkingTrackingAndShowsTheLogin() throws Exception {
        logIn();
        // The installation is linked to the user and saved so the unlinking can be seen on the
        // backend afterwards.
        ParseInstallation installation = ParseInstallation.getCurrentInstallation();
        installation.put("user", ParseUser.getCurrentUser());
        installation.save();
        // The token is kept now because the current user is null after logout.
        String session = ParseUser.getCurrentUser().getSessionToken();
        // The service is created so that stopping it can be observed through the shadow
        // application.
        Robolectric.buildService(ParkingService.class).create();
        AccountActivity account = MainMenu.account();

        MainMenu.tapRow(account, "Sair");
        // One idle lets the question dialog be shown before getLatestDialog reads it.
        Screen.idleUntil(() -> true);
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(question.getWindow().getDecorView()).contains(app.getString(R.string.menu_message_logout_title)));
        Screen.withText(question.getWindow().getDecorView(), app.getString(R.string.all_button_yes)).performClick();

        Screen.idleUntil(() -> account.isFinishing());
        MainMenu.started(LoginActivity.class);
        assertNull(ParseUser.getCurrentUser());
        // No _Session row with the old token may remain on the backend.
        assertEquals(0, Backend.query("_Session", new JSONObject().put("sessionToken", session)).getJSONArray("results").length());
        JSONObject device = Backend.query("_Installation", new JSONObject().put("installationId", installation.getInstallationId()))
                .getJSONArray("results").getJSONObject(0);
        assertFalse(device.has("user"));
        // The next stopped service must be ParkingService.
        assertEquals(ParkingService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    /**
     * Signs in the test user through the test backend.
     */
    private static void logIn() throws Exception {
        Backend.signIn("Maria Teste");
    }
}
