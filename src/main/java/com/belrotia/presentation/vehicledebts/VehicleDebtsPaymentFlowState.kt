/*
 * Describes the state one vehicle debt payment flow shares between its screens: selected debts,
 * quotation, installment, payment method and card form data. Getters return nullable values and
 * setters take only non-null ones, so clear() is the only member that resets a value to empty.
 */
package com.belrotia.presentation.vehicledebts

import com.belrotia.domain.model.paymentquotation.InstallmentSimulation
import com.belrotia.domain.model.paymentquotation.PaymentDebtQuotation
import com.belrotia.domain.model.vehicle.VehicleDebt
import com.belrotia.models.Payment
import com.belrotia.presentation.vehicledebts.payment.creditcard.VehicleDebtsCardFormUiModel

interface VehicleDebtsPaymentFlowState {

    /**
     * The activity calls this on its final destroy but not when it is only changing configuration.
     */
    fun clear()

    fun getCardUiFormData(): VehicleDebtsCardFormUiModel?

    fun getPaymentDebtQuotation(): PaymentDebtQuotation?

    fun getSelectedInstallment(): InstallmentSimulation?

    fun getSelectedPaymentMethod(): Payment.Method?

    fun getSelectedVehicleDebts(): List<VehicleDebt>?

    fun setCardUiFormData(vehicleDebtsCardFormUiModel: VehicleDebtsCardFormUiModel)

    fun setPaymentDebtQuotation(paymentDebtQuotation: PaymentDebtQuotation)

    fun setSelectedInstallment(installmentSimulation: InstallmentSimulation)

    fun setSelectedPaymentMethod(paymentMethod: Payment.Method)

    fun setSelectedVehicleDebts(selectedVehicleDebts: List<VehicleDebt>)
}
