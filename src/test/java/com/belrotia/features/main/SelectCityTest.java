/*
 * Robolectric test of choosing a city by hand when the start location has no city served. It opens
 * the main screen at fixed coordinates, opens the city dialog from the map search bar, checks the
 * toast and the chosen city, and waits for the vacancy search to list results. It then goes back,
 * picks a sector city from the toolbar menu, and checks that both spot search bars are hidden.
 * Last, it closes the screen and checks that setting another city no longer changes the kept
 * views.
 */
package com.belrotia.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotia.R;
import com.belrotia.features.map.LocationHelper;
import com.belrotia.features.search.SearchVacanciesFragment;
import com.belrotia.models.City;
import com.belrotia.testing.MainScreen;
import com.belrotia.testing.Screen;
import com.parse.ParseObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {

    @Test
    public void whereNoCityIsServedTheSearchAsksForOneAndTheUserChoosesItByHand() throws Exception {
        // Declared outside the try so the views can still be checked after the screen is closed.
        View mapSearch;
        View controlsSearch;
        // São Paulo: no city served within reach
        try (MainScreen main = MainScreen.open(-23.5505, -46.6333)) {
            // Waiting for zoom 15 ties the null-city check to a map that has finished moving to
            // the start point.
            main.waitFor(() -> main.map.getCameraPosition().zoom == 15);
            assertNull(LocationHelper.getInstance().getCity());

            // With no city set, tapping the search bar opens the city dialog instead of searching.
            main.activity.findViewById(R.id.txt_map_searchbar).performClick();
            choose(main, "Maringá");
            assertEquals(main.activity.getString(R.string.map_message_select_city_to_search), ShadowToast.getTextOfLatestToast());
            assertEquals("CityMGA001", LocationHelper.getInstance().getCity().getObjectId());
            Fragment search = main.activity.getSupportFragmentManager().findFragmentById(R.id.container);
            assertTrue(search instanceof SearchVacanciesFragment);
            RecyclerView list = search.requireView().findViewById(R.id.vacancies);
            // Results load asynchronously, so the test polls until more than three vacancies are
            // present.
            main.waitFor(() -> list.getAdapter().getItemCount() > 3);

            main.activity.getOnBackPressedDispatcher().onBackPressed();
            // An empty back stack shows the search fragment is gone before the city menu is used.
            main.waitFor(() -> main.activity.getSupportFragmentManager().getBackStackEntryCount() == 0);
            ((Toolbar) main.activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.mn_city, 0);
            choose(main, "Juiz de Fora");
            assertEquals("CityJDF001", LocationHelper.getInstance().getCity().getObjectId());
            // A city with sectors parks by sector, not by spot: the map hides its spot search.
            mapSearch = main.activity.findViewById(R.id.txt_map_searchbar);
            controlsSearch = main.activity.findViewById(R.id.txt_parkingcontrols_searchbar);
            assertEquals(View.GONE, mapSearch.getVisibility());
            assertEquals(View.GONE, controlsSearch.getVisibility());
        }
        // A closed screen no longer follows the city.
        City maringa = ParseObject.createWithoutData(City.class, "CityMGA001");
        maringa.setName("Maringá");
        maringa.setHasSector(false);
        LocationHelper.getInstance().setCity(maringa);
        assertEquals(View.GONE, mapSearch.getVisibility());
        assertEquals(View.GONE, controlsSearch.getVisibility());
    }

    /**
     * Waits for the city dialog, taps the row whose text equals the given name, and waits for the
     * dialog to close.
     */
    private static void choose(MainScreen main, String city) {
        String title = main.activity.getString(R.string.map_message_select_city);
        // Matching on the title prefix keeps a different AlertDialog that happens to be showing
        // from being used.
        main.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && Screen.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith(title));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView cities = dialog.getListView();
        // The loop does not stop at a match, so duplicate names would each be clicked. A name that
        // matches no row leaves the dialog open, and the final wait then decides the outcome.
        for (int i = 0; i < cities.getCount(); i++) {
            if (city.equals(cities.getItemAtPosition(i).toString())) {
                cities.performItemClick(null, i, i);
            }
        }
        main.waitFor(() -> !dialog.isShowing());
    }
}
