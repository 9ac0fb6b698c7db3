/*
 * Callbacks NewCardPresenter makes on its screen: dialogs, clearing the security code, returning
 * the payment and closing.
 */
package com.belrotia.presentation.newcard;

import com.belrotia.arch.BaseView;
import com.belrotia.models.Payment;

public interface NewCardView extends BaseView {

    void showCancelBuyQuestionIfNeeded(Payment payment);

    void showParseErrorDialog(String error);

    void navigateToPaymentConfirmation(Payment payment);

    void showDebitWarning();

    void clearSecurityCode();

    void close();
}
