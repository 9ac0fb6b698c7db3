/*
 * Runs sign-up against the test backend, from the login screen's register button to a usable
 * account. The first test covers the form, the six-digit SMS code and the verify-email dialog,
 * then a login that works only after the mailed link is opened. The second test submits bad fields
 * twice, reads each field's error, and checks which words of the consent label carry the links.
 * The helpers type into views by id, tick the consent box before every submit, and poll the shadow
 * for started intents.
 */
package com.belrotia.features.authentication;

import static com.belrotia.testing.Screen.error;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.belrotia.R;
import com.belrotia.features.authentication.login.LoginActivity;
import com.belrotia.features.authentication.register.RegisterActivity;
import com.belrotia.features.main.MainActivity;
import com.belrotia.testing.Backend;
import com.belrotia.testing.Screen;
import com.parse.ParseUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * The six single-digit code boxes in left-to-right order; typeCode puts character i of the
     * code into OTP[i].
     */
    private static final int[] OTP = {R.id.edt_otp_first_digit, R.id.edt_otp_second_digit, R.id.edt_otp_third_digit,
            R.id.edt_otp_fourth_digit, R.id.edt_otp_fifth_digit, R.id.edt_otp_sixth_digit};

    @Test
    public void aNewUserSignsUpWithTheSmsCodeAndIsAskedToVerifyTheEmail() throws Exception {
        String cpf = Backend.newCpf();
        // The phone is "449" plus the CPF's first eight digits, so it changes with each new CPF; a
        // CPF starting "12345678" gives "44912345678".
        String phone = "449" + cpf.substring(0, 8);
        Activity register = openRegister();
        fill(register, cpf, cpf + "@example.com", cpf + "@example.com", phone, "senha123", "senha123");
        submit(register);

        // The code screen appearing means the backend accepted the form and sent the SMS that is
        // read next.
        Screen.idleUntil(() -> register.findViewById(R.id.otp_sms) != null);
        JSONObject sms = Backend.lastMessage("sms", phone);
        // A wrong code comes first, to check the refusal toast and that the entered boxes are
        // cleared.
        typeCode(register, wrong(sms.getString("code")));
        String invalid = register.getString(R.string.parse_error_invalid_sms_token);
        Screen.idleUntil(() -> invalid.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) register.findViewById(OTP[0])).getText().toString());

        typeCode(register, sms.getString("code"));
        Intent next = nextStarted(register);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Signing up leaves no session: the app sends the user back to login instead of into the
        // app.
        assertNull(ParseUser.getCurrentUser());
        JSONArray users = Backend.query("_User", new JSONObject().put("username", cpf)).getJSONArray("results");
        assertEquals(1, users.length());
        // Exactly one user has this CPF as username; it is not yet email-verified and stores the
        // phone as typed.
        assertFalse(users.getJSONObject(0).optBoolean("emailVerified"));
        assertEquals(phone, users.getJSONObject(0).getString("phone"));

        // Login is built from the intent that RegisterActivity started, and the verify-email
        // dialog is expected as soon as it opens.
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        Screen.dialogWith(register.getString(R.string.register_message_verify_email));

        logIn(login, cpf);
        // Before the mailed link is opened the backend refuses the login with an
        // email-not-verified dialog; after it, the same login reaches MainActivity.
        Screen.dialogWith(register.getString(R.string.parse_error_email_not_verified));
        assertEquals(200, Backend.open(Backend.lastMessage("email", cpf + "@example.com").getString("link")));
        logIn(login, cpf);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void theFormRefusesInvalidFields() throws Exception {
        Activity register = openRegister();
        // Each field fails in its own way: a rejected CPF, an email without a domain, a short
        // phone, a three-character password under the six-character minimum, and a confirmation
        // that differs.
        fill(register, "12345678900", "maria@", "maria@", "4412345", "123", "321");
        submit(register);

        assertEquals(register.getString(R.string.register_error_invalid_cpf), error(register, R.id.cpf));
        assertEquals(register.getString(R.string.register_error_invalid_email), error(register, R.id.email));
        assertEquals(register.getString(R.string.register_error_wrong_number_format), error(register, R.id.phone));
        // The validator's min-length message is formatted with 6 as its argument.
        assertEquals(register.getString(br.com.quabenix.support.validation.R.string.validator_error_min_length, 6),
                error(register, R.id.password));
        assertEquals(register.getString(R.string.register_error_different_passwords), error(register, R.id.confirmPassword));

        String cpf = Backend.newCpf();
        // Second pass: every field is valid alone, but the confirm email differs and the phone
        // equals the CPF. The password pair now matches, so its error must be gone, and the code
        // screen must not appear.
        fill(register, cpf, "maria@example.com", "maria@example.org", cpf, "senha123", "senha123");
        submit(register);
        assertEquals(register.getString(R.string.register_error_different_emails), error(register, R.id.confirmEmail));
        assertEquals(register.getString(R.string.register_error_cpf_equals_phone_number), error(register, R.id.cpf));
        assertNull(error(register, R.id.password));
        assertNull(register.findViewById(R.id.otp_sms));

        // The links of the consent label fall on the names in the device's language (en here).
        Spanned consent = (Spanned) ((TextView) register.findViewById(R.id.textViewPrivacyAndTerms)).getText();
        // links[0] is expected on the terms text and links[1] on the privacy text, and the second
        // span covers the trailing period as well.
        ClickableSpan[] links = consent.getSpans(0, consent.length(), ClickableSpan.class);
        assertEquals("Terms of Use", consent.subSequence(consent.getSpanStart(links[0]), consent.getSpanEnd(links[0])).toString());
        assertEquals("Privacy Policy.", consent.subSequence(consent.getSpanStart(links[1]), consent.getSpanEnd(links[1])).toString());
    }

    private static void logIn(Activity login, String cpf) {
        type(login, R.id.tie_cpf_login, cpf);
        type(login, R.id.tie_password_login, "senha123");
        Screen.withText(login.getWindow().getDecorView(), login.getString(R.string.login_button_login)).performClick();
    }

    private static Activity openRegister() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Screen.idleUntil(() -> login.findViewById(R.id.registerButton) != null);
        login.findViewById(R.id.registerButton).performClick();
        // The register button's recorded intent is used to build RegisterActivity, because
        // Robolectric does not launch it.
        Activity register = Robolectric.buildActivity(RegisterActivity.class, nextStarted(login)).setup().get();
        Screen.idleUntil(() -> register.findViewById(R.id.cpf) != null);
        return register;
    }

    private static void fill(Activity register, String cpf, String email, String emailAgain, String phone,
            String password, String passwordAgain) {
        type(register, R.id.name, "Maria");
        type(register, R.id.last_name, "Teste");
        type(register, R.id.cpf, cpf);
        type(register, R.id.email, email);
        type(register, R.id.confirmEmail, emailAgain);
        type(register, R.id.phone, phone);
        type(register, R.id.password, password);
        type(register, R.id.confirmPassword, passwordAgain);
    }

    private static void submit(Activity register) {
        ((CheckBox) register.findViewById(R.id.checkboxFragmentPrivacyAndTerms)).setChecked(true);
        register.findViewById(R.id.buttonFragmentRegister).performClick();
    }

    private static void typeCode(Activity register, String code) {
        for (int i = 0; i < OTP.length; i++) {
            // The code must have at least six characters, or substring throws.
            type(register, OTP[i], code.substring(i, i + 1));
        }
        Screen.withText(register.getWindow().getDecorView(),
                register.getString(R.string.verification_code_button_verify)).performClick();
    }

    private static String wrong(String code) {
        // Adds one to the first digit modulo 10, so "482913" becomes "582913" and "982913" becomes
        // "082913"; the result always differs in its first character, provided that character is a
        // digit.
        return (char) ('0' + (code.charAt(0) - '0' + 1) % 10) + code.substring(1);
    }

    /**
     * Casting to TextView covers both the EditText fields and the code boxes.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        Screen.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
