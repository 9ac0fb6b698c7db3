/*
 * Drives the account screen. Each onSelect handler either forwards straight to a navigation or
 * dialog call on AccountView, or starts an Rx request whose subscription is kept in a
 * CompositeDisposable that stop() clears. The vehicle-debts path looks up the current user,
 * fetches active vehicles on the io scheduler, and then either opens the debts screen or asks the
 * user to register a vehicle. Logout is split into two steps: onSelectLogout asks the view for
 * confirmation, and onConfirmLogout runs the use case and sends the user to the login screen.
 */
package com.belrotia.presentation.account

import com.belrotia.arch.Presenter
import com.belrotia.domain.repositories.config.ServerConfigRepository
import com.belrotia.domain.repositories.user.UserRepository
import com.belrotia.domain.repositories.vehicle.VehicleRepository
import com.belrotia.features.authentication.usecase.LogoutUseCase
import com.belrotia.helpers.ParseErrorHelper
import com.belrotia.models.ToggleFeature
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AccountPresenter(
    private val vehicleRepository: VehicleRepository,
    private val userRepository: UserRepository,
    private val serverConfigRepository: ServerConfigRepository,
    private val logoutUseCase: () -> LogoutUseCase
) : Presenter<AccountView>(AccountView::class.java) {

    /**
     * Holds the subscriptions of in-flight requests so stop() can drop them all together.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun stop() {
        // clear() disposes the current subscriptions but keeps the container usable, so requests
        // started after a later restart are still tracked; without it, a request finishing after
        // stop could still call the view.
        compositeDisposable.clear()
        super.stop()
    }

    fun onSelectRegisterData() {
        view.navigateToRegisterDataScreen()
    }

    fun onSelectResetPassword() {
        view.navigateToResetPasswordScreen()
    }

    fun onSelectEditAddress() {
        view.navigateToEditAddress()
    }

    fun onSelectMyVehicles() {
        view.navigateToMyVehiclesScreen()
    }

    fun onSelectMinimumCredit() {
        view.navigateToMinimumCreditScreen()
    }

    fun onSelectCashback() {
        view.navigateToConsultCashbackScreen()
    }

    fun onSelectOccupancyRate() {
        view.navigateToOccupancyRateScreen()
    }

    fun onSelectVehicleDebts() {
        // With no current user the method does nothing: no loading indicator and no request.
        userRepository.getCurrentUser()?.let { user ->
            val disposable = vehicleRepository.fetchActive(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe(
                    { list ->
                        val isNullOrEmpty = list.isNullOrEmpty()
                        // A null or empty list means there is no active vehicle and leads to the
                        // warning dialog; for example, one vehicle navigates to the debts screen
                        // and zero shows the dialog.
                        if (isNullOrEmpty.not()) {
                            view.navigateToVehicleDebtsScreen()
                        } else {
                            view.showRegisterVehicleWarningDialog()
                        }
                    },
                    {
                        // Errors are handed to ParseErrorHelper together with the view, and
                        // doAfterTerminate still dismisses the loading indicator.
                        ParseErrorHelper.handleError(it, view)
                    }
                )

            compositeDisposable.add(disposable)
        }
    }

    fun onSelectLogout() {
        view.showLogoutConfirmation()
    }

    fun onConfirmLogout() {
        // The use case is taken from the factory at each confirmation; loading shows on subscribe
        // and is dismissed after either success or error.
        val disposable = logoutUseCase
            .invoke()
            .execute()
            .doOnSubscribe { view.showLoading() }
            .doAfterTerminate { view.dismissLoading() }
            .subscribe({
                view.navigateToLoginScreen()
            }, {
                it.printStackTrace()
            })

        compositeDisposable.add(disposable)
    }

    /**
     * The positive button of the register-vehicle warning opens the vehicle editor dialog.
     */
    fun onRegisterVehicleWarningDialogButtonPositiveClick() {
        view.showVehicleEditorDialog()
    }

    fun checkFeatureEnableByRemoteConfig(toggleFeature: ToggleFeature, enabled: () -> Unit) {
        val configuration = serverConfigRepository.getConfigurationFor(toggleFeature)
        if (configuration.isEnabled) return

        enabled()
    }
}
