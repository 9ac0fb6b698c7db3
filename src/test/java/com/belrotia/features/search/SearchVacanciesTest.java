/*
 * Drives the search flow end to end on a Robolectric main screen. The map's search bar opens the
 * search fragment, typed text narrows its list of spots, and tapping the one match returns to the
 * map with the camera on that spot. Starting a parking there then records a Parking row on the
 * test backend. The nested View helper reads the field, the text of each row and the refresh
 * indicator, so each step waits on what the screen shows. parkedAt reads the backend and top reads
 * the fragment container for those waits.
 */
package com.belrotia.features.search;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.belrotia.R;
import com.belrotia.features.map.LocationHelper;
import com.belrotia.features.map.MapFragment;
import com.belrotia.features.map.MapPresenter;
import com.belrotia.shared.widgets.CircularSeekBar;
import com.belrotia.testing.Backend;
import com.belrotia.testing.MainScreen;
import com.belrotia.testing.Screen;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import com.parse.ParseUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SearchVacanciesTest {

    @Test
    public void typingFiltersTheCitySpotsAndTheChosenOneOpensOnTheMap() throws Exception {
        try (MainScreen main = MainScreen.open(-23.4253, -51.9386)) {
            // The search bar is tapped only after LocationHelper reports a city.
            main.waitFor(() -> LocationHelper.getInstance().getCity() != null);
            main.activity.findViewById(R.id.txt_map_searchbar).performClick();
            main.waitFor(() -> top(main) instanceof SearchVacanciesFragment);
            View screen = new View(top(main));

            // More than three rows must be shown first, so the later empty and single-row results
            // come from the typed text and not from a list that is still filling.
            main.waitFor(() -> screen.rows().size() > 3);
            screen.search.setText("zz");
            // "zz" must empty the list. Waiting also for the refresh indicator to stop means the
            // empty list is the filter's answer and not a reload in progress.
            main.waitFor(() -> screen.rows().isEmpty() && !screen.refreshing());
            screen.search.setText("av. t");
            main.waitFor(() -> screen.rows().size() == 1);
            // rows() collects the address text of each row, so the list's toString shows that
            // exactly one row is left.
            assertEquals("[Av. Tiradentes, 900 - Maringá]", screen.rows().toString());

            ((android.view.View) Screen.withText(screen.list, "Av. Tiradentes, 900 - Maringá").getParent()).performClick();
            main.waitFor(() -> top(main) instanceof MapFragment);
            // A one-element array lets the getMapAsync lambda store the map, because a lambda can
            // only capture effectively final locals.
            GoogleMap[] map = new GoogleMap[1];
            ((SupportMapFragment) top(main).getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
            LatLng spot = new LatLng(-23.4199, -51.9402);
            // LatLng.equals compares both coordinates, so this passes only when the camera target
            // is exactly the chosen spot.
            main.waitFor(() -> map[0] != null && spot.equals(map[0].getCameraPosition().target));

            // The map posts the car again once it has looked for its session: the spot stays chosen, and Estacionar parks there.
            MapPresenter pushed = ReflectionHelpers.getField(top(main), "presenter");
            // The presenter is read by reflection. The wait ends once it holds a vehicle and the
            // spot's address is shown on the map screen again.
            main.waitFor(() -> pushed.vehicle != null && main.texts().contains("Av. Tiradentes, 900 - Maringá"));
            // Gives the user 10 credits on the backend, and fetch reloads the local user so the
            // app works with the new value.
            Backend.update("_User", ParseUser.getCurrentUser().getObjectId(), new JSONObject().put("credits", 10));
            ParseUser.getCurrentUser().fetch();
            ((CircularSeekBar) main.activity.findViewById(R.id.current_progress)).setProgress(30);
            // Replaces WorkManager with the test instance before Start is pressed.
            WorkManagerTestInitHelper.initializeTestWorkManager(main.activity);
            main.activity.findViewById(R.id.start).performClick();
            // The confirmation about being far from the spot must appear, and "Sim" accepts it.
            Screen.tap(Screen.dialogWith("Você está longe da vaga Av. Tiradentes, 900").getWindow().getDecorView(), "Sim");
            // parkedAt returns an empty string until a Parking row exists, so this wait keeps
            // polling instead of failing.
            main.waitFor(() -> parkedAt().equals("VacMGA0006"));
        }
    }

    /**
     * Queries Parking rows for the plate and the current user, given in the Parse pointer form,
     * and returns the vacancy id of the first row. Checked exceptions become an AssertionError so
     * the method can be called inside a waitFor lambda.
     */
    private static String parkedAt() {
        try {
            JSONArray parkings = Backend.query("Parking", new JSONObject().put("vehiclePlate", "ABC1D23").put("user", new JSONObject()
                    .put("__type", "Pointer").put("className", "_User").put("objectId", ParseUser.getCurrentUser().getObjectId())))
                    .getJSONArray("results");
            return parkings.length() == 0 ? "" : parkings.getJSONObject(0).getJSONObject("vacancy").getString("objectId");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the fragment that currently occupies R.id.container.
     */
    static Fragment top(MainScreen main) {
        return main.activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** What the search screen shows: its field and the rows of its list. */
    static final class View {
        final EditText search;
        final RecyclerView list;
        private final Fragment fragment;

        /**
         * Looks up the field and the list once. requireView throws if the fragment has no view
         * yet.
         */
        View(Fragment fragment) {
            this.fragment = fragment;
            search = fragment.requireView().findViewById(R.id.search);
            list = fragment.requireView().findViewById(R.id.vacancies);
        }

        /**
         * Reads only the children the RecyclerView has attached, which are the laid-out rows and
         * not every adapter item.
         */
        java.util.List<String> rows() {
            java.util.List<String> rows = new java.util.ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                rows.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.address)).getText().toString());
            }
            return rows;
        }

        /**
         * Reports whether the SwipeRefreshLayout is still refreshing.
         */
        boolean refreshing() {
            return ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) fragment.requireView().findViewById(R.id.refresh)).isRefreshing();
        }
    }
}
