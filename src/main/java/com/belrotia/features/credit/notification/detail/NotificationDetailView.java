/*
 * Callbacks the detail presenter makes: render a notice, and open the payment method choice for a
 * payment.
 */
package com.belrotia.features.credit.notification.detail;

import com.belrotia.arch.BaseView;
import com.belrotia.models.ParkingNotification;
import com.belrotia.models.Payment;

public interface NotificationDetailView extends BaseView {

    void showNotification(ParkingNotification notification);

    void navigateToPaymentMethods(Payment payment);
}
