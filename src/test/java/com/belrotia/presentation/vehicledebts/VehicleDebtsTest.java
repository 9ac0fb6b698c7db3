/*
 * Covers fines and debts for a user's vehicles: listing per plate, filtering by one vehicle,
 * paying by Pix or by credit card in installments, refusals, and the summary presenter's request
 * on its own. Each screen test signs in a user with a billing address and registers vehicles
 * through the SDK. It writes debt rows straight to the backend with random plates and invoice
 * codes, then opens the list from the account menu and waits on visible texts. Charges are found
 * by invoice code, and the test charge function completes Pix payments. The unit test replaces the
 * gateway and the view with proxies that only record calls.
 */
package com.belrotia.presentation.vehicledebts;

import static com.belrotia.testing.Screen.money;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotia.R;
import com.belrotia.domain.api.model.request.payment.PaymentDebtPixRequestData;
import com.belrotia.domain.model.paymentquotation.InstallmentSimulation;
import com.belrotia.domain.model.paymentquotation.PaymentDebtQuotation;
import com.belrotia.domain.model.vehicle.VehicleDebt;
import com.belrotia.domain.repositories.payment.confirmation.PaymentConfirmationRepository;
import com.belrotia.models.Payment;
import com.belrotia.presentation.account.AccountActivity;
import com.belrotia.presentation.vehicledebts.payment.creditcard.summary.VehicleDebtsPaymentSummaryPresenter;
import com.belrotia.presentation.vehicledebts.payment.creditcard.summary.VehicleDebtsPaymentSummaryUiMapper;
import com.belrotia.presentation.vehicledebts.payment.creditcard.summary.VehicleDebtsPaymentSummaryView;
import com.belrotia.testing.Backend;
import com.belrotia.testing.Screen;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

@RunWith(RobolectricTestRunner.class)
public class VehicleDebtsTest {
    /**
     * Unseeded, so plates and invoice codes differ on every run and rows left by earlier runs are
     * not matched.
     */
    private static final Random RANDOM = new Random();

    @Test
    public void aUserSeesDebtsPerVehicleFiltersByOneAndPaysItByPix() throws Exception {
        signIn();
        String withDebts = plate();
        String withoutDebts = plate();
        vehicle(withDebts);
        vehicle(withoutDebts);
        // A four-character plate, whose row reports that its debts could not be queried, unlike
        // the valid plate that simply has none.
        vehicle("AB12");
        // An overdue fine and a tax due in 20 days, both on the same plate, with amounts in reais.
        int fine = debt(withDebts, "Multa - estacionar em local proibido", 160.22, -5);
        debt(withDebts, "IPVA - cota única", 1250.40, 20);
        VehicleDebtsPaymentActivity debts = open();
        View screen = debts.getWindow().getDecorView();
        Screen.idleUntil(() -> Screen.texts(screen).contains("Código: " + fine));
        assertTrue(Screen.texts(screen).contains("Multa - estacionar em local proibido\nPlaca: " + withDebts + "\nCódigo: " + fine
                + "\nValor: " + money(160.22f) + "\nVencimento: "));
        RecyclerView rows = debts.findViewById(R.id.rv_vehicle_debts);
        // Rows lower in the list are bound only after scrolling, so their texts are read after
        // this.
        rows.scrollToPosition(3);
        Screen.idleUntil(() -> Screen.texts(screen).contains("AB12\nNão foi possível consultar os débitos deste veículo."));
        assertTrue(Screen.texts(screen).contains(withoutDebts + "\nNenhum débito encontrado para este veículo."));

        debts.findViewById(R.id.btn_vehicle_debts_vehicle_filter).performClick();
        // sheet() is null until the bottom sheet and its dialog exist, so the null check comes
        // before searching it.
        Screen.idleUntil(() -> sheet(debts) != null && Screen.withText(sheet(debts), withDebts) != null);
        Screen.tap(sheet(debts), withDebts);
        // The filter shows its clear button and hides the other vehicles' rows.
        Screen.idleUntil(() -> debts.findViewById(R.id.imgbtn_vehicle_debts_clean_filter).isShown()
                && !Screen.texts(screen).contains("AB12"));
        assertTrue(Screen.texts(screen).contains(withDebts + "\nMulta - "));

        Screen.tap(screen, debts.getString(R.string.all_button_pay));
        Screen.idleUntil(() -> Screen.withText(screen, debts.getString(R.string.all_label_pix)) != null);
        Screen.tap(screen, debts.getString(R.string.all_label_pix));
        Screen.idleUntil(() -> Screen.texts(screen).contains("Etapa 1 de 2"));
        // The Pix summary covers only the fine, with a zero operation fee, so subtotal and total
        // are both 160.22.
        assertTrue(Screen.texts(screen).contains("Subtotal\n" + money(160.22f) + "\nTaxa de operação\n" + money(0)
                + "\nTotal\n" + money(160.22f)));
        birthDateAndPay(debts);
        Screen.idleUntil(() -> Screen.texts(screen).contains("Código Pix"));
        JSONObject charge = charge(fine);
        assertEquals("PIX", charge.getString("method"));
        // The charge amount is in cents, so 160.22 becomes 16022.
        assertEquals(16022, charge.getInt("amount"));
        assertTrue(Screen.texts(screen).contains(charge.getString("qrCode")));

        Backend.function("test|charge|pay", new JSONObject().put("charge_id", charge.getString("objectId")));
        debts.getOnBackPressedDispatcher().onBackPressed();
        Screen.tap(Screen.dialogWith(debts.getString(R.string.vehicle_debts_pix_payment_message_leave_warning)).getWindow().getDecorView(),
                debts.getString(R.string.all_button_yes));
        // Leaving after the test payment returns to the list, where the paid fine is gone and the
        // tax remains.
        Screen.idleUntil(() -> Screen.texts(screen).contains("IPVA - cota única") && !Screen.texts(screen).contains("Multa - "));
    }

