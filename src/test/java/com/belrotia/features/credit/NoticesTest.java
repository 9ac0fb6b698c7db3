/*
 * Drives the parking notices screen end to end against the test backend. Each test seeds the
 * plate's user, creates one notice with issue, opens the notifications screen from the menu, opens
 * that notice's detail and pays it: once by Pix and once with a saved card. The test checks that
 * the last charge targets the created notice. It then marks the charge paid through the backend
 * function and confirms the notice shows as paid. The notice must exist before the screen opens,
 * and detail looks up the detail fragment by tag on every call so it always reflects the fragment
 * attached at that moment.
 */
package com.belrotia.features.credit;

import static com.belrotia.features.credit.Credits.shows;
import static com.belrotia.features.credit.Credits.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belrotia.R;
import com.belrotia.features.main.MainActivity;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.testing.Backend;
import com.belrotia.testing.Screen;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Parking notices: seeded plate ABC1D23 also has older notices, issued before the test user registered it. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

    @Test
    public void theNoticesOfTheUsersPlateOpenFromTheMenuAndOneIsPaidByPix() throws Exception {
        Credits.user("ABC1D23", true);
        String notice = issue("Rua das Flores, 10");
        MainActivity main = Credits.fromMenu(R.string.menu_label_notifications);

        Credits.waitFor(() -> shows(main, "Rua das Flores, 10"));
        // Opening from this menu entry must leave the pager on page index 2.
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        // Exactly one row is expected, so the older notices on the same plate are not among those
        // listed.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.notifications)).getAdapter().getItemCount());
        tap(main, "Rua das Flores, 10");
        Credits.waitFor(() -> shows(main, main.getString(R.string.notifications_label_issued)));
        // The pay button lives in the detail fragment's view, so it is reached through detail
        // rather than found by text.
        detail(main).findViewById(R.id.pay).performClick();
        tap(main, main.getString(R.string.payment_methods_label_pix));

        Credits.waitFor(() -> shows(main, main.getString(R.string.pix_payment_label_payment_instruction_notification)));
        JSONObject charge = Credits.lastCharge();
        assertEquals(notice, charge.getString("target"));
        // The notice was created with value 15, and the charge carries 1500, so the charge amount
        // is a hundredfold of the notice value.
        assertEquals(1500, charge.getInt("amount"));
        // The Pix code string itself must appear as text on screen, not only as an image.
        assertTrue(shows(main, charge.getString("qrCode")));
        // Settles the charge on the backend while the Pix screen is still open, so the next steps
        // see a paid notice.
        Backend.function("test|charge|pay", new JSONObject().put("charge_id", charge.getString("objectId")));

        // The code runs out while the screen stays open; the notice shows paid once the user is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        ((VagoDialog) Screen.dialogWith(main.getString(R.string.pix_payment_message_code_expired_warning_notification)))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Credits.waitFor(() -> shows(main, main.getString(R.string.notifications_label_paid)));
        // Once the notice is paid, the pay button is hidden rather than disabled.
        assertEquals(View.GONE, detail(main).findViewById(R.id.pay).getVisibility());
    }

    @Test
    public void aNoticeIsPaidWithASavedCard() throws Exception {
        Credits.user("ABC1D23", true);
        // Keeps the returned card id so the charge's card pointer can be compared with it.
        String card = Credits.registerCard("4111111111111111");
        String notice = issue("Rua do Sol, 20");
        MainActivity main = Credits.fromMenu(R.string.menu_label_notifications);
        tap(main, "Rua do Sol, 20");
        Credits.waitFor(() -> detail(main) != null);
        detail(main).findViewById(R.id.pay).performClick();
        tap(main, main.getString(R.string.payment_methods_label_credit_card));
        // The saved card is shown masked with only its last four digits, 1111 from
        // 4111111111111111.
        Credits.waitFor(() -> shows(main, "•••• 1111"));
        // The confirm button is found through the confirmation fragment's tag because the detail
        // screen has its own button with the same id.
        main.getSupportFragmentManager().findFragmentByTag("NotificationPaymentConfirmation").requireView()
                .findViewById(R.id.pay).performClick();

        Screen.dialogWith(main.getString(R.string.payment_message_success));
        JSONObject charge = Credits.lastCharge();
        assertEquals(notice, charge.getString("target"));
        assertEquals(card, charge.getJSONObject("card").getString("objectId"));
        // Right after paying by card, the charge is still WAITING; it changes only when the
        // backend function below settles it.
        assertEquals("WAITING", charge.getString("status"));
        Backend.function("test|charge|pay", new JSONObject().put("charge_id", charge.getString("objectId")));
        // Reads the notice record straight from the backend to prove that settling the charge also
        // marked the notice PAID.
        assertEquals("PAID", Backend.query("ParkingNotification", new JSONObject().put("objectId", notice))
                .getJSONArray("results").getJSONObject(0).getString("status"));

        // Going back and reopening the notice checks that the detail reloads the paid state
        // instead of keeping the old one.
        main.getOnBackPressedDispatcher().onBackPressed();
        tap(main, "Rua do Sol, 20");
        Credits.waitFor(() -> shows(main, main.getString(R.string.notifications_label_paid)));
    }

    /**
     * Returns null while the detail fragment is not attached, which lets waitFor poll on it
     * without failing.
     */
    private static View detail(MainActivity main) {
        androidx.fragment.app.Fragment detail = main.getSupportFragmentManager().findFragmentByTag("NotificationDetail");
        return detail == null ? null : detail.getView();
    }

    /** A notice the wardens' system issues for the plate after the user registered it. */
    private static String issue(String address) throws Exception {
        // Template for backend pointers; each use copies it through toString so vacancy and city
        // get separate objects, since putting into the shared one would leave both with the last
        // class and id.
        JSONObject pointer = new JSONObject().put("__type", "Pointer");
        // The returned id is what the charge's target and the status query are checked against.
        return Backend.create("ParkingNotification", new JSONObject().put("vehiclePlate", "ABC1D23").put("status", "NOTIFIED")
                .put("paid", false).put("type", "Aviso de irregularidade").put("reason", "Permanência sem ativação de crédito")
                .put("value", 15).put("alias", "T01").put("address", address)
                .put("vacancy", new JSONObject(pointer.toString()).put("className", "Vacancies").put("objectId", "VacMGA0001"))
                .put("city", new JSONObject(pointer.toString()).put("className", "City").put("objectId", "CityMGA001"))
                .put("dateNotificationA", new JSONObject().put("__type", "Date").put("iso", "2026-01-05T12:00:00.000Z")));
    }
}
