/*
 * Callbacks the buy-credit presenter invokes on its screen: balance display, blocked-purchase
 * notice, vehicle-registration prompts and navigation to payment methods.
 */
package com.belrotia.features.credit.buy_credit;

import com.belrotia.arch.BaseView;
import com.belrotia.models.Payment;
import com.belrotia.models.ServerConfiguration;

public interface BuyCreditView extends BaseView {

    void navigateToPaymentMethods(Payment payment);

    void navigateToRegisterVehicle();

    void setBalance(float amount);

    void showBlockedMessage(ServerConfiguration serverConfiguration);

    void showDialogRegisterVehicleToContinue();
}
