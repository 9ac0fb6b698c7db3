/*
 * Robolectric tests of the change-password screen against a test backend. Before each test a known
 * user is signed in and its username is kept. The first test opens the screen through the account
 * menu while a recording HTTP client is installed. It changes the password and checks the login
 * request, the new session, the finished screen, and which password logs in afterwards. The second
 * test checks that a mismatched confirmation and a wrong current password are both refused and
 * leave the old password working.
 */
package com.belrotia.presentation.resetpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.belrotia.R;
import com.belrotia.app.VagoApplication;
import com.belrotia.testing.Backend;
import com.belrotia.testing.MainMenu;
import com.belrotia.testing.Screen;
import com.parse.ParseException;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest {

    /**
     * Username of the signed-in test user, reused to log in again with old or new passwords.
     */
    private String cpf;

    @Before
    public void logIn() throws Exception {
        Backend.signIn("Maria Teste");
        cpf = ParseUser.getCurrentUser().getUsername();
    }

    @Test
    public void theNewPasswordIsSavedAndTheUserIsLoggedInAgainWithIt() throws Exception {
        String oldSession = ParseUser.getCurrentUser().getSessionToken();
        // The app's HTTP client records each request's URL while this screen checks the old password.
        List<String> urls = new ArrayList<>();
        // The static client field is replaced by reflection so every request sent while the screen
        // opens passes through the URL-recording interceptor.
        Field client = VagoApplication.class.getDeclaredField("httpClient");
        client.setAccessible(true);
        Object appClient = client.get(null);
        client.set(null, VagoApplication.getHttpClientBuilder()
                .addInterceptor(chain -> { urls.add(chain.request().url().toString()); return chain.proceed(chain.request()); }).build());
        ResetPasswordActivity screen;
        try {
            screen = MainMenu.row(MainMenu.account(), "Alterar senha", ResetPasswordActivity.class);
        } finally {
            // Restored in finally so a failure while opening the screen does not leave the
            // recording client in place for later tests.
            client.set(null, appClient);
        }

        fill(screen, "senha123", "nova1234", "nova1234");

        Dialog success = Screen.dialogWith(screen.getString(R.string.resetpassword_message_success));
        // The URL list is the failure message, so a failing run shows every recorded request. The
        // check needs a login call and no URL carrying the old password.
        assertTrue(urls.toString(), urls.stream().anyMatch(url -> url.endsWith("/login"))
                && urls.stream().noneMatch(url -> url.contains("senha123")));
        assertEquals(cpf, ParseUser.getCurrentUser().getUsername());
        // A changed session token shows the user was logged in again, not merely kept on the old
        // session.
        assertNotEquals(oldSession, ParseUser.getCurrentUser().getSessionToken());
        Screen.withText(success.getWindow().getDecorView(), screen.getString(R.string.all_button_ok)).performClick();
        assertTrue(screen.isFinishing());
        ParseUser.logOut();
        // logIn throws a ParseException if the new password is rejected, which fails the test.
        ParseUser.logIn(cpf, "nova1234");
        assertEquals(ParseException.OBJECT_NOT_FOUND, loginError("senha123"));
    }

    @Test
    public void aWrongCurrentPasswordOrANonMatchingConfirmationIsRefused() throws Exception {
        ResetPasswordActivity screen = Robolectric.buildActivity(ResetPasswordActivity.class,
                ResetPasswordActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();

        fill(screen, "senha123", "nova1234", "nova4321");
        // The mismatch is reported on the confirmation field. The password is left unchanged, so
        // the next fill still starts from senha123.
        assertEquals(screen.getString(R.string.register_error_different_passwords), Screen.error(screen, R.id.edt_reset_password_confirmation));

        fill(screen, "errada99", "nova1234", "nova1234");
        // The wrong-password check is asynchronous, so the test idles until the error toast
        // appears.
        Screen.idleUntil(() -> screen.getString(R.string.all_change_password_error).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        ParseUser.logOut();
        // Succeeds only if the refused attempts left the old password in place.
        ParseUser.logIn(cpf, "senha123");
        assertEquals(ParseException.OBJECT_NOT_FOUND, loginError("nova1234"));
    }

    private static void fill(ResetPasswordActivity screen, String current, String password, String confirmation) {
        ((EditText) screen.findViewById(R.id.edt_reset_password_current)).setText(current);
        ((EditText) screen.findViewById(R.id.edt_reset_password_new)).setText(password);
        ((EditText) screen.findViewById(R.id.edt_reset_password_confirmation)).setText(confirmation);
        // Submitting goes through the toolbar menu item, not a button.
        shadowOf(screen).clickMenuItem(R.id.resetpassword_ok);
    }

    /**
     * Returns 0 if the login succeeds, otherwise the ParseException code. A success leaves that
     * user logged in.
     */
    private int loginError(String password) {
        try {
            // Logs out first so the result depends only on the given password, not on any current
            // session.
            ParseUser.logOut();
            ParseUser.logIn(cpf, password);
            return 0;
        } catch (ParseException e) {
            return e.getCode();
        }
    }
}
