/*
 * Drives LoginActivity against the test backend along four paths: a correct CPF and password, an
 * already cached session, a remote-config block and invalid input. Success is read from the
 * activity's next started intent and from Parse's current user. logIn types into the two fields
 * and clicks the view that carries the login button's text, not an id.
 */
package com.belrotia.features.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.belrotia.R;
import com.belrotia.features.authentication.login.LoginActivity;
import com.belrotia.features.main.MainActivity;
import com.belrotia.testing.Backend;
import com.belrotia.testing.Screen;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void aUserLogsInWithCpfAndPasswordAndReachesTheMainScreen() throws Exception {
        String cpf = Backend.newCpf();
        Backend.newUser(cpf, "Maria Teste");
        Activity login = open();

        logIn(login, cpf, "senha123");

        // Robolectric records startActivity without launching the target, so reaching the main
        // screen is checked as the class of the recorded intent.
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(cpf, ParseUser.getCurrentUser().getUsername());
    }

    @Test
    public void aCachedSessionGoesStraightToTheMainScreen() throws Exception {
        // signIn leaves a current user, so the activity is expected to go on without showing the
        // form; that is why there is no wait for the CPF field here.
        Backend.signIn("Maria Teste");

        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void theRemoteBlockLogsOutAndShowsItsDialog() throws Exception {
        Backend.signIn("Maria Teste");
        // The block JSON is put straight into the defaults map, read by reflection, so the
        // activity sees it without a fetch; this has to happen before the activity is built.
        Map<String, String> remoteValues = ReflectionHelpers.getField(FirebaseRemoteConfig.getInstance(), "defaults");
        remoteValues.put("screen_block_all_app",
                "{\"enabled\":true,\"title\":\"Aplicativo bloqueado\",\"message\":\"Em manutenção\"}");

        Robolectric.buildActivity(LoginActivity.class).setup();

        Screen.dialogWith("Em manutenção");
        // The block both shows its dialog and clears the cached session.
        assertNull(ParseUser.getCurrentUser());
    }

    @Test
    public void anEmptyOrMalformedCpfAndAWrongPasswordShowTheirMessages() throws Exception {
        String cpf = Backend.newCpf();
        Backend.newUser(cpf, "Maria Teste");
        Activity login = open();
        TextInputLayout cpfField = (TextInputLayout) login.findViewById(R.id.tie_cpf_login).getParent().getParent();
        String invalidCpf = login.getString(br.com.quabenix.support.validation.R.string.validator_error_cpf);

        // An empty CPF and a malformed one are both expected to give the same validator message,
        // and neither reaches the backend.
        logIn(login, "", "senha123");
        assertEquals(invalidCpf, String.valueOf(cpfField.getError()));
        logIn(login, "12345678900", "senha123");
        assertEquals(invalidCpf, String.valueOf(cpfField.getError()));

        // A valid CPF with a wrong password passes the form, so the field error clears and the
        // refusal arrives from the backend as a toast.
        logIn(login, cpf, "errada99");
        String wrong = login.getString(R.string.parse_error_user_invalid_login_params);
        Screen.idleUntil(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(cpfField.getError());
        assertNull(ParseUser.getCurrentUser());
    }

    private static Activity open() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screen.idleUntil(() -> login.findViewById(R.id.tie_cpf_login) != null);
        return login;
    }

    private static void logIn(Activity login, String cpf, String password) {
        ((EditText) login.findViewById(R.id.tie_cpf_login)).setText(cpf);
        ((EditText) login.findViewById(R.id.tie_password_login)).setText(password);
        Screen.withText(login.getWindow().getDecorView(), login.getString(R.string.login_button_login)).performClick();
    }

    private static Intent nextStarted(Activity activity) {
        // The one-element array lets the lambda hand out the intent, since a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so it is stored inside the
        // condition; calling it again after the wait would give the next one or null.
        Screen.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
