/*
 * Covers the credits area of the main screen against the test backend: the balance and value
 * buttons, the tabs, the remote-config blocks and the vehicle and address checks before buying. It
 * also covers Pix and card purchases with their charges, choosing and deleting saved cards, and
 * the monthly statement. Each test makes a new account with Credits.user, opens the area from the
 * menu and drives it by tapping texts. Payments are completed through the backend's
 * test|charge|pay function, then the screen is left or reopened so the balance reloads. started
 * and startedForResult poll the shadow for a launch of one activity class, since Robolectric
 * records launches without running them.
 */
package com.belrotia.features.credit;

import static com.belrotia.features.credit.Credits.shows;
import static com.belrotia.features.credit.Credits.tap;
import static com.belrotia.testing.Screen.error;
import static com.belrotia.testing.Screen.money;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import com.belrotia.R;
import com.belrotia.customview.CardBrandEditText;
import com.belrotia.features.credit.consult_extract.ExtractConsultFragment;
import com.belrotia.features.main.MainActivity;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.presentation.address.AddressActivity;
import com.belrotia.presentation.newcard.NewCardActivity;
import com.belrotia.presentation.util.LocalizedFormatter;
import com.belrotia.testing.Backend;
import com.belrotia.testing.Screen;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class CreditsTest {

    @Test
    public void theCreditsEntryShowsTheBalanceValuesAndTabsAndABlockedTabSaysWhy() throws Exception {
        Credits.user("CRD1A11", false);
        MainActivity main = Credits.fromMenu(R.string.menu_label_credits);
        // A new account's balance is formatted with money(0), so it starts empty.
        Screen.idleUntil(() -> shows(main, main.getString(R.string.credits_label_balance, money(0))));
        ViewPager pager = main.findViewById(R.id.pager);
        // The six offered values are expected as shown texts with these amounts.
        for (int value : new int[]{20, 25, 30, 40, 50, 60}) {
            assertTrue(shows(main, money(value)));
        }
        tap(main, money(40));
        // After the tap exactly one value button is checked; only bound children are counted.
        Credits.waitFor(() -> checkedValues(main) == 1);

        // The statement and notification actions switch the pager to pages 1 and 2.
        main.findViewById(R.id.extract_action).performClick();
        assertEquals(1, pager.getCurrentItem());
        main.findViewById(R.id.notification_action).performClick();
        assertEquals(2, pager.getCurrentItem());

        // Both blocks go into the defaults map before the next navigation, so the screens read
        // them as enabled.
        Map<String, String> remote = ReflectionHelpers.getField(FirebaseRemoteConfig.getInstance(), "defaults");
        remote.put("screen_block_notification", "{\"enabled\":true,\"title\":\"Notificações\",\"message\":\"Notificações em manutenção.\"}");
        remote.put("screen_block_buy", "{\"enabled\":true,\"title\":\"Compras\",\"message\":\"Compras em manutenção.\"}");
        // After back, going to notifications is met by the block dialog; dismissing it leaves the
        // credit pager on its first page.
        main.getOnBackPressedDispatcher().onBackPressed();
        main.navigateToNotifications();
        ((AlertDialog) Screen.dialogWith("Notificações em manutenção.")).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The pager is looked up inside the view of the fragment tagged "Credit".
        ViewPager shown = main.getSupportFragmentManager().findFragmentByTag("Credit").requireView().findViewById(R.id.pager);
        assertEquals(0, shown.getCurrentItem());
        tap(main, main.getString(R.string.credits_button_buy));
        Screen.dialogWith("Compras em manutenção.");
        // The buy block stops the flow before the payment-methods fragment is added.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("PaymentMethods"));
    }

    @Test
    public void buyingAsksForAVehicleThenForABillingAddress() throws Exception {
        Credits.user(null, false);
        MainActivity main = Credits.fromMenu(R.string.menu_label_credits);
        tap(main, main.getString(R.string.credits_button_buy));

        // Two dialogs come up: the vehicle form, and an alert asking for a vehicle; the alert is
        // confirmed first, then the form is filled, with spinner position 1 picking the second
        // vehicle type.
        Dialog vehicle = Screen.dialogWith(main.getString(R.string.registervehicle_title));
        ((AlertDialog) Screen.dialogWith(main.getString(R.string.credits_message_register_vehicle)))
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((Spinner) vehicle.findViewById(R.id.type)).setSelection(1);
        ((EditText) vehicle.findViewById(R.id.model)).setText("Gol");
        ((EditText) vehicle.findViewById(R.id.plate)).setText("CRD2B22");
        ((VagoDialog) vehicle).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The form closing means the vehicle was accepted.
        Screen.idleUntil(() -> !vehicle.isShowing());

        tap(main, main.getString(R.string.credits_button_buy));
        // With a vehicle but no billing address, buying opens the payment methods and starts
        // AddressActivity.
        Intent address = started(main, AddressActivity.class);
        assertTrue(shows(main, main.getString(R.string.payment_methods_label_pix)));
        // Cancelling the address screen is expected to remove the payment-methods fragment.
        shadowOf(main).receiveResult(address, Activity.RESULT_CANCELED, null);
        Screen.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("PaymentMethods") == null);
    }

    @Test
    public void aPixPurchaseShowsItsCodeAndTheCreditLandsOnceThePixIsPaid() throws Exception {
        Credits.user("CRD3C33", true);
        MainActivity main = Credits.fromMenu(R.string.menu_label_credits);
        tap(main, money(30));
        tap(main, main.getString(R.string.credits_button_buy));
        tap(main, main.getString(R.string.payment_methods_label_pix));
        Screen.idleUntil(() -> main.findViewById(R.id.txt_pix_code) != null);

        String code = ((TextView) main.findViewById(R.id.txt_pix_code)).getText().toString();
        JSONObject charge = Credits.lastCharge();
        assertEquals(code, charge.getString("qrCode"));
        // money(30) on screen is stored as 3000, that is, the amount in cents: 30 × 100.
        assertEquals(3000, charge.getInt("amount"));
        assertEquals("WAITING", charge.getString("status"));
        assertTrue(shows(main, main.getString(R.string.pix_payment_label_amount, money(30))));
        assertTrue(((TextView) main.findViewById(R.id.txt_time_pix_code_expire)).getText().toString()
                .matches(main.getString(R.string.pix_payment_label_code_expiration_time, "0[45]:[0-5]\\d")));
        main.findViewById(R.id.btn_copy_pix_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.pix_payment_message_copied_code), ShadowToast.getTextOfLatestToast());
        // Creating the Pix charge does not change the balance; only payment does.
        assertTrue(shows(main, main.getString(R.string.credits_label_balance, money(0))));

        // The charge is paid on the backend by its code, then leaving the Pix screen asks for
        // confirmation; confirming returns to credits, where the balance shows 30.
        Backend.function("test|charge|pay", new JSONObject().put("qr_code_string", code));
        main.getOnBackPressedDispatcher().onBackPressed();
        ((VagoDialog) Screen.dialogWith(main.getString(R.string.pix_payment_message_leave_warning_app_credit)))
                .getHorizontalButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idleUntil(() -> shows(main, main.getString(R.string.credits_label_balance, money(30))));
        assertNull(main.findViewById(R.id.txt_pix_code));
    }

    @Test
    public void aNewCardIsCheckedByTheFormRegisteredAndPaysForCredits() throws Exception {
        Credits.user("CRD4D44", true);
        MainActivity main = Credits.fromMenu(R.string.menu_label_credits);
        tap(main, money(20));
        tap(main, main.getString(R.string.credits_button_buy));
        tap(main, main.getString(R.string.payment_methods_label_credit_card));
        ShadowActivity.IntentForResult newCard = startedForResult(main, NewCardActivity.class);
        // NewCardActivity is started for a result with request code 10.
        assertEquals(10, newCard.requestCode);

        // The form is built from the recorded intent, since Robolectric did not launch it.
        NewCardActivity form = Robolectric.buildActivity(NewCardActivity.class, newCard.intent).setup().get();
        // First attempt: a number the form rejects, expiry 0120 refused by the date rule, and an
        // empty security code that is expected to show no error.
        fill(form, "5555555555554443", "0120", "");
        ((RadioButton) form.findViewById(R.id.radiobtn_new_card_debit)).setChecked(true);
        tap(form, form.getString(R.string.creditcard_button_use_card));
        assertEquals(form.getString(R.string.creditcard_error_invalid_card_number), error(form, R.id.edt_new_card_card_number));
        assertEquals(form.getString(R.string.custom_rule_error_date_format_invalid), error(form, R.id.edt_new_card_expiration));
        assertNull(error(form, R.id.edt_new_card_secure_code));
        // A refused form stays open.
        assertFalse(form.isFinishing());
        ((RadioButton) form.findViewById(R.id.radiobtn_new_card_credit)).setChecked(true);
        fill(form, "5555555555554444", "1235", "123");
        // The brand is worked out from the number as it is typed.
        assertEquals("MASTERCARD", ((CardBrandEditText) form.findViewById(R.id.edt_new_card_card_number)).getCardFlag());
        tap(form, form.getString(R.string.creditcard_button_use_card));
        Screen.idleUntil(form::isFinishing);
        // The form's result is handed to main by hand, because separately built activities do not
        // pass results to each other.
        shadowOf(main).receiveResult(newCard.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());

        // The chosen card shows as its last four digits behind the mask.
        Screen.idleUntil(() -> shows(main, "•••• 4444"));
        tap(main, main.getString(R.string.all_button_pay));
        Screen.dialogWith(main.getString(R.string.credits_message_purchase_success));
        JSONObject charge = Credits.lastCharge();
        assertEquals("CREDIT_CARD", charge.getString("method"));
        assertEquals(2000, charge.getInt("amount"));
        assertEquals("WAITING", charge.getString("status"));
        // The charge points at a Card whose stored lastDigits matches the number typed.
        assertEquals(lastDigits(charge.getJSONObject("card").getString("objectId")), "4444");
        assertEquals("MASTERCARD", Backend.query("Card", new JSONObject().put("objectId", charge.getJSONObject("card").getString("objectId")))
                .getJSONArray("results").getJSONObject(0).getString("flag"));

        // The card charge is paid by charge_id; leaving and reopening credits reloads the balance
        // to 20.
        Backend.function("test|charge|pay", new JSONObject().put("charge_id", charge.getString("objectId")));
        main.getOnBackPressedDispatcher().onBackPressed();
        main.navigateToCredits();
        Screen.idleUntil(() -> shows(main, main.getString(R.string.credits_label_balance, money(20))));
    }

    @Test
    public void aSavedCardIsChosenOrDeletedAndWithNoneLeftANewOneIsAskedFor() throws Exception {
        Credits.user("CRD5E55", true);
        // Both cards are registered before the screen opens; the first card's objectId is kept to
        // check its deletion.
        String visa = Credits.registerCard("4111111111111111");
        Credits.registerCard("5555555555554444");
        MainActivity main = Credits.fromMenu(R.string.menu_label_credits);
        tap(main, main.getString(R.string.credits_button_buy));
        tap(main, main.getString(R.string.payment_methods_label_credit_card));
        tap(main, main.getString(R.string.creditcard_button_use_another_card));

        Dialog cards = Screen.dialogWith("•••• 1111");
        assertTrue(Screen.texts(cards.getWindow().getDecorView()).contains("•••• 4444"));
        ((View) Screen.withText(cards.getWindow().getDecorView(), "•••• 1111").getParent()).findViewById(R.id.delete).performClick();
        ((VagoDialog) Screen.dialogWith(main.getString(R.string.creditcard_message_delete)))
                .getHorizontalButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Dialog left = Screen.dialogWith("•••• 4444");
        assertFalse(Screen.texts(left.getWindow().getDecorView()).contains("•••• 1111"));
        // Deleting disables the Card on the backend rather than removing it, since the query still
        // finds it with enabled false.
        assertFalse(Backend.query("Card", new JSONObject().put("objectId", visa)).getJSONArray("results")
                .getJSONObject(0).getBoolean("enabled"));

        ((View) Screen.withText(left.getWindow().getDecorView(), "•••• 4444").getParent()).performClick();
        // Tapping the row itself picks the card: the dialog closes and main shows it.
        Screen.idleUntil(() -> !left.isShowing() && shows(main, "•••• 4444"));
        tap(main, main.getString(R.string.creditcard_button_use_another_card));
        Dialog last = Screen.dialogWith("•••• 4444");
        ((View) Screen.withText(last.getWindow().getDecorView(), "•••• 4444").getParent()).findViewById(R.id.delete).performClick();
        ((VagoDialog) Screen.dialogWith(main.getString(R.string.creditcard_message_delete)))
                .getHorizontalButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Deleting the last saved card makes the app ask for a new one with request code 10.
        assertEquals(10, startedForResult(main, NewCardActivity.class).requestCode);
    }

    @Test
    public void theStatementGroupsThePaidTransactionsByMonthNewestFirst() throws Exception {
        Credits.user("CRD6F66", false);
        // The later month holds two paid parking payments, -2.5 and -5, which sum to -7.5, plus a
        // credit that is still waiting for payment and a cashback entry. The earlier month holds
        // one paid credit of 30. The expected statement leaves the unpaid and cashback entries out
        // of both the rows and the totals.
        transaction("2025-10-10", 30, "APP_CREDIT", "PAID", "USER_BALANCE");
        transaction("2025-11-10", -2.5, "PARKING_PAYMENT", "PAID", "USER_BALANCE");
        transaction("2025-11-20", -5, "PARKING_PAYMENT", "PAID", "USER_BALANCE");
        transaction("2025-11-21", 50, "APP_CREDIT", "WAITING_PAYMENT", "USER_BALANCE");
        transaction("2025-11-22", 1.25, "CASHBACK", "PAID", "CASHBACK");
        MainActivity main = Credits.fromMenu(R.string.menu_label_credits);
        main.findViewById(R.id.extract_action).performClick();

        LocalizedFormatter format = LocalizedFormatter.getInstance();
        String november = format.formatStatementSectionDate(day("2025-11-10"));
        String october = format.formatStatementSectionDate(day("2025-10-10"));
        // The statement view is the ExtractConsultFragment among the child fragments of the
        // "Credit" fragment.
        View statement = main.getSupportFragmentManager().findFragmentByTag("Credit").getChildFragmentManager().getFragments()
                .stream().filter(page -> page instanceof ExtractConsultFragment).findFirst().get().requireView();
        // The statement asks for an older page when its last month shows; the answer rebuilds the list.
        Credits.waitFor(() -> Screen.texts(statement).contains(october) && !Credits.loading());
        // Collapsed, the statement shows only each month header with its total, newest month
        // first.
        assertEquals(november + "\n" + money(-7.5f) + "\n" + october + "\n" + money(30) + "\n", Screen.texts(statement));

        tap(main, november);
        String parking = main.getString(R.string.credits_label_parking);
        // Tapping the month header expands it; the rows go newest first, so the payment on the
        // 20th sits above the one on the 10th.
        Credits.waitFor(() -> Screen.texts(statement).contains(money(-2.5f)));
        assertEquals(november + "\n" + money(-7.5f) + "\n" + format.formatStatementShortDate(day("2025-11-20")) + "\n" + parking
                + "\n" + money(-5) + "\n" + format.formatStatementShortDate(day("2025-11-10")) + "\n" + parking + "\n" + money(-2.5f)
                + "\n" + october + "\n" + money(30) + "\n", Screen.texts(statement));
    }

    /**
     * Counts checked ToggleButtons among the bound children of the values list.
     */
    private static int checkedValues(MainActivity main) {
        androidx.recyclerview.widget.RecyclerView values = main.findViewById(R.id.values);
        int checked = 0;
        for (int i = 0; i < values.getChildCount(); i++) {
            checked += ((android.widget.ToggleButton) values.getChildAt(i)).isChecked() ? 1 : 0;
        }
        return checked;
    }

    private static Intent started(Activity activity, Class<?> screen) {
        Intent[] next = new Intent[1];
        Screen.idleUntil(() -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            // Launches of other classes are taken off the queue and skipped, because
            // getNextStartedActivity removes each one it returns.
            if (intent != null && intent.getComponent() != null && screen.getName().equals(intent.getComponent().getClassName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        return next[0];
    }

    private static ShadowActivity.IntentForResult startedForResult(Activity activity, Class<?> screen) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        Screen.idleUntil(() -> {
            ShadowActivity.IntentForResult intent = shadowOf(activity).getNextStartedActivityForResult();
            if (intent != null && intent.intent.getComponent() != null
                    && screen.getName().equals(intent.intent.getComponent().getClassName())) {
                next[0] = intent;
            }
            return next[0] != null;
        });
        return next[0];
    }

    private static void fill(NewCardActivity form, String number, String expiry, String code) {
        ((EditText) form.findViewById(R.id.edt_new_card_card_number)).setText(number);
        ((EditText) form.findViewById(R.id.edt_new_card_name)).setText("Ana Teste");
        ((EditText) form.findViewById(R.id.edt_new_card_expiration)).setText(expiry);
        ((EditText) form.findViewById(R.id.edt_new_card_secure_code)).setText(code);
        ((EditText) form.findViewById(R.id.edt_new_card_cpf)).setText("52998224725");
    }

    private static String lastDigits(String cardId) throws Exception {
        return Backend.query("Card", new JSONObject().put("objectId", cardId)).getJSONArray("results")
                .getJSONObject(0).getString("lastDigits");
    }

    private static java.util.Date day(String date) {
        // Noon UTC matches the instant stored by transaction, so the formatter gets the same day
        // as the app does for that row.
        return java.util.Date.from(java.time.Instant.parse(date + "T12:00:00Z"));
    }

    /**
     * The row is created directly on the backend with read access for that user alone, so the app,
     * signed in as that user, can load it; paymentMethod is always PIX.
     */
    private static void transaction(String date, double value, String type, String status, String origin) throws Exception {
        String user = ParseUser.getCurrentUser().getObjectId();
        Backend.create("Transactions", new JSONObject()
                .put("user", new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", user))
                .put("date", new JSONObject().put("__type", "Date").put("iso", date + "T12:00:00.000Z"))
                .put("value", value).put("type", type).put("status", status).put("originPaymentBalance", origin)
                .put("paymentMethod", "PIX").put("ACL", new JSONObject().put(user, new JSONObject().put("read", true))));
    }
}
