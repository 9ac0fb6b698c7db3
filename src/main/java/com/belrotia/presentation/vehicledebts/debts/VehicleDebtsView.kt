/*
 * Lists what the debts screen must offer the presenter: showing the list and errors, the filter
 * and clear buttons, the vehicle picker and navigation to payment.
 */
package com.belrotia.presentation.vehicledebts.debts

import androidx.annotation.StringRes
import com.belrotia.arch.BaseView
import com.belrotia.domain.model.vehicle.VehicleDebtSummary

internal interface VehicleDebtsView : BaseView {

    fun showVehicleDebtsList(vehicleDebtSummary: VehicleDebtSummary)

    /**
     * isVehicleDebtsListLoaded defaults to true when the caller omits it.
     */
    fun showErrorDialog(message: String?, isVehicleDebtsListLoaded: Boolean = true)

    fun updateFilterButtonText(@StringRes newButtonText: Int)

    fun updateFilterButtonText(newButtonText: String)

    fun showFilterButtonIfHidden()

    fun showSelectVehicleBottomSheetDialog()

    fun toggleClearButtonVisibility(showClearButton: Boolean)

    fun navigateToVehicleDebtsPaymentMethods()
}
