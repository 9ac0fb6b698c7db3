/*
 * Callbacks the card form presenter uses to trigger validation and navigation.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard

import com.belrotia.arch.BaseView

interface VehicleDebtsCreditCardFormView : BaseView {
    fun validateData()
    fun navigateToCreditCardInstallments()
}
