/*
 * Checks the minimum credit screen against the test backend. Each test starts from a new user
 * whose stored minimum credit is 5, logged in through the SDK. It then types or keeps a value,
 * saves, and checks the dialog, the server row and the cached user.
 */
package com.belrotia.presentation.minimumcredit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.belrotia.R;
import com.belrotia.models.User;
import com.belrotia.presentation.util.LocalizedFormatter;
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

@RunWith(RobolectricTestRunner.class)
public class MinimumCreditTest {

    private String id;

    @Before
    public void logIn() throws Exception {
        String cpf = Backend.newCpf();
        id = Backend.newUser(cpf, "Maria Teste");
        // Set on the server before login, so the logged-in user already carries 5.
        Backend.update("_User", id, new JSONObject().put("minimumCredit", 5));
        ParseUser.logIn(cpf, "senha123");
    }

    @Test
    public void theMinimumCreditTypedIsStored() throws Exception {
        MinimumCreditActivity screen = MainMenu.row(MainMenu.account(), "Crédito mínimo", MinimumCreditActivity.class);
        EditText value = screen.findViewById(R.id.edt_minimum_credit);
        assertEquals(LocalizedFormatter.getInstance().formatCurrency(5f), value.getText().toString());

        // The field treats typed digits as cents and reformats them, so 1550 reads as 15.50 in the
        // local currency.
        value.setText("1550");
        assertEquals(LocalizedFormatter.getInstance().formatCurrency(15.5f), value.getText().toString());
        screen.findViewById(R.id.btn_minimum_credit_save).performClick();

        Dialog saved = Screen.dialogWith(screen.getString(R.string.minimum_credit_message_credit_saved));
        // By the time the dialog shows, both the server row and the cached current user hold 15.5.
        // Only OK closes the screen.
        assertEquals(15.5, Backend.query("_User", new JSONObject().put("objectId", id)).getJSONArray("results")
                .getJSONObject(0).getDouble("minimumCredit"), 0);
        assertEquals(15.5f, ((User) ParseUser.getCurrentUser()).getMinimumCredit(), 0);
        Screen.withText(saved.getWindow().getDecorView(), screen.getString(R.string.all_button_ok)).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnchangedValueIsRefused() throws Exception {
        Backend.update("_User", id, new JSONObject().put("minimumCredit", 4.99));
        // The local user is refreshed so the screen opens showing 4.99 rather than the 5 cached at
        // login.
        ParseUser.getCurrentUser().fetch();
        MinimumCreditActivity screen = Robolectric.buildActivity(MinimumCreditActivity.class,
                MinimumCreditActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        assertEquals(LocalizedFormatter.getInstance().formatCurrency(4.99f),
                ((EditText) screen.findViewById(R.id.edt_minimum_credit)).getText().toString());

        // Saving the value already stored shows the invalid-credit warning, and dismissing it
        // keeps the screen open.
        screen.findViewById(R.id.btn_minimum_credit_save).performClick();

        Dialog refused = Screen.dialogWith(screen.getString(R.string.minimum_credit_message_invalid_credit_warning));
        Screen.withText(refused.getWindow().getDecorView(), screen.getString(R.string.all_button_ok)).performClick();
        assertFalse(screen.isFinishing());
    }
}
