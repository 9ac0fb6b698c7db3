/*
 * Lists the navigation and dialog callbacks that AccountPresenter invokes on the account screen,
 * including the choice between the vehicle debts screen and the register-vehicle warning.
 */
package com.belrotia.presentation.account

import com.belrotia.arch.BaseView

interface AccountView : BaseView {
    fun navigateToRegisterDataScreen()
    fun navigateToResetPasswordScreen()
    fun navigateToMyVehiclesScreen()
    fun showVehicleEditorDialog()
    fun showRegisterVehicleWarningDialog()
    fun navigateToVehicleDebtsScreen()
    fun navigateToMinimumCreditScreen()
    fun showLogoutConfirmation()
    fun navigateToConsultCashbackScreen()
    fun navigateToOccupancyRateScreen()
    fun navigateToLoginScreen()
    fun navigateToEditAddress()
}
