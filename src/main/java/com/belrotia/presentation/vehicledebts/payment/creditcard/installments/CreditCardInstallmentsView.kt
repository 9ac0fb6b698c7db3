/*
 * Screen operations the installments presenter drives: the card header, the installment list and
 * navigation to the summary.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.installments

import com.belrotia.arch.BaseView

interface CreditCardInstallmentsView : BaseView {
    fun updateCreditCardView(cardNetworkIconId: Int, cardName: String)
    fun showCreditCardAvailableInstallments(itemInstallmentsSimulationsUiModel: List<ItemInstallmentSimulationUiModel>)
    fun navigateToPaymentSummary()
}
