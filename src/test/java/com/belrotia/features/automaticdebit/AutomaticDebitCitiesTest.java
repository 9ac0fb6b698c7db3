/*
 * Tests the automatic-debit city list of a signed-in user against the test backend. The first test
 * runs the whole cycle from the account menu: the empty label, adding Maringá with a confirm
 * dialog, the help page, and deleting the city again. After each change it checks the user's
 * automaticDebitCities array on the backend. The second test stores every city on the user first
 * and expects the add button to answer with a toast instead of a list. Both tests use the objectId
 * that signIn returns for their backend reads and writes.
 */
package com.belrotia.features.automaticdebit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belrotia.R;
import com.belrotia.features.automaticdebit.myautomaticdebitcities.MyAutomaticDebitCitiesActivity;
import com.belrotia.testing.Backend;
import com.belrotia.testing.MainMenu;
import com.belrotia.testing.Screen;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AutomaticDebitCitiesTest {

    /**
     * The signed-in user's objectId, set by logIn before each test.
     */
    private String id;

    @Before
    public void logIn() throws Exception {
        id = Backend.signIn("Maria Teste");
    }

    @Test
    public void citiesAreAddedListedAndRemovedAndTheHelpExplainsThem() throws Exception {
        MyAutomaticDebitCitiesActivity screen = MainMenu.row(MainMenu.account(), "Débito automático",
                MyAutomaticDebitCitiesActivity.class);
        String empty = screen.getString(R.string.automatic_debit_parking_label_empty_list);
        // The empty label is looked for under the content view, so it is found wherever it is
        // drawn in the screen.
        Screen.idleUntil(() -> Screen.texts(screen.findViewById(android.R.id.content)).contains(empty));

        screen.findViewById(R.id.btn_myautomaticdebit_addcity).performClick();
        Screen.idleUntil(() -> screen.findViewById(R.id.recyclerview_available_cities) != null);
        RecyclerView available = screen.findViewById(R.id.recyclerview_available_cities);
        // The expected string holds each text followed by a newline, so the available list must
        // hold exactly these two cities in this order.
        assertEquals("Juiz de Fora\nMaringá\n", Screen.texts(available));
        Screen.withText(available, "Maringá").performClick();
        screen.findViewById(R.id.btn_save_data).performClick();
        Dialog confirm = Screen.dialogWith(screen.getString(R.string.add_automatic_debit_city_message_confirm_warning));
        Screen.withText(confirm.getWindow().getDecorView(), screen.getString(R.string.all_button_yes)).performClick();

        RecyclerView enabled = screen.findViewById(R.id.recyclerview_myautomaticdebit_citiesenabled);
        // Both conditions are needed: the new city is bound in the enabled list, and the add panel
        // has closed.
        Screen.idleUntil(() -> enabled.getChildCount() == 1 && screen.findViewById(R.id.recyclerview_available_cities) == null);
        assertEquals("Maringá\n", Screen.texts(enabled));
        // Comparing as JSON text checks both that the city is stored by its code and that it is
        // the only entry.
        assertEquals(new JSONArray().put("CityMGA001").toString(), cities().toString());

        shadowOf(screen).clickMenuItem(R.id.item_menu_help);
        Screen.idleUntil(() -> Screen.withText(screen.getWindow().getDecorView(),
                screen.getString(R.string.automatic_debit_info_label_description)) != null);
        // The back press is expected to pop the help from the fragment back stack; the wait makes
        // sure it is gone before the delete row is touched.
        screen.getOnBackPressedDispatcher().onBackPressed();
        Screen.idleUntil(() -> screen.getSupportFragmentManager().getBackStackEntryCount() == 0);

        ((ViewGroup) enabled.getChildAt(0)).getChildAt(1).performClick();
        Dialog question = Screen.dialogWith(screen.getString(R.string.automatic_debit_parking_message_delete_city_warning));
        Screen.withText(question.getWindow().getDecorView(), screen.getString(R.string.all_button_yes)).performClick();
        // The adapter reaching zero items means the deletion reached the list, not only that a row
        // was detached.
        Screen.idleUntil(() -> enabled.getAdapter().getItemCount() == 0);
        assertTrue(Screen.texts(screen.findViewById(android.R.id.content)).contains(empty));
        // cities() uses optJSONArray, which gives null when the field is absent, so the field is
        // expected to remain as an empty array.
        assertEquals(0, cities().length());
    }

    @Test
    public void withEveryCityAddedThereIsNothingMoreToAdd() throws Exception {
        // Both cities are written to the user on the backend before the screen opens, leaving none
        // to add.
        Backend.update("_User", id, new JSONObject().put("automaticDebitCities", new JSONArray().put("CityMGA001").put("CityJDF001")));
        MyAutomaticDebitCitiesActivity screen = Robolectric.buildActivity(MyAutomaticDebitCitiesActivity.class,
                MyAutomaticDebitCitiesActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView enabled = screen.findViewById(R.id.recyclerview_myautomaticdebit_citiesenabled);
        // Two bound rows show that the saved cities were loaded before add is pressed.
        Screen.idleUntil(() -> enabled.getChildCount() == 2);

        screen.findViewById(R.id.btn_myautomaticdebit_addcity).performClick();

        String none = screen.getString(R.string.automatic_debit_parking_message_no_more_cities_to_be_added);
        Screen.idleUntil(() -> none.equals(ShadowToast.getTextOfLatestToast()));
        // No available-cities list may open when the toast is shown.
        assertNull(screen.findViewById(R.id.recyclerview_available_cities));
    }

    private JSONArray cities() throws Exception {
        return Backend.query("_User", new JSONObject().put("objectId", id)).getJSONArray("results").getJSONObject(0)
                .optJSONArray("automaticDebitCities");
    }
}