    @Test
    public void aUserPaysADebtByCreditCardInInstallments() throws Exception {
        String cpf = signIn();
        String plate = plate();
        vehicle(plate);
        int tax = debt(plate, "IPVA - cota única", 1250.40, 20);
        VehicleDebtsPaymentActivity debts = open();
        View screen = debts.getWindow().getDecorView();
        Screen.idleUntil(() -> Screen.texts(screen).contains("Código: " + tax));
        Screen.tap(screen, debts.getString(R.string.all_button_pay));
        Screen.idleUntil(() -> Screen.withText(screen, debts.getString(R.string.all_label_credit_card)) != null);
        Screen.tap(screen, debts.getString(R.string.all_label_credit_card));
        Screen.idleUntil(() -> Screen.texts(screen).contains("Etapa 1 de 3"));

        debts.findViewById(R.id.btn_vehicle_debts_credit_card_form_next).performClick();
        // Next on the empty form stops at the card number.
        assertTrue(Screen.texts(screen).contains("Número de cartão inválido."));
        type(debts, R.id.edt_vehicle_credit_card_form_card_number, "4111111111111111");
        type(debts, R.id.edt_vehicles_credit_card_form_name, "Ana Teste");
        type(debts, R.id.edt_vehicles_credit_card_form_expiration, "12/30");
        type(debts, R.id.edt_vehicles_credit_card_form_card_secure_code, "123");
        type(debts, R.id.edt_vehicles_credit_card_form_cpf, cpf);
        debts.findViewById(R.id.btn_vehicle_debts_credit_card_form_next).performClick();
        // The installment list is read as text. After 3x come the installment value and then the
        // total, which the split puts into threeTimes[0] and threeTimes[1].
        Screen.idleUntil(() -> Screen.texts(screen).contains("3x\n"));
        String installments = Screen.texts(screen);
        int at = installments.indexOf("3x\n") + 3;
        String[] threeTimes = installments.substring(at).split("\n");
        // Options are listed in increasing order, with 1x before 2x.
        assertTrue(installments, installments.indexOf("1x\n") < installments.indexOf("2x\n"));

        Screen.tap(screen, "3x");
        Screen.idleUntil(() -> Screen.texts(screen).contains("Etapa 3 de 3"));
        String summary = Screen.texts(screen);
        // The summary repeats the 3x value and the total taken from the list.
        assertTrue(summary, summary.contains("Cartão •••• 1111\nParcelas\n3x de " + threeTimes[0]));
        assertTrue(summary, summary.contains("Subtotal\n" + money(1250.40f)) && summary.contains("Total: " + threeTimes[1]));
        birthDateAndPay(debts);
        Dialog done = Screen.dialogWith(debts.getString(R.string.vehicle_debts_payment_summary_message_processing_payment));
        JSONObject charge = charge(tax);
        assertEquals("CREDIT_CARD", charge.getString("method"));
        assertEquals(3, charge.getInt("installments"));
        // The total shown for 3x matches the charge amount, in cents divided by 100 and formatted.
        assertEquals(money(charge.getInt("amount") / 100f), threeTimes[1]);

        Screen.tap(done.getWindow().getDecorView(), debts.getString(R.string.all_button_ok));
        // After OK the list shows the debt as processing and offers no pay button.
        Screen.idleUntil(() -> Screen.texts(screen).contains("Pagamento: Processando") && !Screen.texts(screen).contains("Etapa"));
        assertFalse(Screen.texts(screen).contains(debts.getString(R.string.all_button_pay)));
    }

