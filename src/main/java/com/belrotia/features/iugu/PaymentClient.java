package com.belrotia.features.iugu;

import com.parse.ParseCloud;
import com.quabenix.support.parse.listeners.FunctionListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import rx.parse2.ParseObservable;

/**
 * Payments through the gateway, made by the backend's cloud functions.
 */
public final class PaymentClient {

    private PaymentClient() {
        // Utility class.
    }

    /**
     * Emits a map whose objectId names the saved Card.
     */
    public static Observable<Object> registerCreditCard(CreditCard card) {
        return call("registerCreditCard", card.getParams());
    }

    /**
     * amount in reais; paymentMethodId is the card's external id. A debit card answers a debitLink.
     */
    public static Observable<Object> purchaseCredits(double amount, String paymentMethodId, String transactionId) {
        return call("purchaseCredits", params("amount", amount, "card_id", paymentMethodId, "transaction_id", transactionId));
    }

    /**
     * Fails with code 124 while the purchase is not confirmed.
     */
    public static void purchaseCreditsCheck(String transactionId, FunctionListener<Object> listener) {
        ParseCloud.callFunctionInBackground("purchaseCredits|check", params("transaction_id", transactionId), listener);
    }

    public static Observable<Object> payNotification(String notificationId, String cardExternalId) {
        return call("payNotification", params("notification_id", notificationId, "card_id", cardExternalId));
    }

    /**
     * Pix charge for app credits; amount in cents.
     */
    public static Observable<Object> pixPayment(int amount) {
        return call("purchaseCredits|pix", params("amount", amount));
    }

    /**
     * Pix charge for a parking notification.
     */
    public static Observable<Object> pixPayment(String notificationId) {
        return call("payNotification|pix", params("notification_id", notificationId));
    }

    public static Observable<Object> pixOccupancyRatePayment(String identification) {
        return call("payOccupancyRate|pix", params("identification", identification));
    }

    public static Observable<Object> creditCardOccupancyRatePayment(String occupancyRateId, String creditCardId) {
        return call("payOccupancyRate|credit-card", params("occupancy_rate_id", occupancyRateId, "credit_card_id", creditCardId));
    }

    public static Observable<Object> debitCardOccupancyRatePayment(String occupancyRateId, String creditCardId) {
        return call("payOccupancyRate|debit-card", params("occupancy_rate_id", occupancyRateId, "credit_card_id", creditCardId));
    }

    /**
     * paymentMethod "PIX" or "CREDIT_CARD".
     */
    public static Observable<Object> fetchPaymentDebtQuotation(List<Integer> invoiceCodes, String paymentMethod) {
        return call("payment-debt|quotation", params("invoice_codes", invoiceCodes, "payment_method", paymentMethod));
    }

    public static Observable<Object> payVehicleDebtWithCreditCard(Map<String, Object> params) {
        return call("payment-debt|credit-card", params);
    }

    public static Observable<Object> payVehicleDebtWithPix(Map<String, Object> params) {
        return call("payment-debt|pix", params);
    }

    private static Observable<Object> call(String function, Map<String, Object> params) {
        return ParseObservable.callFunction(function, params);
    }

    /**
     * Builds the parameters from key, value pairs.
     */
    private static Map<String, Object> params(Object... keysAndValues) {
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }
}
