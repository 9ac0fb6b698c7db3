/*
 * Keeps the card form's current input in a VehicleDebtsCardFormUiModel as the user types, trimming
 * each field. It then hands that model to the payment flow state and asks the view to open the
 * installments step. The next button only triggers validation on the view side. The data reaches
 * the flow state only when onNavigateToCreditCardInstallments is called.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard

import br.com.valnedex.shared.extensions.unmask
import com.belrotia.arch.Presenter
import com.belrotia.presentation.vehicledebts.VehicleDebtsPaymentFlowState

class VehicleDebtsCreditCardFormPresenter(
    private val vehicleDebtsCardFormUiModel: VehicleDebtsCardFormUiModel,
    private val vehicleDebtsPaymentFlowState: VehicleDebtsPaymentFlowState,
) : Presenter<VehicleDebtsCreditCardFormView>(VehicleDebtsCreditCardFormView::class.java) {

    fun onNextButtonClicked() {
        // Saves and navigates nothing itself; the form data is stored only through
        // onNavigateToCreditCardInstallments.
        view.validateData()
    }

    fun onCardNumberChanged(inputNumber: String) {
        vehicleDebtsCardFormUiModel.number = inputNumber.trim()
    }

    fun onCardNameChanged(inputName: String) {
        vehicleDebtsCardFormUiModel.name = inputName.trim()
    }

    fun onCardFlagChanged(cardNetworkName: String, cardNetworkIconId: Int) {
        vehicleDebtsCardFormUiModel.apply {
            cardFlag = cardNetworkName.trim()
            flagIconId = cardNetworkIconId
        }
    }

    fun onCardExpirationChanged(inputDate: String) {
        vehicleDebtsCardFormUiModel.expiration = inputDate.trim()
    }

    fun onCardCVVChanged(inputCVV: String) {
        vehicleDebtsCardFormUiModel.cardSecureCode = inputCVV.trim()
    }

    fun onCardUserCPFOwnerChanged(inputCPF: String) {
        // Passes the CPF dot and hyphen separators to unmask before trimming, so the stored CPF is
        // kept without its mask characters.
        vehicleDebtsCardFormUiModel.cpf =
            inputCPF.unmask(setOf(CPF_POINT, CPF_HYPHEN)).trim()
    }

    fun onNavigateToCreditCardInstallments() {
        vehicleDebtsPaymentFlowState.apply {
            // Must run before navigating, because the installments presenter reads the card data
            // back with getCardUiFormData.
            setCardUiFormData(vehicleDebtsCardFormUiModel)
        }
        view.navigateToCreditCardInstallments()
    }

    private companion object {
        private const val CPF_POINT = "."
        private const val CPF_HYPHEN = "-"
    }

}
