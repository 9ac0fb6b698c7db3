/*
 * Exercises the password-reset form reached from the login screen, against the test backend. A
 * valid email makes the backend mail a link, and the app returns to the login form. A malformed
 * address is stopped by the form's validator, so no toast appears. openForgotPassword brings up
 * the login screen and taps the forgot-password text, and submit types an address and presses the
 * submit button.
 */
package com.belrotia.features.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.belrotia.R;
import com.belrotia.features.authentication.login.LoginActivity;
import com.belrotia.testing.Backend;
import com.belrotia.testing.Screen;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void theResetRequestSendsTheLinkByEmailAndReturnsToLogin() throws Exception {
        String cpf = Backend.newCpf();
        Backend.newUser(cpf, "Maria Teste");
        // The CPF is new for each test, so the address built from it is unique and lastMessage
        // cannot return a mail left by another test.
        String email = cpf + "@example.com";
        Activity login = openForgotPassword();

        submit(login, email);

        String sent = login.getString(R.string.forgotpassword_message_sent_email);
        // The toast marks the end of the request, so the mail is looked up only after the backend
        // has had the chance to send it.
        Screen.idleUntil(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        JSONObject mail = Backend.lastMessage("email", email);
        assertNotNull(mail);
        // An HTTP 200 from the link shows that the mailed link works, not only that a mail was
        // queued.
        assertEquals(200, Backend.open(mail.getString("link")));
        // The return to login is seen as the email field gone and the CPF field back in the same
        // activity.
        Screen.idleUntil(() -> login.findViewById(R.id.tie_email) == null && login.findViewById(R.id.tie_cpf_login) != null);
    }

    @Test
    public void aMalformedEmailIsRefusedByTheForm() throws Exception {
        Activity login = openForgotPassword();

        submit(login, "maria@");

        // The error is set on the TextInputLayout, two parents up from the EditText, not on the
        // EditText itself.
        TextInputLayout field = (TextInputLayout) login.findViewById(R.id.tie_email).getParent().getParent();
        assertEquals(login.getString(br.com.quabenix.support.validation.R.string.validator_error_email),
                String.valueOf(field.getError()));
        // The always-true wait gives queued main-thread work its turn, so the null toast means
        // that no toast was shown, not that none was shown yet.
        Screen.idleUntil(() -> true);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static Activity openForgotPassword() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screen.idleUntil(() -> login.findViewById(R.id.tie_cpf_login) != null);
        Screen.withText(login.getWindow().getDecorView(), login.getString(R.string.login_button_forgot_password)).performClick();
        Screen.idleUntil(() -> login.findViewById(R.id.tie_email) != null);
        return login;
    }

    private static void submit(Activity activity, String email) {
        ((EditText) activity.findViewById(R.id.tie_email)).setText(email);
        activity.findViewById(R.id.btn_submit).performClick();
    }
}
