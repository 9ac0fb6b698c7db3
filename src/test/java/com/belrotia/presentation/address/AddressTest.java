/*
 * Tests the address screen. A postcode lookup fills the street, neighbourhood, city and state and
 * disables the city field, and saving writes an Address row that points to the user. A postcode
 * with too few digits gets a field error, and an unknown one gets a toast. Leaving without saving
 * asks first. Reopening shows the saved address, and edits are saved onto the same row. The
 * @Before method signs in and keeps the user id, and user() builds the Parse pointer query from it
 * for the backend checks.
 */
package com.belrotia.presentation.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.belrotia.R;
import com.belrotia.testing.Backend;
import com.belrotia.testing.MainMenu;
import com.belrotia.testing.Screen;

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
public class AddressTest {

    /**
     * The signed-in user's object id, set again before each test.
     */
    private String id;

    @Before
    public void logIn() throws Exception {
        id = Backend.signIn("Maria Teste");
    }

    @Test
    public void thePostcodeFillsTheAddressWhichIsSaved() throws Exception {
        // Opened through the Endereço row of the account menu.
        AddressActivity screen = MainMenu.row(MainMenu.account(), "Endereço", AddressActivity.class);

        type(screen, R.id.edt_address_zipcode, "87013000");
        // The lookup ends asynchronously, so the test waits on the city field before it reads the
        // other fields.
        Screen.idleUntil(() -> "Maringá".equals(text(screen, R.id.edt_address_city)));
        assertEquals("Avenida Brasil", text(screen, R.id.edt_address_street));
        assertEquals("Zona 01", text(screen, R.id.edt_address_neighborhood));
        assertEquals("PR", text(screen, R.id.edt_address_state));
        // The city filled by the lookup cannot be edited.
        assertFalse(screen.findViewById(R.id.edt_address_city).isEnabled());
        type(screen, R.id.edt_address_number, "100");
        shadowOf(screen).clickMenuItem(R.id.address_save);

        ((androidx.appcompat.app.AlertDialog) Screen.dialogWith(screen.getString(R.string.address_message_success)))
                .getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Confirming the success dialog finishes the activity with RESULT_OK.
        Screen.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        JSONObject address = address();
        // All six saved fields are joined with spaces so one comparison covers them.
        assertEquals("87013000 Avenida Brasil 100 Zona 01 Maringá PR", address.getString("zipCode") + " " + address.getString("streetName")
                + " " + address.getString("streetNumber") + " " + address.getString("neighborhood") + " " + address.getString("city")
                + " " + address.getString("state"));
    }

    @Test
    public void aMalformedOrUnknownPostcodeIsRefusedAndLeavingUnsavedAsksFirst() throws Exception {
        AddressActivity screen = open();

        // Seven digits: saving sets an error on the field.
        type(screen, R.id.edt_address_zipcode, "8701300");
        shadowOf(screen).clickMenuItem(R.id.address_save);
        assertNotNull(Screen.error(screen, R.id.edt_address_zipcode));
        // One idle lets any pending lookup run, so the empty street shows that no lookup filled
        // it.
        Screen.idleUntil(() -> true);
        assertEquals("", text(screen, R.id.edt_address_street));

        // Eight digits that the lookup does not know end in this toast.
        type(screen, R.id.edt_address_zipcode, "99999999");
        Screen.idleUntil(() -> "CEP não encontrado.".equals(ShadowToast.getTextOfLatestToast()));

        // Back with unsaved changes shows the dismiss question, leaves the activity open and saves
        // no Address.
        screen.getOnBackPressedDispatcher().onBackPressed();
        Screen.idleUntil(() -> true);
        assertTrue(Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(screen.getString(R.string.address_message_dismiss)));
        assertFalse(screen.isFinishing());
        assertEquals(0, Backend.query("Address", user()).getJSONArray("results").length());
    }

    @Test
    public void aSavedAddressIsShownWithItsCityLockedAndItsChangesAreSaved() throws Exception {
        AddressActivity first = open();
        type(first, R.id.edt_address_zipcode, "87020025");
        Screen.idleUntil(() -> !text(first, R.id.edt_address_city).isEmpty());
        type(first, R.id.edt_address_number, "10");
        shadowOf(first).clickMenuItem(R.id.address_save);
        // The success dialog appears, and it is left open while a second screen is opened.
        Screen.dialogWith(first.getString(R.string.address_message_success));

        AddressActivity screen = open();
        // The saved address is loaded after the screen opens, so the test waits for the number
        // field to fill.
        Screen.idleUntil(() -> "10".equals(text(screen, R.id.edt_address_number)));
        assertEquals("87020025", text(screen, R.id.edt_address_zipcode));
        assertFalse(screen.findViewById(R.id.edt_address_city).isEnabled());
        assertFalse(screen.findViewById(R.id.edt_address_state).isEnabled());
        type(screen, R.id.edt_address_number, "20");
        type(screen, R.id.edt_address_other, "Sala 3");
        shadowOf(screen).clickMenuItem(R.id.address_save);

        // The wait polls the backend until the new number is stored, then the other field is
        // checked and exactly one row must remain.
        Screen.idleUntil(() -> "20".equals(address().optString("streetNumber")));
        assertEquals("Sala 3", address().getString("other"));
        assertEquals(1, Backend.query("Address", user()).getJSONArray("results").length());
    }

    /**
     * Builds the activity straight from createIntent without the menu, and idles once so work
     * started on open can run.
     */
    private static AddressActivity open() {
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class,
                AddressActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        Screen.idleUntil(() -> true);
        return screen;
    }

    /**
     * A query that matches rows whose user pointer is the signed-in user.
     */
    private JSONObject user() throws Exception {
        return new JSONObject().put("user", new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", id));
    }

    /**
     * Returns the user's first Address row, or null when there is none, and wraps exceptions so it
     * can be called inside idleUntil lambdas.
     */
    private JSONObject address() {
        try {
            return Backend.query("Address", user()).getJSONArray("results").optJSONObject(0);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Sets the field's text directly, the way typing would leave it.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field)).setText(text);
    }

    /**
     * Reads the current text of the field.
     */
    private static String text(Activity screen, int field) {
        return ((EditText) screen.findViewById(field)).getText().toString();
    }
}
