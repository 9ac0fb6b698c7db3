/*
 * Exercises the history screen opened from the main menu. It checks a finished session shown
 * collapsed and then expanded with its charges and refund, an earlier year picked in the month and
 * year dialog showing the empty state, and a remote-config toggle that blocks the screen behind a
 * dialog. logInAndPark creates a user with credits and saves one parking record three times:
 * started for an hour, extended by half an hour, then finished. The backend records are what the
 * history rows and charges are checked against. pickerOf walks the dialog's view tree to reach the
 * custom picker.
 */
package com.belrotia.features.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.belrotia.R;
import com.belrotia.features.main.MainActivity;
import com.belrotia.models.Parking;
import com.belrotia.models.User;
import com.belrotia.models.Vacancy;
import com.belrotia.presentation.util.LocalizedFormatter;
import com.belrotia.testing.Backend;
import com.belrotia.testing.MainMenu;
import com.belrotia.testing.Screen;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Date;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {

    @Test
    public void aFinishedSessionShowsWithItsPaymentsAndRefundWhenOpened() throws Exception {
        logInAndPark();
        MainActivity main = MainMenu.tap("Histórico");

        // Rows load asynchronously, so the test waits for the first one before reading texts.
        Screen.idleUntil(() -> main.findViewById(R.id.row) != null);
        String closed = Screen.texts(main.findViewById(R.id.history));
        assertTrue(closed.contains("Av. Brasil, 3500") && closed.contains("HIS1A23 - Onix"));
        // While collapsed, the row shows address and vehicle but none of the per-charge lines.
        assertFalse(closed.contains(main.getString(R.string.credits_label_parking)));

        main.findViewById(R.id.row).performClick();
        // The condition is already true, so this only lets pending work run once after the click.
        Screen.idleUntil(() -> true);
        String opened = Screen.texts(main.findViewById(R.id.history));
        LocalizedFormatter money = LocalizedFormatter.getInstance();
        assertTrue(opened, opened.contains(main.getString(R.string.history_label_credits)));
        // Label and amount must sit on adjacent lines; the hour costs 2.5, and the extra half hour
        // costs 1.25, half of that.
        assertTrue(opened, opened.contains(main.getString(R.string.credits_label_parking) + "\n" + money.formatCurrency(-2.5f)));
        assertTrue(opened, opened.contains(main.getString(R.string.credits_label_parking) + "\n" + money.formatCurrency(-1.25f)));
        assertTrue(opened, opened.contains(main.getString(R.string.credits_label_refund)));
        assertEquals(main.getString(R.string.history_title), main.getTitle().toString());

        // After going back, the title, hidden subtitle and missing up arrow show that leaving
        // history restores the main toolbar.
        main.getOnBackPressedDispatcher().onBackPressed();
        Screen.idleUntil(() -> main.getSupportFragmentManager().getBackStackEntryCount() == 0);
        assertEquals(main.getString(R.string.app_name), main.getTitle().toString());
        assertFalse(main.findViewById(R.id.subtitle).isShown());
        // Masks out the home-as-up bit; zero means the up arrow is off.
        assertEquals(0, main.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
    }

    @Test
    public void anotherMonthPickedWithTheCalendarShowsItsEmptyMessage() throws Exception {
        logInAndPark();
        MainActivity main = MainMenu.tap("Histórico");
        Screen.idleUntil(() -> main.findViewById(R.id.row) != null);

        ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.calendar, 0);
        Screen.idleUntil(() -> true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The year is the second child of the month and year picker, so the lookup depends on that
        // child order.
        NumberPicker year = (NumberPicker) ((ViewGroup) pickerOf(dialog.getWindow().getDecorView())).getChildAt(1);
        // Moving one year back selects a period with no parking sessions for this new user.
        year.setValue(year.getValue() - 1);
        Screen.withText(dialog.getWindow().getDecorView(), main.getString(R.string.all_button_ok)).performClick();

        Screen.idleUntil(() -> main.findViewById(R.id.txt_history_empty_parking_title).isShown());
        assertFalse(main.findViewById(R.id.history).isShown());
        // The subtitle must end with the chosen year after a slash.
        assertTrue(((android.widget.TextView) main.findViewById(R.id.subtitle)).getText().toString().endsWith("/" + year.getValue()));
    }

    @Test
    public void theRemoteToggleClosesTheHistoryWithItsMessage() throws Exception {
        Backend.signIn("Maria Teste");
        // Sets the toggle in the private defaults map of the remote config instance, read through
        // reflection, so it is on when the history entry is tapped.
        Map<String, String> remoteValues = ReflectionHelpers.getField(FirebaseRemoteConfig.getInstance(), "defaults");
        remoteValues.put("screen_block_history", "{\"enabled\":true,\"title\":\"Histórico indisponível\",\"message\":\"Volte mais tarde\"}");

        MainActivity main = MainMenu.tap("Histórico");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Screen.texts(dialog.getWindow().getDecorView()).contains("Volte mais tarde"));
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idleUntil(() -> true);
        FragmentManager fragments = main.getSupportFragmentManager();
        // With the block on, no history fragment is added or pushed onto the back stack.
        assertEquals(0, fragments.getBackStackEntryCount());
        assertEquals(null, fragments.findFragmentByTag(HistoryFragment.TAG));
    }

    /** A user with credits who parked an hour at a Maringá spot, added half an hour and left at once (refund). */
    private static void logInAndPark() throws Exception {
        // A fresh CPF per call gives each test its own user.
        String cpf = Backend.newCpf();
        String id = Backend.newUser(cpf, "Maria Teste");
        // Gives the user enough credits to pay for the session from balance.
        Backend.update("_User", id, new JSONObject().put("credits", 10));
        ParseUser.logIn(cpf, "senha123");
        Parking parking = new Parking();
        parking.setUser((User) ParseUser.getCurrentUser());
        parking.setVacancy(ParseObject.createWithoutData(Vacancy.class, "VacMGA0001"));
        parking.setVehiclePlate("HIS1A23");
        parking.setVehicleModel("Onix");
        long now = System.currentTimeMillis();
        parking.setStartedAt(new Date(now));
        // First estimated end: one hour after start.
        parking.setEstimatedEnd(new Date(now + 60 * 60000));
        parking.setStatus(Parking.Status.ACTIVE);
        parking.setOriginPaymentBalance("USER_BALANCE");
        // Each state is saved separately, so the record passes through active, extended and
        // finished in that order.
        parking.save();
        // Extends the end by half an hour, to 90 minutes after start.
        parking.setEstimatedEnd(new Date(now + 90 * 60000));
        parking.save();
        // Finished right after the extension, which the history shows as a refund.
        parking.setStatus(Parking.Status.FINISHED);
        parking.save();
    }

    /**
     * Depth-first search that returns the first MonthAndYearPicker found in the tree, or null if
     * there is none.
     */
    private static View pickerOf(View view) {
        if (view instanceof com.belrotia.shared.widgets.MonthAndYearPicker) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = pickerOf(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
