/*
 * Declares what a presenter can ask of the payment summary screen: render a card or Pix summary,
 * show error, birth-date confirmation, success or missing-data dialogs, go back from either
 * payment type, open the Pix payment screen, and list the debts being paid.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.summary

import com.belrotia.arch.BaseView
import com.belrotia.presentation.vehicledebts.payment.pix.VehicleDebtsPixPaymentUiModel

interface VehicleDebtsPaymentSummaryView : BaseView {
    fun updateUiForCreditCardSummary(vehicleDebtsPaymentSummaryUiModel: VehicleDebtsPaymentSummaryUiModel)

    fun updateUiForPixSummary(vehicleDebtsPaymentSummaryUiModel: VehicleDebtsPaymentSummaryUiModel)

    /**
     * The two overloads let a caller pass either a ready message, which may be null, or a string
     * resource id.
     */
    fun showErrorDialog(errorMessage: String?)

    fun showErrorDialog(errorMessageId: Int)

    fun showUserBirthDateConfirmationDialog()

    fun showCardPaymentSuccessDialog()

    fun showNullOrEmptyDataForPaymentDialog()

    fun backToVehicleDebtsFromCardPayment()

    fun backToVehicleDebtsFromPixPayment()

    /**
     * Navegação
     */
    fun navigateToVehicleDebtsPixPaymentScreen(vehicleDebtsPixPaymentUiModel: VehicleDebtsPixPaymentUiModel)

    /**
     * Display multas a serem pagas
     */
    fun showVehicleDebtsToPaid(vehicleDebtsToPaid: List<ItemVehicleDebtsToBePaidUiModel>)
}
