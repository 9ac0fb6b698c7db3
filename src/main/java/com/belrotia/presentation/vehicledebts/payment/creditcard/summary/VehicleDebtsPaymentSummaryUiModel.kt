/*
 * Holds the data a payment summary screen renders; every field is nullable, so the screen has to
 * handle any of them being absent.
 */
package com.belrotia.presentation.vehicledebts.payment.creditcard.summary

import com.belrotia.models.Payment
import com.belrotia.presentation.vehicledebts.payment.creditcard.VehicleDebtsCardFormUiModel

data class VehicleDebtsPaymentSummaryUiModel(
    val principalCurrencyFormatted: String?,
    val selectedInstallment: InstallmentSimulationUiModel?,
    val selectedPaymentMethod: Payment.Method?,
    val vehicleDebtsToBePaid: List<ItemVehicleDebtsToBePaidUiModel>?,
    val vehicleDebtsCardFormUiModel: VehicleDebtsCardFormUiModel?
)
