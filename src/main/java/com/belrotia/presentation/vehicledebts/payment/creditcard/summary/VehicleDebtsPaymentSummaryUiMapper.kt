package com.belrotia.presentation.vehicledebts.payment.creditcard.summary

import com.belrotia.presentation.util.LocalizedFormatter
import com.belrotia.presentation.vehicledebts.VehicleDebtsPaymentFlowState

class VehicleDebtsPaymentSummaryUiMapper {
    /**
     * The presenter builds this once, lazily, so later flow-state changes are not reflected.
     */
    fun toUiModel(vehicleDebtsPaymentFlowStateImpl: VehicleDebtsPaymentFlowState) =
        VehicleDebtsPaymentSummaryUiModel(
            formattedPrincipalCurrency = vehicleDebtsPaymentFlowStateImpl.paymentDebtQuotation?.principal?.let {
                // Null quotation or principal leaves this null rather than formatting zero; the
                // Float conversion can lose precision on large amounts.
                LocalizedFormatter.getInstance().formatCurrency(it.toFloat())
            },
            installment = vehicleDebtsPaymentFlowStateImpl.selectedInstallment?.let {
                // Null when no installment is selected; all money fields are preformatted currency
                // strings.
                InstallmentSimulationUiModel(
                    installment = it.installment,
                    installmentValue = LocalizedFormatter.getInstance().formatCurrency(it.installmentValue.toFloat()),
                    totalValue = LocalizedFormatter.getInstance().formatCurrency(it.totalValue.toFloat()),
                    additionalValue = LocalizedFormatter.getInstance().formatCurrency(it.additionalValue.toFloat())
                )
            },
            selectedPaymentMethod = vehicleDebtsPaymentFlowStateImpl.selectedPaymentMethod,
            vehicleDebtsToBePaid = vehicleDebtsPaymentFlowStateImpl.selectedVehicleDebts?.map {
                // One row per selected debt, in the same order; a null debt list stays null, so
                // the debts-to-pay view gets nothing to show.
                ItemVehicleDebtsToBePaidUiModel(
                    plate = it.plate,
                    vehicleModel = it.vehicleModel,
                    vehicleType = it.vehicleType,
                    description = it.description,
                    invoiceCode = it.invoiceCode,
                    formattedAmount = LocalizedFormatter.getInstance().formatCurrency(it.amount.toFloat()),
                    dueDate = it.dueDate,
                    debtStatus = it.debtStatus
                )
            },
            cardUiFormModel = vehicleDebtsPaymentFlowStateImpl.cardUiFormData
        )
}
