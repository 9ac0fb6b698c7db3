package com.belrotia.features.map;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.fragment.app.Fragment;

import com.belrotia.R;
import com.belrotia.features.main.MainActivity;
import com.belrotia.models.User;
import com.belrotia.models.Vehicle;
import com.belrotia.testing.Backend;
import com.belrotia.testing.Screen;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.parse.ParseUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MapTest {

    @Test
    public void explore() throws Exception {
        String cpf = Backend.newCpf();
        Backend.newUser(cpf, "Maria Teste");
        ParseUser.logIn(cpf, "senha123");
        Vehicle vehicle = new Vehicle();
        vehicle.setUser((User) ParseUser.getCurrentUser());
        vehicle.setPlate("ABC1D23");
        vehicle.setModel("Onix");
        vehicle.setType("car");
        vehicle.save();

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(-23.4253);
        here.setLongitude(-51.9386);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);

        com.belrotia.shared.Preferences.put(com.belrotia.shared.Preferences.TUTORIAL_SHOWN, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment map = main.getSupportFragmentManager().findFragmentByTag(MapFragment.TAG);
        GoogleMap[] google = new GoogleMap[1];
        ((SupportMapFragment) map.getChildFragmentManager().findFragmentById(R.id.map)).getMapAsync(g -> google[0] = g);
        Screen.idleUntil(() -> google[0] != null && google[0].getMarkers().size() > 3);
        Thread.sleep(2000);
        Screen.idleUntil(() -> true);
        for (Marker m : google[0].getMarkers()) System.out.println("MARKER " + m.getTitle() + " " + m.getPosition() + " " + m.getTag());
        System.out.println("TEXTS\n" + Screen.texts(main.getWindow().getDecorView()));
        System.out.println(Screen.png(main, "map-explore"));
        Marker spot = null;
        for (Marker m : google[0].getMarkers()) if ("Av. Brasil, 3500".equals(m.getTitle())) spot = m;
        google[0].performMarkerClick(spot);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        System.out.println("AFTER CLICK\n" + Screen.texts(main.getWindow().getDecorView()));
        System.out.println("INFO " + spot.isInfoWindowShown() + " " + ((android.widget.TextView) google[0].getInfoWindowView(spot)).getText());
        android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        System.out.println("MENU " + menu.size());
        menu.performIdentifierAction(R.id.points_of_sale, 0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        Screen.idleUntil(() -> true);
        Thread.sleep(1500);
        Screen.idleUntil(() -> true);
        for (Marker m : google[0].getMarkers()) System.out.println("MARKER2 " + m.getTitle() + " " + m.getPosition() + " " + m.getTag());
        System.out.println(Screen.png(main, "map-explore2"));
        System.out.println("DIALOG " + org.robolectric.shadows.ShadowDialog.getLatestDialog());
        System.out.println("CITY " + LocationHelper.getInstance().getCity());
    }
}
