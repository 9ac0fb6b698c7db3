/*
 * Exercises the vehicle list against the test backend. Before each test a user signs in and owns
 * one car. The list is then loaded, a vehicle is added through the editor dialog, and one is
 * removed after confirmation. The vehicle() helper reads server rows by plate and owner to show
 * that removal only marks a row with deletedAt, and that an active parking blocks removal.
 */
package com.belrotia.presentation.myvehicles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotia.R;
import com.belrotia.models.Vehicle;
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
public class MyVehiclesTest {

    private String id;
    /**
     * Built from a fixed prefix and the first four cpf digits, seven characters long, so each
     * run's user gets its own plate.
     */
    private String plate;

    @Before
    public void logIn() throws Exception {
        id = Backend.signIn("Maria Teste");
        String cpf = ParseUser.getCurrentUser().getUsername();
        plate = "VEI" + cpf.substring(0, 4);
        Backend.car(plate, "Onix");
    }

    @Test
    public void vehiclesAreListedAddedAndRemoved() throws Exception {
        MyVehiclesActivity screen = MainMenu.row(MainMenu.account(), "Meus veículos", MyVehiclesActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview_activity_vehiclelist);
        // Rows load asynchronously, so waiting for the count avoids reading an empty list.
        Screen.idleUntil(() -> list.getChildCount() == 1);
        // Screen.texts gives every text in the view, each followed by a newline, so one row reads
        // model then plate.
        assertEquals("Onix\n" + plate + "\n", Screen.texts(list));

        screen.findViewById(R.id.button_activity_add).performClick();
        Screen.idleUntil(() -> true);
        Dialog editor = ShadowDialog.getLatestDialog();
        ((Spinner) editor.findViewById(R.id.type)).setSelection(1);
        ((EditText) editor.findViewById(R.id.model)).setText("Fusca");
        ((EditText) editor.findViewById(R.id.plate)).setText("new1a23");
        Screen.withText(editor.getWindow().getDecorView(), screen.getString(R.string.all_button_save)).performClick();
        Screen.idleUntil(() -> list.getChildCount() == 2);
        assertFalse(editor.isShowing());
        // The plate was typed in lowercase, and the list shows it upper-cased.
        assertEquals("Onix\n" + plate + "\nFusca\nNEW1A23\n", Screen.texts(list));

        // Row 0 is the car from set-up, as the first listing showed.
        list.getChildAt(0).findViewById(R.id.imagembutton_item_delete).performClick();
        Dialog question = Screen.dialogWith(screen.getString(R.string.menu_message_delete_vehicle_message));
        Screen.withText(question.getWindow().getDecorView(), screen.getString(R.string.all_button_yes)).performClick();
        Screen.idleUntil(() -> list.getChildCount() == 1);
        assertEquals(screen.getString(R.string.menu_message_delete_vehicle_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Fusca\nNEW1A23\n", Screen.texts(list));
        // Removal keeps the row and sets deletedAt. vehicle() still finds that row because its
        // query does not filter on deletedAt.
        assertTrue(vehicle(plate).has("deletedAt"));
        assertFalse(vehicle("NEW1A23").has("deletedAt"));
    }

    @Test
    public void aParkedVehicleIsNotRemoved() throws Exception {
        // An active parking on the set-up plate, pointing at this user.
        Backend.create("Parking", new JSONObject().put("status", "ACTIVE").put("vehiclePlate", plate)
                .put("user", new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", id)));
        MyVehiclesActivity screen = Robolectric.buildActivity(MyVehiclesActivity.class,
                MyVehiclesActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview_activity_vehiclelist);
        Screen.idleUntil(() -> list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.imagembutton_item_delete).performClick();

        // Deleting asks the user to finish the parking instead, and the row stays both on screen
        // and on the server.
        Screen.dialogWith(screen.getString(R.string.myvehicles_message_finish_parking));
        assertEquals(1, list.getChildCount());
        assertFalse(vehicle(plate).has("deletedAt"));
    }

    private JSONObject vehicle(String plate) throws Exception {
        // First row matching both the plate and the owner pointer; throws if there is none.
        return Backend.query("Vehicle", new JSONObject().put("plate", plate).put("user", new JSONObject()
                .put("__type", "Pointer").put("className", "_User").put("objectId", id))).getJSONArray("results").getJSONObject(0);
    }
}
