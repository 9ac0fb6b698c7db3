package com.belrotia.data.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.belrotia.R;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.models.User;
import com.belrotia.shared.Preferences;
import com.belrotia.testing.Backend;
import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The backend layer: sign-up with the SMS token, e-mail verification, login and its errors. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationDataSourceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signedOut() {
        ParseUser.logOut();
    }

    @Test
    public void aUserSignsUpWithTheSmsTokenAndLogsInOnceTheEmailIsVerified() throws Exception {
        String cpf = Backend.newCpf();
        String phone = "449" + cpf.substring(0, 8);
        User user = new User();
        user.setUsername(cpf);
        user.setPassword("senha123");
        user.setEmail(cpf + "@example.com");
        user.setName("Ana Teste");
        user.setCpf(cpf);
        user.setPhone(phone);
        assertEquals(142, assertThrows(ParseException.class, user::signUp).getCode());

        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("code", Backend.lastMessage("sms", phone).getString("code"));
        Preferences.put(Preferences.SMS_TOKEN, ParseCloud.<String>callFunction("sms|verify", params));
        user.signUp();
        ParseUser.logOut();

        AuthenticationDataSource source = new AuthenticationDataSource(app);
        showsError(source.login(cpf, "senha123").ignoreElement().blockingGet(), R.string.parse_error_email_not_verified);
        assertEquals(200, Backend.open(Backend.lastMessage("email", cpf + "@example.com").getString("link")));
        assertEquals(cpf, source.login(cpf, "senha123").blockingGet().getUsername());
        assertTrue(source.hasUser());

        assertNull(source.logout().blockingGet());
        showsError(source.login(cpf, "errada99").ignoreElement().blockingGet(),
                com.quabenix.support.R.string.error_message_object_not_found);
        assertNull(source.getCurrentUser());
    }

    private void showsError(Throwable error, int message) {
        assertTrue(String.valueOf(error), error instanceof ParseException);
        ParseErrorHelper.handleError(error, new VagoDialog(app));
        assertEquals(app.getString(message), ShadowToast.getTextOfLatestToast());
    }
}
