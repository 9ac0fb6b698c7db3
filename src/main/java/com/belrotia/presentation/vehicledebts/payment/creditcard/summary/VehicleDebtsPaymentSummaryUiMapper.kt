/*
 * Turns the shared payment flow state into the summary screen's UI model, formatting each money
 * value as localized currency text and leaving a field null when its part of the flow state is
 * missing.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.summary

import com.belrotia.presentation.util.LocalizedFormatter
import com.belrotia.presentation.vehicledebts.VehicleDebtsPaymentFlowState

class VehicleDebtsPaymentSummaryUiMapper {
    /**
     * Reads the flow state again on each call; the payment method and the card form data are
     * passed through without formatting.
     */
    fun toUiModel(vehicleDebtsPaymentFlowStateImpl: VehicleDebtsPaymentFlowState) =
        VehicleDebtsPaymentSummaryUiModel(
            principalCurrencyFormatted = vehicleDebtsPaymentFlowStateImpl.getPaymentDebtQuotation()?.principal?.let {
                // Each amount is converted to Float before LocalizedFormatter formats it as
                // currency.
                LocalizedFormatter.getInstance().formatCurrency(it.toFloat())
            },
            selectedInstallment = vehicleDebtsPaymentFlowStateImpl.getSelectedInstallment()?.let {
                // The installment count is copied as it is, and the installment, total and
                // additional values become formatted strings.
                InstallmentSimulationUiModel(
                    installment = it.installment,
                    installmentValueCurrencyFormatted = LocalizedFormatter.getInstance().formatCurrency(it.installmentValue.toFloat()),
                    totalValueCurrencyFormatted = LocalizedFormatter.getInstance().formatCurrency(it.totalValue.toFloat()),
                    additionalValueCurrencyFormatted = LocalizedFormatter.getInstance().formatCurrency(it.additionalValue.toFloat())
                )
            },
            selectedPaymentMethod = vehicleDebtsPaymentFlowStateImpl.getSelectedPaymentMethod(),
            vehicleDebtsToBePaid = vehicleDebtsPaymentFlowStateImpl.getSelectedVehicleDebts()?.map {
                // One item per selected debt, in the same order; only amount is reformatted and
                // the other fields are copied.
                ItemVehicleDebtsToBePaidUiModel(
                    plate = it.plate,
                    vehicleModel = it.vehicleModel,
                    vehicleType = it.vehicleType,
                    description = it.description,
                    invoiceCode = it.invoiceCode,
                    amountCurrencyFormatted = LocalizedFormatter.getInstance().formatCurrency(it.amount.toFloat()),
                    dueDate = it.dueDate,
                    debtStatus = it.debtStatus
                )
            },
            vehicleDebtsCardFormUiModel = vehicleDebtsPaymentFlowStateImpl.getCardUiFormData()
        )
}
