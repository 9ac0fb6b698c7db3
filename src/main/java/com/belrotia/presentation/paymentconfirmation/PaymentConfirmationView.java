/*
 * Lists the screen actions the payment confirmation presenter calls: card and amount summary, card
 * dialogs, loading and payment state, success and error dialogs, and navigation to credits, bank
 * pages, card creation or the occupancy rate screen.
 */
package com.belrotia.presentation.paymentconfirmation;

import android.net.Uri;

import com.parse.ParseQuery;
import com.belrotia.arch.BaseView;
import com.belrotia.models.Card;
import com.belrotia.models.Payment;
import com.belrotia.models.ServerConfiguration;

public interface PaymentConfirmationView extends BaseView {
    void showInformationToBuy(Card card, float value);

    void showDeleteCreditCardQuestion(Card card);

    void showCardsDialog(ParseQuery<Card> query);

    void showErrorDialog(String message);

    /**
     * Takes a string resource id, while the String overload shows server text as it is.
     */
    void showErrorDialog(int messageResource);

    void enablePayment();

    void navigateToCredits();

    void navigateToBankURL(Uri uri);

    void dismissDialogs();

    void showPaymentSuccessDialog(int message);

    void navigateToCreateCreditCard(Payment payment);

    void showBlockedMessageAndNavigateBack(ServerConfiguration serverConfiguration);

    void showCreditCardOccupancyRatePaymentSuccessDialog();

    void returnToOccupancyRateScreen();
}