    @Test
    public void withoutVehiclesTheUserIsAskedToRegisterOneAndADebtPaidMeanwhileIsRefused() throws Exception {
        signIn();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Screen.tap(account.getWindow().getDecorView(), account.getString(R.string.vehicle_debts_toolbar_title_fines_and_debts));
        Screen.dialogWith(account.getString(R.string.account_message_register_vehicle_to_consult_debts_warning));
        // With no vehicle only the warning shows, and no debts screen is started.
        assertEquals(null, shadowOf(account).getNextStartedActivity());

        String plate = plate();
        vehicle(plate);
        int fine = debt(plate, "Multa - avanço de sinal", 293.47, 10);
        VehicleDebtsPaymentActivity debts = open();
        View screen = debts.getWindow().getDecorView();
        Screen.idleUntil(() -> Screen.texts(screen).contains("Código: " + fine));
        // The debt is marked paid on the server after the list has loaded it, so the screen still
        // offers it. The refusal comes when Pix is chosen, and the payment methods stay on screen.
        Backend.update("VehicleDebts", Backend.query("VehicleDebts", new JSONObject().put("invoiceCode", fine))
                .getJSONArray("results").getJSONObject(0).getString("objectId"), new JSONObject().put("paymentStatus", "PAID"));
        Screen.tap(screen, debts.getString(R.string.all_button_pay));
        Screen.idleUntil(() -> Screen.withText(screen, debts.getString(R.string.all_label_pix)) != null);
        Screen.tap(screen, debts.getString(R.string.all_label_pix));
        Screen.dialogWith("Há débitos selecionados que não podem ser pagos agora.");
        assertTrue(Screen.texts(screen).contains(debts.getString(R.string.vehicle_debts_payment_methods_title)));
    }

    @Test
    public void theSummarySendsTheIsoBirthDateAndWithoutItsDataGoesBack() {
        // Runs the presenter without a screen. requests collects the params of every call to the
        // gateway proxy.
        List<Map<String, Object>> requests = new ArrayList<>();
        VehicleDebtsPaymentFlowState state = new VehicleDebtsPaymentFlowStateImpl();
        InstallmentSimulation one = new InstallmentSimulation(1, "1300.29", "CREDIT", "1300.29", "0", "49.89", "1300.29", "1300.29", false);
        state.setSelectedVehicleDebts(Arrays.asList(new VehicleDebt("ABC1D23", "Chevrolet Onix", "car", "IPVA - cota única",
                710001, 5001, "1250.40", "03/01/2027", "Em aberto", VehicleDebt.PaymentStatus.ALLOWED_TO_PAY)));
        state.setPaymentDebtQuotation(new PaymentDebtQuotation("1250.40", Arrays.asList(one)));
        state.setSelectedPaymentMethod(Payment.Method.PIX);
        state.setSelectedInstallment(one);
        // With a complete state, the day/month/year birth date is sent in year-month-day form.
        presenter(state, requests).makePayment("01/12/2000");
        assertEquals("2000-12-01", requests.get(0).get("birth_date"));

        // With the state cleared and only a method set, the presenter reports missing data and
        // goes back to the list without sending a second request.
        state.clear();
        state.setSelectedPaymentMethod(Payment.Method.PIX);
        // shown is shared by both presenters, so it is emptied to hold only the second run's
        // calls.
        shown.clear();
        presenter(state, requests).makePayment("01/12/2000");
        assertEquals(Arrays.asList("showNullOrEmptyDataForPaymentDialog", "backToVehicleDebtsFromPixPayment"), shown);
        assertEquals(1, requests.size());
    }

    /**
     * Names of the view methods the presenter called, in order.
     */
    private final List<String> shown = new ArrayList<>();
    private VehicleDebtsPaymentSummaryView view;

    /** The summary presenter with a view and a gateway that only record what they are asked. */
    private VehicleDebtsPaymentSummaryPresenter presenter(VehicleDebtsPaymentFlowState state, List<Map<String, Object>> requests) {
        // Every gateway call is taken as a Pix request and its params are recorded. Single.never
        // keeps the presenter waiting, so no result callback is added to shown.
        PaymentConfirmationRepository gateway = (PaymentConfirmationRepository) Proxy.newProxyInstance(
                PaymentConfirmationRepository.class.getClassLoader(), new Class[] {PaymentConfirmationRepository.class},
                (proxy, method, args) -> {
                    requests.add(((PaymentDebtPixRequestData) args[0]).getParams());
                    return Single.never();
                });
        // Records each view method name and returns null.
        view = (VehicleDebtsPaymentSummaryView) Proxy.newProxyInstance(
                VehicleDebtsPaymentSummaryView.class.getClassLoader(), new Class[] {VehicleDebtsPaymentSummaryView.class},
                (proxy, method, args) -> {
                    shown.add(method.getName());
                    return null;
                });
        VehicleDebtsPaymentSummaryPresenter presenter = new VehicleDebtsPaymentSummaryPresenter(state,
                new VehicleDebtsPaymentSummaryUiMapper(), gateway, new CompositeDisposable());
        // The view is attached before makePayment, which reports through it.
        presenter.attachView(view);
        return presenter;
    }

