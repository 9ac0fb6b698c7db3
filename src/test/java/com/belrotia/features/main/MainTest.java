/*
 * Launches MainActivity for a freshly created, logged-in user and checks the first screen:
 * toolbar, map and parking controls each in their containers. It also checks that a user whose
 * terms flag is false gets the updated-terms dialog once, that agreeing stores the flag on the
 * backend, and that a second launch shows no dialog beyond loading. logIn writes the flag before
 * logging in, and open builds the activity through setup so it is fully started.
 */
package com.belrotia.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.belrotia.R;
import com.belrotia.features.map.MapFragment;
import com.belrotia.features.parking.ParkingControlsFragment;
import com.belrotia.testing.Backend;
import com.belrotia.testing.Screen;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void theMainScreenShowsTheToolbarTheMapAndTheParkingControls() throws Exception {
        logIn(true);

        MainActivity main = open();

        FragmentManager fragments = main.getSupportFragmentManager();
        // Both fragments attach asynchronously, so the test waits until both tags are present.
        Screen.idleUntil(() -> fragments.findFragmentByTag(MapFragment.TAG) != null
                && fragments.findFragmentByTag(ParkingControlsFragment.TAG) != null);
        // Each fragment's view must be placed in its own container, not just attached.
        assertEquals(main.findViewById(R.id.container), fragments.findFragmentByTag(MapFragment.TAG).getView().getParent());
        assertEquals(main.findViewById(R.id.parking_controls),
                fragments.findFragmentByTag(ParkingControlsFragment.TAG).getView().getParent());
        assertNotNull(main.getSupportActionBar());
        String texts = Screen.texts(main.getWindow().getDecorView());
        // The app name in the toolbar comes first among the screen's texts.
        assertTrue(texts.startsWith(main.getString(R.string.app_name)));
        assertTrue(texts.contains(main.getString(R.string.map_search_hint)));
        assertTrue(texts.contains(main.getString(R.string.menu_label_start)));
    }

    @Test
    public void aUserWhoHasNotAcceptedTheUpdatedTermsAcceptsThemOnce() throws Exception {
        String id = logIn(false);
        Context context = RuntimeEnvironment.getApplication();
        String title = context.getString(R.string.update_terms_title);

        open();
        Dialog dialog = Screen.dialogWith(title);
        Screen.withText(dialog.getWindow().getDecorView(), context.getString(R.string.update_terms_button_agree)).performClick();

        String accepted = context.getString(R.string.update_terms_message_accepted);
        // Waiting on the toast means the acceptance was processed before the dialog and backend
        // state are checked.
        Screen.idleUntil(() -> accepted.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertTrue(Backend.query("_User", new JSONObject().put("objectId", id)).getJSONArray("results")
                .getJSONObject(0).getBoolean("acceptedTermsPolicy"));

        // On the second launch, the only dialog is the loading one; after it hides, no newer
        // dialog appeared, so the terms were not asked again.
        open();
        Dialog loading = ShadowDialog.getLatestDialog();
        Screen.idleUntil(() -> !loading.isShowing());
        assertEquals(loading, ShadowDialog.getLatestDialog());
    }

    private static String logIn(boolean acceptedTerms) throws Exception {
        String cpf = Backend.newCpf();
        String id = Backend.newUser(cpf, "Maria Teste");
        // The flag is written before logging in, so the logged-in user already carries it.
        Backend.update("_User", id, new JSONObject().put("acceptedTermsPolicy", acceptedTerms));
        ParseUser.logIn(cpf, "senha123");
        return id;
    }

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class,
                MainActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
    }
}
