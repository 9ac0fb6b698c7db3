/*
 * Tests the cashback screens in the account. The test covers the per-city balances, the statement
 * of one city with its rows expanded on tap, the month picker that switches the statement to
 * another month, the empty states, and how the mapper shows missing fields. Data is seeded
 * straight on the backend: the user's citiesCashback map gives the balances, and movement()
 * creates Transactions rows for one city. Amounts are compared through Screen.money strings and
 * not through literal text.
 */
package com.belrotia.presentation.cashback;

import static com.belrotia.testing.Screen.money;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.belrotia.R;
import com.belrotia.data.model.UserCashbackStatement;
import com.belrotia.features.shared.VagoDialog;
import com.belrotia.presentation.account.AccountActivity;
import com.belrotia.presentation.cashback.statement.UserCashbackStatementUiMapperImpl;
import com.belrotia.presentation.cashback.statement.UserCashbackStatementUiModel;
import com.belrotia.shared.widgets.MonthAndYearPicker;
import com.belrotia.testing.Backend;
import com.belrotia.testing.Screen;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class CashbackTest {

    @Test
    public void aUserSeesCashbackPerCityAndTheStatementOfAChosenMonth() throws Exception {
        String cpf = Backend.newCpf();
        String id = Backend.newUser(cpf, "Ana Teste");
        // Balances are stored as whole numbers in hundredths: 120 is shown as money(1.2f) and 45
        // as money(0.45f).
        Backend.update("_User", id, new JSONObject().put("citiesCashback",
                new JSONObject().put("CityMGA001", 120).put("CityJDF001", 45)));
        // Times are taken in this zone, so the current month and the previous month are decided
        // there.
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of("America/Sao_Paulo"));
        // Two movements a few minutes old fall in the current month. The third, three days before
        // the first of the month, falls in the previous month.
        movement(id, "CREDIT", 0.6, 0, 60, now.minusMinutes(2).toInstant());
        // A payment of 0.15 takes the balance from 60 to 45.
        movement(id, "PARKING_PAYMENT", -0.15, 60, 45, now.minusMinutes(1).toInstant());
        movement(id, "CREDIT", 0.3, 0, 30, now.withDayOfMonth(1).minusDays(3).toInstant());
        ParseUser.logIn(cpf, "senha123");
        Activity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        View screen = account.getWindow().getDecorView();

        Screen.tap(screen, account.getString(R.string.all_cashback));
        Screen.idleUntil(() -> Screen.withText(screen, "Maringá") != null);
        String balances = Screen.texts(screen);
        // indexOf compares positions in the joined texts, so Juiz de Fora must be listed before
        // Maringá.
        assertTrue(balances, balances.indexOf("Juiz de Fora\n" + money(0.45f)) < balances.indexOf("Maringá\n" + money(1.2f)));

        Screen.tap(screen, "Juiz de Fora");
        // The city's statement has loaded once the payment amount is shown.
        Screen.idleUntil(() -> Screen.withText(screen, money(-0.15f)) != null);
        // Tapping each amount expands that row, and the wait below ends when the credit's status
        // line appears.
        Screen.tap(screen, money(-0.15f));
        Screen.tap(screen, money(0.6f));
        Screen.idleUntil(() -> Screen.texts(screen).contains("Situação: Disponível"));
        String statement = Screen.texts(screen);
        // The payment's details: 60 before becomes money(0.6f) and 45 after becomes money(0.45f),
        // followed by its date.
        assertTrue(statement, statement.contains("Placa: ABC1D23\nSaldo antes: " + money(0.6f) + "\nSaldo depois: " + money(0.45f) + "\nData:"));
        assertTrue(statement, statement.contains("Saldo depois: " + money(0.6f) + "\nSituação: Disponível\nGerado em:"));
        // The previous month's credit of 0.3 must not be listed for the current month.
        assertFalse(statement, statement.contains(money(0.3f)));

        shadowOf(account).clickMenuItem(R.id.calendar);
        VagoDialog picker = (VagoDialog) Screen.dialogWith(account.getString(R.string.history_label_select_month));
        // find locates the MonthAndYearPicker, whose first child picks the month and whose second
        // picks the year.
        NumberPicker month = (NumberPicker) ((ViewGroup) find(picker.getWindow().getDecorView())).getChildAt(0);
        NumberPicker year = (NumberPicker) ((ViewGroup) find(picker.getWindow().getDecorView())).getChildAt(1);
        ZonedDateTime previous = now.minusMonths(1);
        // The month picker counts from zero, so if the previous month is March (month 3) the value
        // set here is 2.
        month.setValue(previous.getMonthValue() - 1);
        year.setValue(previous.getYear());
        // Confirming switches the statement to the previous month, which shows its 0.3 credit and
        // no longer the payment.
        picker.getHorizontalButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.idleUntil(() -> Screen.withText(screen, money(0.3f)) != null);
        assertFalse(Screen.texts(screen).contains(money(-0.15f)));
    }

    @Test
    public void aUserWithoutCashbackSeesTheEmptyStateAndAMonthWithoutMovementsSaysSo() throws Exception {
        // A newly signed-in user has no cashback, so the empty label appears and the list is
        // hidden.
        String id = Backend.signIn("Ana Teste");
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();

        Screen.tap(account.getWindow().getDecorView(), account.getString(R.string.all_cashback));
        Screen.idleUntil(() -> Screen.withText(account.getWindow().getDecorView(),
                account.getString(R.string.cashback_balance_label_empty_list)) != null);
        assertFalse(account.findViewById(R.id.rv_cashback_consult).isShown());

        // A city with a balance of 0 is still listed once the screen is opened again.
        Backend.update("_User", id, new JSONObject().put("citiesCashback", new JSONObject().put("CityPNZ001", 0)));
        account.getOnBackPressedDispatcher().onBackPressed();
        // Back pops the cashback fragment, and the wait for an empty back stack comes before
        // cashback is tapped again.
        Screen.idleUntil(() -> account.getSupportFragmentManager().getBackStackEntryCount() == 0);
        Screen.tap(account.getWindow().getDecorView(), account.getString(R.string.all_cashback));
        Screen.idleUntil(() -> Screen.withText(account.getWindow().getDecorView(), "Petrolina") != null);
        Screen.tap(account.getWindow().getDecorView(), "Petrolina");
        Screen.idleUntil(() -> Screen.withText(account.getWindow().getDecorView(),
                account.getString(R.string.cashback_statement_label_empty_list)) != null);
    }

    @Test
    public void aMovementWithoutBalanceBeforeOrPlateShowsThemEmpty() {
        // Both values passed as null in this movement must come out of the pt-BR mapper as empty
        // strings.
        UserCashbackStatementUiModel row = new UserCashbackStatementUiMapperImpl(new Locale("pt", "BR")).map(Arrays.asList(
                new UserCashbackStatement(new Date(), "Setor Centro", null, 250, 250, UserCashbackStatement.Status.AVAILABLE,
                        "Juiz de Fora", "CityJDF001", UserCashbackStatement.Type.CREDIT, null))).get(0);
        assertEquals("", row.getBalanceBefore());
        assertEquals("", row.getVehiclePlate());
    }

    /**
     * Searches depth first and returns the first MonthAndYearPicker found, or null if there is
     * none.
     */
    private static View find(View view) {
        if (view instanceof MonthAndYearPicker) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A cashback movement in Juiz de Fora, as the server records one when parking pays or earns cashback. */
    private static void movement(String userId, String type, double reais, int before, int after, Instant at) throws Exception {
        // The value is in reais and the balances are in hundredths. The status is AVAILABLE for
        // CREDIT and PAID for any other type. The date uses Parse's Date form with an ISO instant,
        // and the ACL gives read access to that user.
        Backend.create("Transactions", new JSONObject()
                .put("user", new JSONObject().put("__type", "Pointer").put("className", "_User").put("objectId", userId))
                .put("city", new JSONObject().put("__type", "Pointer").put("className", "City").put("objectId", "CityJDF001"))
                .put("type", type).put("value", reais).put("balanceBefore", before).put("balanceAfter", after)
                .put("status", type.equals("CREDIT") ? "AVAILABLE" : "PAID").put("originPaymentBalance", "CASHBACK")
                .put("origin", "Setor Centro").put("vehiclePlate", "ABC1D23")
                .put("date", new JSONObject().put("__type", "Date").put("iso", at.toString()))
                .put("ACL", new JSONObject().put(userId, new JSONObject().put("read", true))));
    }
}
