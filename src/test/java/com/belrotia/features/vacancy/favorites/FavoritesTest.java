/*
 * Takes a favourite through the app. The star on the single search result opens
 * AddToFavoritesDialog, which refuses to save without a name and then stores the name under the
 * spot's id in the user's vacancyFavorites on the backend. The star in the parking controls,
 * opened from the map marker, lists the favourites in ListFavoritesDialog. Removing one there
 * needs a confirmation and leaves the stored map empty. "Add another" goes back to search with the
 * car chosen on the map. Helpers wait for the latest dialog of a type, click buttons by their
 * label and read the stored favourites.
 */
package com.belrotia.features.vacancy.favorites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotia.R;
import com.belrotia.features.map.LocationHelper;
import com.belrotia.features.parking.ParkingControlsFragment;
import com.belrotia.features.search.SearchVacanciesFragment;
import com.belrotia.models.Vehicle;
import com.belrotia.testing.Backend;
import com.belrotia.testing.MainScreen;
import com.belrotia.testing.Screen;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Test
    public void aSpotIsAddedUnderANameListedAndRemovedFromTheUsersFavorites() throws Exception {
        try (MainScreen main = MainScreen.open(-23.4253, -51.9386)) {
            main.waitFor(() -> LocationHelper.getInstance().getCity() != null);
            main.activity.findViewById(R.id.txt_map_searchbar).performClick();
            main.waitFor(() -> top(main) instanceof SearchVacanciesFragment);
            ((EditText) top(main).requireView().findViewById(R.id.search)).setText("av. t");
            RecyclerView list = top(main).requireView().findViewById(R.id.vacancies);
            // A single child means the filter has narrowed the list to the one spot.
            main.waitFor(() -> list.getChildCount() == 1);

            list.getChildAt(0).findViewById(R.id.favorite).performClick();
            // The dialog's texts must begin with the spot's street line.
            Dialog add = showing(main, AddToFavoritesDialog.class);
            assertTrue(Screen.texts(add.getWindow().getDecorView()).startsWith("Av. Tiradentes, 900\n"));
            click(add, main.activity.getString(R.string.all_button_save));
            // The first save runs with the name still empty, so the dialog must stay open.
            assertTrue("an unnamed favourite is refused", add.isShowing());
            ((EditText) add.findViewById(R.id.name)).setText("Trabalho");
            click(add, main.activity.getString(R.string.all_button_save));
            main.waitFor(() -> !add.isShowing());
            assertEquals(main.activity.getString(R.string.favorites_message_saved), ShadowToast.getTextOfLatestToast());
            // The stored map holds one entry: the spot's id as the key and the typed name as the
            // value.
            assertEquals("{\"VacMGA0006\":\"Trabalho\"}", favorites());

            // Tapped on the map, the spot opens in the parking controls, whose star lists the favourites.
            main.activity.getOnBackPressedDispatcher().onBackPressed();
            // After going back, the wait runs until the map has a marker with that title, and then
            // the marker is clicked.
            main.waitFor(() -> main.marker("Av. Tiradentes, 900") != null);
            main.map.performMarkerClick(main.marker("Av. Tiradentes, 900"));
            // The controls fragment is found by its TAG and not through the container.
            ParkingControlsFragment controls = (ParkingControlsFragment) main.activity.getSupportFragmentManager()
                    .findFragmentByTag(ParkingControlsFragment.TAG);
            // The controls' view is used only after the spot's full address appears.
            main.waitFor(() -> main.texts().contains("Av. Tiradentes, 900 - Maringá"));
            controls.requireView().findViewById(R.id.icd_vacancy).findViewById(R.id.favorite).performClick();
            Dialog favorites = showing(main, ListFavoritesDialog.class);
            assertTrue(Screen.texts(favorites.getWindow().getDecorView()).contains("Trabalho"));

            // Remove opens a VagoDialog that asks for confirmation, and Yes confirms it.
            click(favorites, main.activity.getString(R.string.all_button_remove));
            click(showing(main, com.belrotia.features.shared.VagoDialog.class), main.activity.getString(R.string.all_button_yes));
            String empty = main.activity.getString(R.string.favorites_label_empty);
            // The same list dialog stays open and switches to its empty label.
            main.waitFor(() -> Screen.texts(favorites.getWindow().getDecorView()).contains(empty));
            assertEquals(main.activity.getString(R.string.favorites_message_removed_success), ShadowToast.getTextOfLatestToast());
            // The field is kept as an empty object after the last removal, which is what
            // favorites() reads here.
            assertEquals("{}", favorites());

            // Adding another searches the spots for the car chosen on the map.
            click(favorites, main.activity.getString(R.string.favorites_button_add_another));
            main.waitFor(() -> top(main) instanceof SearchVacanciesFragment);
            // The search fragment receives the map's vehicle as a serialized "vehicle" argument.
            assertEquals("ABC1D23", ((Vehicle) top(main).requireArguments().getSerializable("vehicle")).getPlate());
        }
    }

    private static Fragment top(MainScreen main) {
        return main.activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * The type check and the showing check happen in one wait, so an earlier dialog that is still
     * the latest cannot satisfy it.
     */
    private static Dialog showing(MainScreen main, Class<? extends Dialog> type) {
        main.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Finds the button by its label inside the dialog's decor view and clicks it. It then idles
     * once, with a condition that is always true, so posted work runs.
     */
    private static void click(Dialog dialog, String button) {
        View view = Screen.withText(dialog.getWindow().getDecorView(), button);
        view.performClick();
        Screen.idleUntil(() -> true);
    }

    /**
     * Reads the current user's row from the backend and returns its vacancyFavorites map as JSON
     * text.
     */
    private static String favorites() throws Exception {
        return Backend.query("_User", new JSONObject().put("objectId", ParseUser.getCurrentUser().getObjectId()))
                .getJSONArray("results").getJSONObject(0).optJSONObject("vacancyFavorites").toString();
    }
}