    /**
     * Signs in a new user, adds a billing address and returns the cpf, which is the username.
     */
    private static String signIn() throws Exception {
        Backend.signIn("Ana Teste");
        String cpf = ParseUser.getCurrentUser().getUsername();
        Backend.billingAddress();
        return cpf;
    }

    /** Opens the fines and debts from the account menu. */
    private static VehicleDebtsPaymentActivity open() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        Screen.tap(account.getWindow().getDecorView(), account.getString(R.string.vehicle_debts_toolbar_title_fines_and_debts));
        // The start may come after the tap returns, so the test waits for a queued intent before
        // taking it.
        Screen.idleUntil(() -> shadowOf(account).peekNextStartedActivity() != null);
        Intent next = shadowOf(account).getNextStartedActivity();
        return Robolectric.buildActivity(VehicleDebtsPaymentActivity.class, next).setup().get();
    }

    private static void birthDateAndPay(VehicleDebtsPaymentActivity debts) {
        // The pay button opens a birth-date dialog, found by its own pay button text, which is
        // filled and confirmed to send the payment.
        debts.findViewById(R.id.btn_vehicle_debts_payment_summary_pay).performClick();
        Dialog dialog = Screen.dialogWith(debts.getString(R.string.all_button_pay));
        ((EditText) dialog.findViewById(R.id.edt_confirm_birth_date)).setText("15/03/1990");
        Screen.tap(dialog.getWindow().getDecorView(), debts.getString(R.string.all_button_pay));
    }

    private static View sheet(VehicleDebtsPaymentActivity debts) {
        // Looked up by the tag of the vehicle sheet. Null while the sheet is absent or before its
        // dialog is created.
        DialogFragment sheet = (DialogFragment) debts.getSupportFragmentManager().findFragmentByTag("BOTTOM_SHEET_MY_VEHICLES_DIALOG");
        return sheet == null || sheet.getDialog() == null ? null : sheet.getDialog().getWindow().getDecorView();
    }

    private static JSONObject charge(int invoiceCode) throws Exception {
        // Vehicle-debt charges whose invoiceCodes array contains the code. The first match is
        // used, and no match makes it throw.
        JSONObject where = new JSONObject().put("purpose", "VEHICLE_DEBT")
                .put("invoiceCodes", new JSONObject().put("$all", new JSONArray().put(invoiceCode)));
        return Backend.query("Charge", where).getJSONArray("results").getJSONObject(0);
    }

    private static void type(VehicleDebtsPaymentActivity debts, int id, String text) {
        ((EditText) debts.findViewById(id)).setText(text);
    }

    private static String plate() {
        // Seven characters, with letters at positions 0, 1, 2 and 4 and digits elsewhere, like
        // ABC1D23. The letter set skips I, O and Q.
        String letters = "ABCDEFGHJKLMNPRSTUVWXYZ";
        StringBuilder plate = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            plate.append(i < 3 || i == 4 ? letters.charAt(RANDOM.nextInt(letters.length())) : (char) ('0' + RANDOM.nextInt(10)));
        }
        return plate.toString();
    }

    /** A vehicle the user registers, saved as the app saves one. */
    private static void vehicle(String plate) throws Exception {
        // Saved synchronously and owned by the current user, so it must follow sign-in.
        ParseObject vehicle = ParseObject.create("Vehicle");
        vehicle.put("user", ParseUser.getCurrentUser());
        vehicle.put("plate", plate);
        vehicle.put("model", "Onix");
        vehicle.put("type", "CAR");
        vehicle.save();
    }

    /** A debt the state's traffic system holds for a plate (amount in reais), with a new invoice code. */
    private static int debt(String plate, String description, double amount, int dueDays) throws Exception {
        // nextInt(90000000) plus 1000000 gives codes from 1000000 to 90999999.
        int code = 1000000 + RANDOM.nextInt(90000000);
        // The debt status reads as overdue for negative dueDays and open otherwise. Payment is
        // always allowed at creation, and the due date is that many days from now.
        Backend.create("VehicleDebts", new JSONObject().put("plate", plate).put("vehicleModel", "Chevrolet Onix")
                .put("vehicleType", "car").put("description", description).put("invoiceCode", code).put("order", 6001)
                .put("amount", amount).put("debtStatus", dueDays < 0 ? "Vencido" : "Em aberto").put("paymentStatus", "ALLOWED_TO_PAY")
                .put("dueDate", new JSONObject().put("__type", "Date").put("iso", Instant.now().plusSeconds(dueDays * 86400L).toString())));
        return code;
    }
}
