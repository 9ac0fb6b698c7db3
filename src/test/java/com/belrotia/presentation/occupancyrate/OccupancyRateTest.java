/*
 * Covers occupancy-rate invoices: the list, its detail, payment by Pix or by a saved credit card,
 * and the mapping from server responses to rows. open() creates and logs in a user with a billing
 * address and reaches the list the way the account menu does. invoice() and date() write invoice
 * rows straight to the backend, with dates relative to now. Payments are completed with the
 * backend's test charge function, and each check waits on visible texts because loading is
 * asynchronous. The last test runs the two mappers alone, without a screen.
 */
package com.belrotia.presentation.occupancyrate;

import static com.belrotia.testing.Screen.money;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.belrotia.R;
import com.belrotia.data.mapper.OccupancyRateInvoiceMapperImpl;
import com.belrotia.data.model.OccupancyRateInvoice;
import com.belrotia.models.OccupancyRateResponse;
import com.belrotia.presentation.account.AccountActivity;
import com.belrotia.testing.Backend;
import com.belrotia.testing.Screen;
import com.parse.ParseCloud;
import com.parse.ParseUser;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OccupancyRateTest {

    @Test
    public void aUserSeesTheirInvoicesAndPaysOneByPix() throws Exception {
        String cpf = Backend.newCpf();
        // Values are in cents: one invoice past due by 50 days, one paid, and one due in ten days,
        // shown as 90, 120 and 150.
        invoice(cpf, "AWAITING_PAYMENT", 9000, -50);
        invoice(cpf, "PAID", 12000, -20);
        String awaiting = invoice(cpf, "AWAITING_PAYMENT", 15000, 10);
        OccupancyRateActivity list = open(cpf);
        View screen = list.getWindow().getDecorView();
        // The oldest invoice appearing is taken as the sign that the list has loaded.
        Screen.idleUntil(() -> Screen.withText(screen, money(90)) != null);
        String rows = Screen.texts(screen);
        // The status decides the labels. Awaiting and not yet due shows a due date. Paid shows the
        // paid date. Awaiting past the due date shows as expired with its creation date.
        assertTrue(rows, rows.contains("Vence em: ") && rows.contains("Situação: Aguardando pagamento\n" + money(150)));
        assertTrue(rows, rows.contains("Pago em: ") && rows.contains("Situação: Pago\n" + money(120)));
        assertTrue(rows, rows.contains("Gerado em: ") && rows.contains("Situação: Expirado\n" + money(90)));

        Screen.tap(screen, money(150));
        // The detail shows the id that invoice() returned, which marks it as this invoice's
        // detail.
        Screen.idleUntil(() -> Screen.withText(screen, awaiting) != null);
        assertTrue(Screen.texts(screen).contains("Detalhes da fatura"));
        Screen.tap(screen, list.getString(R.string.all_button_pay));
        Screen.idleUntil(() -> Screen.withText(screen, list.getString(R.string.payment_methods_label_pix)) != null);
        Screen.tap(screen, list.getString(R.string.payment_methods_label_pix));
        Screen.idleUntil(() -> Screen.texts(screen).contains("Código Pix"));
        // Choosing Pix creates a charge that targets the invoice, and its QR code text appears on
        // screen.
        JSONObject charge = Backend.query("Charge", new JSONObject().put("target", awaiting)).getJSONArray("results").getJSONObject(0);
        assertTrue(Screen.texts(screen).contains(charge.getString("qrCode")));
        assertEquals("PIX", charge.getString("method"));

        // The test function pays the charge. Leaving the Pix screen and accepting the warning
        // brings back the list with the invoice paid and the payment method recorded on it.
        Backend.function("test|charge|pay", new JSONObject().put("charge_id", charge.getString("objectId")));
        list.getOnBackPressedDispatcher().onBackPressed();
        Screen.tap(Screen.dialogWith(list.getString(R.string.pix_payment_message_leave_warning_occupancy_rate)).getWindow().getDecorView(),
                list.getString(R.string.all_button_yes));
        Screen.idleUntil(() -> Screen.texts(screen).contains("Situação: Pago\n" + money(150)));
        assertEquals("PIX", Backend.query("OccupancyRateInvoices", new JSONObject().put("objectId", awaiting))
                .getJSONArray("results").getJSONObject(0).getString("paymentMethod"));
    }

    @Test
    public void aUserPaysAnInvoiceWithTheirCreditCard() throws Exception {
        String cpf = Backend.newCpf();
        String awaiting = invoice(cpf, "AWAITING_PAYMENT", 15000, 10);
        OccupancyRateActivity list = open(cpf);
        Map<String, Object> card = new HashMap<>();
        card.put("number", "4111111111111111");
        card.put("full_name", "ANA TESTE");
        card.put("month", 12);
        card.put("year", 2030);
        card.put("flag", "VISA");
        card.put("type", "credit");
        card.put("cpf", cpf);
        card.put("description", "Visa");
        // The card is registered through the cloud function while the list is open, so the card
        // chooser finds it later, masked down to its last four digits.
        ParseCloud.callFunction("registerCreditCard", card);
        View screen = list.getWindow().getDecorView();
        Screen.idleUntil(() -> Screen.withText(screen, money(150)) != null);

        Screen.tap(screen, money(150));
        Screen.idleUntil(() -> Screen.withText(screen, list.getString(R.string.all_button_pay)) != null);
        Screen.tap(screen, list.getString(R.string.all_button_pay));
        Screen.idleUntil(() -> Screen.withText(screen, list.getString(R.string.payment_methods_label_credit_card)) != null);
        Screen.tap(screen, list.getString(R.string.payment_methods_label_credit_card));
        Screen.idleUntil(() -> Screen.texts(screen).contains("•••• 1111"));
        list.findViewById(R.id.pay).performClick();
        Screen.dialogWith(list.getString(R.string.occupancy_rate_message_success));
        // After the success dialog the card chooser is gone, but the charge stays WAITING until
        // the test function pays it.
        Screen.idleUntil(() -> !Screen.texts(screen).contains("•••• 1111"));

        JSONObject charge = Backend.query("Charge", new JSONObject().put("target", awaiting)).getJSONArray("results").getJSONObject(0);
        assertEquals("CREDIT_CARD", charge.getString("method"));
        assertEquals("WAITING", charge.getString("status"));
        Backend.function("test|charge|pay", new JSONObject().put("charge_id", charge.getString("objectId")));
        // A fresh list built without an intent loads again from the server and shows the invoice
        // as paid.
        View again = Robolectric.buildActivity(OccupancyRateActivity.class).setup().get().getWindow().getDecorView();
        Screen.idleUntil(() -> Screen.texts(again).contains("Situação: Pago\n" + money(150)));
    }

    @Test
    public void noInvoicesShowTheEmptyStateAndAnInvoiceThatCannotBePaidIsRefused() throws Exception {
        String cpf = Backend.newCpf();
        OccupancyRateActivity empty = open(cpf);
        // A user with no invoices sees the empty-state label.
        Screen.idleUntil(() -> Screen.withText(empty.getWindow().getDecorView(),
                empty.getString(R.string.occupancy_rate_label_no_occupancy_rate)) != null);

        invoice(cpf, "AWAITING_PAYMENT", 9000, -50);
        String awaiting = invoice(cpf, "AWAITING_PAYMENT", 15000, 10);
        // Invoices created after the first list loaded need a new activity before they are listed.
        OccupancyRateActivity list = Robolectric.buildActivity(OccupancyRateActivity.class).setup().get();
        View screen = list.getWindow().getDecorView();
        Screen.idleUntil(() -> Screen.withText(screen, money(90)) != null);
        Screen.tap(screen, money(90));
        Screen.idleUntil(() -> Screen.withText(screen, list.getString(R.string.occupancy_rate_details_title)) != null);
        // An expired invoice's detail hides the pay button.
        assertFalse(list.findViewById(R.id.btn_pay_occupancy_rate_invoice_detail).isShown());
        list.getOnBackPressedDispatcher().onBackPressed();

        // Back pops the detail fragment, and the list row is tapped only once the back stack is
        // empty.
        Screen.idleUntil(() -> list.getSupportFragmentManager().getBackStackEntryCount() == 0);
        Screen.tap(screen, money(150));
        Screen.idleUntil(() -> list.findViewById(R.id.btn_pay_occupancy_rate_invoice_detail) != null
                && list.findViewById(R.id.btn_pay_occupancy_rate_invoice_detail).isShown());
        // The due date moves into the past after the detail has already offered payment. The
        // screen still allows it, and the refusal comes when Pix is chosen.
        Backend.update("OccupancyRateInvoices", awaiting, new JSONObject().put("dueDate", date(-1)));
        Screen.tap(screen, list.getString(R.string.all_button_pay));
        Screen.idleUntil(() -> Screen.withText(screen, list.getString(R.string.payment_methods_label_pix)) != null);
        Screen.tap(screen, list.getString(R.string.payment_methods_label_pix));
        Screen.dialogWith("Esta fatura não pode ser paga.");
    }

    @Test
    public void anUnknownStatusIsKeptTheDateFormattedAndAnEmptyPlateLeftOut() {
        LocalDateTime createdAt = LocalDateTime.of(2026, 2, 5, 14, 7, 9);
        // The mapper keeps an unrecognised status string as UNKNOWN instead of failing.
        List<OccupancyRateInvoice> invoices = new OccupancyRateInvoiceMapperImpl().map(Arrays.asList(new OccupancyRateResponse(15000, "new",
                "Maringá", "Vaga de carga e descarga", "Av. Brasil, 3500", createdAt, createdAt, createdAt, createdAt, "", null, null, null,
                "", "SOMETHING", false, "CityMGA001", "TO-new")));
        assertEquals(OccupancyRateInvoice.Status.UNKNOWN, invoices.get(0).getStatus());

        OccupancyRateInvoiceUiModel row = new OccupancyRateInvoiceUiMapperImpl().map(invoices).get(0);
        // The creation time is shown as day/month/year, a spaced dash, then hours:minutes:seconds,
        // each part two digits.
        assertEquals("05/02/2026 - 14:07:09", row.getDateCreatedAtFormatted());
        // The row's plate is null, not an empty string.
        assertNull(row.getVehiclePlate());
    }

    /** Logs in a user with that CPF and a billing address, and opens the invoices from the account menu. */
    private static OccupancyRateActivity open(String cpf) throws Exception {
        Backend.newUser(cpf, "Ana Teste");
        ParseUser.logIn(cpf, "senha123");
        Backend.billingAddress();
        // Built after the login and the billing address, so the menu opens for this user. The
        // intent the menu starts is reused to build the list.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Screen.tap(account.getWindow().getDecorView(), account.getString(R.string.occupancy_rate_title));
        Intent next = shadowOf(account).getNextStartedActivity();
        return Robolectric.buildActivity(OccupancyRateActivity.class, next).setup().get();
    }

    /** An invoice issued to a CPF (value in cents, due `dueDays` from now), as the city hall's system would. */
    private static String invoice(String cpf, String status, int value, int dueDays) throws Exception {
        // Every date is relative to dueDays. The period runs from dueDays-40 to dueDays-10, so
        // dueDays 10 covers 30 days ago to today. datePaid is dueDays-2 only when the status is
        // PAID; otherwise put with null leaves the key out. The identification joins the cpf and
        // the value, and callers use the id the backend returns as the invoice id.
        return Backend.create("OccupancyRateInvoices", new JSONObject().put("cpf", cpf).put("status", status).put("value", value)
                .put("city", new JSONObject().put("__type", "Pointer").put("className", "City").put("objectId", "CityMGA001"))
                .put("identification", "TO-" + cpf + "-" + value).put("plate", "ABC1D23").put("address", "Av. Brasil, 3500")
                .put("paymentType", "Vaga de carga e descarga").put("dateStart", date(dueDays - 40)).put("dateEnd", date(dueDays - 10))
                .put("dueDate", date(dueDays)).put("datePaid", status.equals("PAID") ? date(dueDays - 2) : null));
    }

    private static JSONObject date(int days) throws Exception {
        // A backend Date value for now plus that many days. The long literal makes the
        // multiplication long, and negative days give past dates.
        return new JSONObject().put("__type", "Date").put("iso", Instant.now().plusSeconds(days * 86400L).toString());
    }
}
