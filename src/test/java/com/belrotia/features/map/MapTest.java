/*
 * Checks the map of a served city from end to end. The test first makes a seeded street-meter sale
 * run for about 30 more minutes. It then opens the main screen in Maringá and zooms in so single
 * spot markers replace clusters. It checks which spots, points of sale and meter session text are
 * shown, and that the plate spinner takes touches. Tapping a spot then opens its controls and info
 * window, tapping the info window offers navigation to the spot, and tapping the map closes the
 * controls. The shared `MainScreen` gives the map, the activity and the marker lookup by title.
 */
package com.belrotia.features.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.belrotia.R;
import com.belrotia.testing.Backend;
import com.belrotia.testing.MainScreen;
import com.belrotia.testing.Screen;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Instant;

@RunWith(RobolectricTestRunner.class)
public class MapTest {

    /**
     * The method name lists the behaviours checked, in the order the test goes through them.
     */
    @Test
    public void inMaringaTheMapShowsTheOpenSpotsThePointsOfSaleAndTheMeterSessionAndATappedSpotGoesToTheControls() throws Exception {
        // The seeded street-meter sale of plate ABC1D23 runs for 30 more minutes.
        Backend.update("ParkingMetersSales", "MSaleMGA01", new JSONObject().put("closed", false).put("dateTimeFinish",
                new JSONObject().put("__type", "Date").put("iso", Instant.now().plusSeconds(1830).toString())));
        // The coordinates lie in Maringá, so the location lookup should settle on that city.
        try (MainScreen main = MainScreen.open(-23.4253, -51.9386)) {
            main.waitFor(() -> LocationHelper.getInstance().getCity() != null);
            assertEquals("CityMGA001", LocationHelper.getInstance().getCity().getObjectId());
            // Zoomed in, the spots are apart from each other rather than in clusters.
            main.map.moveCamera(CameraUpdateFactory.newLatLngZoom(main.map.getCameraPosition().target, 18));
            // The markers are looked up by title. All four must show together, because any one of
            // them alone could appear before the others have loaded.
            main.waitFor(() -> main.marker("Av. Brasil, 3500") != null && main.marker("Praça Raposo Tavares - Idoso") != null
                    && main.marker("Rua Santos Dumont, 2100 - Caçamba") != null && main.marker("Av. Tiradentes, 900") != null);
            // These titles belong to places that must not be on the map at this point. Points of
            // sale such as "Banca Catedral" appear only after the toolbar toggle further down.
            for (String left : new String[]{"Rua Joubert de Carvalho, 420", "Av. XV de Novembro, 700",
                    "Rua Néo Alves Martins, 1200", "Padrão", "Banca Catedral"}) {
                // The title is passed as the assertion message, so a failure names the marker that
                // showed up.
                assertNull(left, main.marker(left));
            }
            // The plate list lies clear of the parking controls' search bar: a touch on it opens it.
            Spinner plates = main.activity.findViewById(R.id.vehicle_plate);
            // The touch uses window coordinates, so it goes through the activity's view tree just
            // as a finger would. A view lying over the spinner would catch it first.
            int[] at = new int[2];
            plates.getLocationInWindow(at);
            long now = SystemClock.uptimeMillis();
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                main.activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                        at[0] + plates.getWidth() / 2f, at[1] + plates.getHeight() / 2f, 0));
            }
            // A spinner opens its list as a popup window, so the presence of that popup shows the
            // touch reached the spinner.
            main.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
            // The popup is dismissed so it doesn't cover the views the rest of the test reads.
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();

            String texts = main.texts();
            // The `(?s)` flag lets `.*` run across lines. 1830 seconds is 30.5 minutes, and the
            // pattern `[23]\d` accepts 20 to 39, so it holds whether the shown minutes round to 30
            // or have already dropped to 29.
            assertTrue(texts, texts.matches("(?s).*Placa: ABC1D23\nParquímetro nº 101\nTempo restante: [23]\\d min\n.*"));

            ((Toolbar) main.activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.points_of_sale, 0);
            main.waitFor(() -> main.marker("Banca Catedral") != null && main.marker("Papelaria Central") != null);
            // A point of sale marked as closed stays off the map even while points of sale are
            // shown.
            assertNull(main.marker("Lotérica Zona 1 (fechada)"));

            Marker spot = main.marker("Av. Brasil, 3500");
            main.map.performMarkerClick(spot);
            // The controls title joins the spot name and the city name.
            main.waitFor(() -> main.texts().contains("Av. Brasil, 3500 - Maringá"));
            assertTrue(spot.isInfoWindowShown());
            assertEquals("Av. Brasil, 3500", ((TextView) main.map.getInfoWindowView(spot)).getText().toString());
            // "You" is the title of the marker at the user's position.
            assertNotNull(main.marker("You"));

            // A tap on its info window asks before opening the navigation to the spot; a tap on the map leaves it.
            main.map.performInfoWindowClick(spot);
            Screen.tap(Screen.dialogWith(main.activity.getString(R.string.map_message_open_navigation)).getWindow().getDecorView(),
                    main.activity.getString(R.string.all_button_yes));
            // The navigation intent carries the spot's coordinates as a `geo:` URI with six
            // decimals.
            assertEquals("geo:-23.424400,-51.934800", shadowOf(main.activity).getNextStartedActivity().getDataString());
            main.map.performMapClick(new LatLng(-23.43, -51.94));
            // A map tap away from the spot dismisses the spot controls.
            main.waitFor(() -> !main.texts().contains("Av. Brasil, 3500 - Maringá"));
        }
    }
}
