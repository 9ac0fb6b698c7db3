/*
 * Defines the screen contract the payment-methods presenter drives: error messages as text or
 * resource ids, navigation to card, address and Pix screens, closing, and dialogs built from a
 * ServerConfiguration.
 */
package com.belrotia.features.paymentmethod

import com.belrotia.arch.BaseView
import com.belrotia.models.Payment
import com.belrotia.models.ServerConfiguration

interface PaymentMethodsView : BaseView {

    fun showPaymentMethodError(errorMessage: String)
    fun showPaymentMethodError(message: Int)
    fun onNavigateToCreateCreditCard(payment: Payment)
    fun onNavigateToCreditCardPayment(payment: Payment)
    fun onNavigateToAddress()
    fun onNavigateToPixPayment(pixQrCode: String)
    fun close()
    fun showBlockServerConfigDialog(blockedPixPaymentMessage: ServerConfiguration)
    fun showServerConfigBlockedMessage(serverConfiguration: ServerConfiguration)
}
