/*
 * Drives the personal-data screen end to end against the test backend. Each test signs in a fresh
 * user, opens the edit screen from the account menu or directly, types into its fields and presses
 * save or delete. It then reads the user row back from the server. The fields id and cpf are set
 * before every test and tie what the screen does to that stored row. Asynchronous saves and
 * deletions are awaited with Screen.idleUntil before anything is checked, and dialogs are answered
 * through their visible button texts.
 */
package com.belrotia.presentation.edituser;

import static com.belrotia.testing.Screen.error;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.belrotia.R;
import com.belrotia.features.authentication.login.LoginActivity;
import com.belrotia.testing.Backend;
import com.belrotia.testing.MainMenu;
import com.belrotia.testing.Screen;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditUserTest {

    /**
     * Username of the signed-in user. The screen shows it formatted, and the email test embeds it
     * to get an address that no other run uses.
     */
    private String cpf;
    /**
     * Server object id of the signed-in user, used by user() and the deletion checks to find its
     * row.
     */
    private String id;

    @Before
    public void logIn() throws Exception {
        id = Backend.signIn("Maria Teste");
        // The session that signIn opens has the cpf as its username, so the cpf is read back here
        // rather than chosen.
        cpf = ParseUser.getCurrentUser().getUsername();
    }

    @Test
    public void theNameAndPhoneChangedFromTheAccountMenuAreSaved() throws Exception {
        EditUserActivity edit = MainMenu.row(MainMenu.account(), "Dados pessoais", EditUserActivity.class);
        assertEquals("Maria Teste", text(edit, R.id.edt_edit_user_name));
        // The eleven raw digits are expected grouped three, three, three and two, so 12345678901
        // must show as 123.456.789-01.
        assertEquals(cpf.replaceAll("(\\d{3})(\\d{3})(\\d{3})(\\d{2})", "$1.$2.$3-$4"), text(edit, R.id.edt_edit_user_cpf));

        type(edit, R.id.edt_edit_user_name, "Maria Souza");
        type(edit, R.id.edt_edit_user_phone, "44988776655");
        shadowOf(edit).clickMenuItem(R.id.edituserdata_save);

        // Saving goes to the server and the activity finishes only after it succeeds, so the toast
        // and the stored fields are checked after that.
        Screen.idleUntil(edit::isFinishing);
        assertEquals(edit.getString(R.string.edit_user_message_data_successfully_saved), ShadowToast.getTextOfLatestToast());
        JSONObject saved = user();
        assertEquals("Maria Souza", saved.getString("name"));
        assertEquals("44988776655", saved.getString("phone"));
    }

    @Test
    public void aNameWithoutSurnameOrAMalformedEmailIsRefused() throws Exception {
        EditUserActivity edit = open();

        type(edit, R.id.edt_edit_user_name, "Maria");
        shadowOf(edit).clickMenuItem(R.id.edituserdata_save);
        // A single-word name is refused on the name field itself, before any email check is
        // reached.
        assertEquals(edit.getString(R.string.edit_user_error_full_name), error(edit, R.id.edt_edit_user_name));

        type(edit, R.id.edt_edit_user_name, "Maria Souza");
        type(edit, R.id.edt_edit_user_email, "maria@");
        shadowOf(edit).clickMenuItem(R.id.edituserdata_save);
        assertEquals(edit.getString(R.string.register_error_invalid_email), error(edit, R.id.edt_edit_user_email));

        // Neither refusal may finish the screen or reach the server, so the stored name is still
        // the one given at sign-in.
        Screen.idleUntil(() -> true);
        assertFalse(edit.isFinishing());
        assertEquals("Maria Teste", user().getString("name"));
    }

    @Test
    public void aNewEmailIsConfirmedThenSavedAndTheUserLogsInAgainAfterVerifyingIt() throws Exception {
        EditUserActivity edit = open();
        String email = "nova" + cpf + "@example.com";

        type(edit, R.id.edt_edit_user_email, email);
        type(edit, R.id.edt_edit_user_name, "Maria Souza");
        shadowOf(edit).clickMenuItem(R.id.edituserdata_save);
        Screen.idleUntil(() -> true);
        Dialog warning = ShadowDialog.getLatestDialog();
        // Changing the email asks for confirmation first, and nothing is saved until yes is
        // pressed.
        assertTrue(Screen.texts(warning.getWindow().getDecorView()).contains(edit.getString(R.string.edit_user_message_change_email_alert)));
        Screen.withText(warning.getWindow().getDecorView(), edit.getString(R.string.all_button_yes)).performClick();

        Screen.idleUntil(edit::isFinishing);
        MainMenu.started(LoginActivity.class);
        // After an email change the session ends and login opens. The new address is stored
        // unverified, and a message has been sent to it.
        assertNull(ParseUser.getCurrentUser());
        JSONObject saved = user();
        assertEquals(email, saved.getString("email"));
        assertEquals("Maria Souza", saved.getString("name"));
        assertFalse(saved.getBoolean("emailVerified"));
        assertNotNull(Backend.lastMessage("email", email));
    }

    @Test
    public void closingTheAccountIsRefusedWhileParkedAndEndsAtTheLoginOtherwise() throws Exception {
        // An active parking whose user pointer names this user, which blocks the deletion.
        String parking = Backend.create("Parking", new JSONObject().put("status", "ACTIVE").put("vehiclePlate", "CLS1A23")
                .put("user", new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", id)));
        EditUserActivity edit = open();

        closeAccount(edit);
        // The refusal shows only the generic error toast, and exactly one user row is still on the
        // server.
        Screen.idleUntil(() -> edit.getString(R.string.all_error_generic).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, Backend.query("_User", new JSONObject().put("objectId", id)).getJSONArray("results").length());

        // Once the parking is finished, the same steps delete the row and end at login with no
        // session.
        Backend.update("Parking", parking, new JSONObject().put("status", "FINISHED"));
        closeAccount(edit);
        Screen.idleUntil(edit::isFinishing);
        MainMenu.started(LoginActivity.class);
        assertNull(ParseUser.getCurrentUser());
        assertEquals(0, Backend.query("_User", new JSONObject().put("objectId", id)).getJSONArray("results").length());
    }

    /**
     * Opens the edit screen through its own intent, skipping the menu.
     */
    private static EditUserActivity open() {
        return Robolectric.buildActivity(EditUserActivity.class,
                EditUserActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }

    /**
     * Taps delete, checks the question text and answers yes. Callers wait for the outcome
     * themselves.
     */
    private static void closeAccount(EditUserActivity edit) {
        Screen.withText(edit.getWindow().getDecorView(), edit.getString(R.string.edit_user_button_delete)).performClick();
        Screen.idleUntil(() -> true);
        Dialog question = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(question.getWindow().getDecorView()).contains(edit.getString(R.string.edit_user_message_text)));
        Screen.withText(question.getWindow().getDecorView(), edit.getString(R.string.all_button_yes)).performClick();
    }

    /**
     * The stored user row found by id. An empty result makes getJSONObject(0) throw, so this fails
     * once the row is gone.
     */
    private JSONObject user() throws Exception {
        return Backend.query("_User", new JSONObject().put("objectId", id)).getJSONArray("results").getJSONObject(0);
    }

    /**
     * Sets the text directly, so no key events are sent.
     */
    private static void type(EditUserActivity edit, int field, String text) {
        ((EditText) edit.findViewById(field)).setText(text);
    }

    private static String text(EditUserActivity edit, int field) {
        return ((EditText) edit.findViewById(field)).getText().toString();
    }
}
