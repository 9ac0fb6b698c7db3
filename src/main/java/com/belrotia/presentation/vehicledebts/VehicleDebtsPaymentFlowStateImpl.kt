/*
 * Keeps the payment flow selections in five nullable in-memory fields behind plain getters and
 * setters, with no validation. Setters store the given references as they are. The activity keeps
 * one instance across configuration changes, so values survive a rotation until clear() sets all
 * five fields to null.
 */
package com.belrotia.presentation.vehicledebts

import com.belrotia.domain.model.paymentquotation.InstallmentSimulation
import com.belrotia.domain.model.paymentquotation.PaymentDebtQuotation
import com.belrotia.domain.model.vehicle.VehicleDebt
import com.belrotia.models.Payment
import com.belrotia.presentation.vehicledebts.payment.creditcard.VehicleDebtsCardFormUiModel

class VehicleDebtsPaymentFlowStateImpl : VehicleDebtsPaymentFlowState {

    /**
     * Every field starts null and stays null until its setter runs.
     */
    private var cardUiFormData: VehicleDebtsCardFormUiModel? = null

    private var paymentDebtQuotation: PaymentDebtQuotation? = null

    private var selectedInstallment: InstallmentSimulation? = null

    private var selectedPaymentMethod: Payment.Method? = null

    /**
     * Holds the caller's list reference, so if that list is mutable, later changes to it show up
     * here.
     */
    private var selectedVehicleDebts: List<VehicleDebt>? = null

    override fun setSelectedVehicleDebts(selectedVehicleDebts: List<VehicleDebt>) {
        this.selectedVehicleDebts = selectedVehicleDebts
    }

    override fun getSelectedVehicleDebts(): List<VehicleDebt>? = selectedVehicleDebts

    override fun setSelectedInstallment(installmentSimulation: InstallmentSimulation) {
        selectedInstallment = installmentSimulation
    }

    override fun getSelectedInstallment(): InstallmentSimulation? = selectedInstallment

    override fun setSelectedPaymentMethod(paymentMethod: Payment.Method) {
        selectedPaymentMethod = paymentMethod
    }

    override fun getSelectedPaymentMethod(): Payment.Method? = selectedPaymentMethod

    override fun setPaymentDebtQuotation(paymentDebtQuotation: PaymentDebtQuotation) {
        this.paymentDebtQuotation = paymentDebtQuotation
    }

    override fun getPaymentDebtQuotation(): PaymentDebtQuotation? = paymentDebtQuotation

    override fun setCardUiFormData(vehicleDebtsCardFormUiModel: VehicleDebtsCardFormUiModel) {
        cardUiFormData = vehicleDebtsCardFormUiModel
    }

    override fun getCardUiFormData(): VehicleDebtsCardFormUiModel? = cardUiFormData

    /**
     * The fields are independent, so they can be reset in any order; each getter then returns null
     * until its matching setter is called again.
     */
    override fun clear() {
        selectedVehicleDebts = null
        paymentDebtQuotation = null
        selectedInstallment = null
        selectedPaymentMethod = null
        cardUiFormData = null
    }
}
