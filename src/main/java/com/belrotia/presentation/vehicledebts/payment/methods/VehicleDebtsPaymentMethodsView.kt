/*
 * Contract the payment-methods presenter drives: navigation targets, error dialogs by resource id
 * or by raw text, and closing the screen.
 */
package com.belrotia.presentation.vehicledebts.payment.methods

import androidx.annotation.StringRes
import com.belrotia.arch.BaseView

interface VehicleDebtsPaymentMethodsView : BaseView {

    fun navigateToPaymentSummary()

    fun navigateToCreditCardForm()

    fun navigateToAddress()

    fun showErrorDialog(@StringRes messageId: Int)

    fun showErrorDialog(message: String?)

    fun finishFragment()

}
