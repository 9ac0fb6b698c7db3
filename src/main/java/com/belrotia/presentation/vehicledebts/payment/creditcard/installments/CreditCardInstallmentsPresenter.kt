/*
 * Reads the quotation's installment simulations and the saved card data from the payment flow
 * state. It maps the simulations to list items and records the one picked before the summary is
 * shown. Each method returns silently when its data is missing.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.installments

import br.com.valnedex.shared.extensions.maskCardNumber
import com.belrotia.arch.Presenter
import com.belrotia.domain.model.paymentquotation.InstallmentSimulation
import com.belrotia.presentation.vehicledebts.VehicleDebtsPaymentFlowState

class CreditCardInstallmentsPresenter(
    private val vehicleDebtsPaymentFlowState: VehicleDebtsPaymentFlowState,
    private val itemInstallmentSimulationUiModelMapper: ItemInstallmentSimulationUiModelMapper,
) : Presenter<CreditCardInstallmentsView>(CreditCardInstallmentsView::class.java) {

    /**
     * Read once on first access, so a quotation set later is not seen.
     */
    private val installmentsSimulations: List<InstallmentSimulation>? by lazy {
        vehicleDebtsPaymentFlowState.getPaymentDebtQuotation()?.installmentSimulations
    }

    fun onUpdateCardView() {
        val cardData = vehicleDebtsPaymentFlowState.getCardUiFormData() ?: return
        view.updateCreditCardView(
            cardNetworkIconId = cardData.flagIconId,
            cardName = cardData.number.maskCardNumber()
        )
    }

    fun onShowCreditCardAvailableInstallments() {
        view.showCreditCardAvailableInstallments(
            itemInstallmentsSimulationsUiModel = itemInstallmentSimulationUiModelMapper.toUiModel(
                installmentsSimulations ?: return
            )
        )
    }

    fun onInstallmentsItemClick(installments: Int) {
        vehicleDebtsPaymentFlowState.setSelectedInstallment(
            installmentsSimulations?.find { item -> item.installment == installments }
                ?: return)
        view.navigateToPaymentSummary()
    }

}
