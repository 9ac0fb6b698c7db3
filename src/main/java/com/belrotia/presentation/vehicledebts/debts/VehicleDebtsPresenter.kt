/*
 * Drives the vehicle debts screen by loading either the debts of all vehicles or the debts of one
 * plate from VehicleRepository. Each load runs on an IO thread and delivers to the main thread,
 * then fills the view's list, filter button text and clear button. currentFilteredVehicle records
 * the active filter so that loadVehicleDebtsAccordingFilter can repeat the same query, and
 * isVehicleDebtsListLoaded is passed on to error dialogs. Every subscription goes into the shared
 * CompositeDisposable. A pay click stores the debt in the shared payment flow state before
 * navigating, and resume empties that state again.
 */
package com.belrotia.presentation.vehicledebts.debts

import com.parse.ParseException
import com.belrotia.R
import com.belrotia.arch.Presenter
import com.belrotia.domain.model.vehicle.VehicleDebt
import com.belrotia.domain.repositories.vehicle.VehicleRepository
import com.belrotia.helpers.ParseErrorHelper
import com.belrotia.models.Vehicle
import com.belrotia.presentation.vehicledebts.VehicleDebtsPaymentFlowState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.function.Consumer

internal class VehicleDebtsPresenter(
    private val vehicleRepository: VehicleRepository,
    private val vehicleDebtsPaymentFlowState: VehicleDebtsPaymentFlowState,
    private val compositeDisposable: CompositeDisposable
) : Presenter<VehicleDebtsView>(VehicleDebtsView::class.java) {

    /**
     * Null means the unfiltered list is active. It is set before a plate fetch starts and is reset
     * to null only when a full-list load succeeds.
     */
    private var currentFilteredVehicle: Vehicle? = null

    /**
     * Set to true by the first successful full-list load and never set back to false here; plate
     * fetches leave it unchanged.
     */
    private var isVehicleDebtsListLoaded: Boolean = false

    override fun resume() {
        super.resume()
        // Every resume empties the payment flow state, dropping any debt stored by an earlier pay
        // click.
        vehicleDebtsPaymentFlowState.clear()
    }

    fun onFilterButtonClick() {
        view.showSelectVehicleBottomSheetDialog()
    }

    fun onSelectVehicleItem(vehicle: Vehicle) {
        // Picking the vehicle that is already the filter returns without fetching, using Vehicle's
        // equals.
        currentFilteredVehicle?.takeIf { it == vehicle }?.let { return }

        currentFilteredVehicle = vehicle

        val filterPlate = vehicle.plate
        fetchVehicleDebtByPlate(filterPlate)
    }

    fun onClearFilterButtonClick() {
        loadVehiclesDebtList()
    }

    fun onItemVehicleDebtPayButtonClick(vehicleDebt: VehicleDebt) {
        // The single debt is wrapped in a one-element list because the flow state takes a list of
        // selected debts.
        vehicleDebtsPaymentFlowState.setSelectedVehicleDebts(listOf(vehicleDebt))
        view.navigateToVehicleDebtsPaymentMethods()
    }

    fun loadVehiclesDebtList() {
        val disposable = vehicleRepository.fetchForDebts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.showLoading()
            }
            .doAfterTerminate {
                view.dismissLoading()
            }
            .subscribe({
                isVehicleDebtsListLoaded = true
                // The filter is cleared only on success, so after a failed full load a later
                // loadVehicleDebtsAccordingFilter call still queries the old plate.
                currentFilteredVehicle = null
                view.toggleClearButtonVisibility(false)
                view.updateFilterButtonText(R.string.vehicle_debts_button_filter_by_vehicles)
                view.showFilterButtonIfHidden()
                view.showVehicleDebtsList(it)
            }, {
                onHandleError(it)
            })

        compositeDisposable.add(disposable)
    }

    fun loadVehicleDebtsAccordingFilter() {
        // Repeats the active query: a plate fetch when a vehicle is filtered, otherwise the full
        // list.
        currentFilteredVehicle?.let {
            fetchVehicleDebtByPlate(it.plate)
        } ?: loadVehiclesDebtList()
    }

    private fun fetchVehicleDebtByPlate(plate: String) {
        val disposable = vehicleRepository.fetchForDebt(plate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.showLoading()
            }
            .doAfterTerminate {
                view.dismissLoading()
            }
            .subscribe({
                // The button shows the plate itself as text, unlike the resource id used for the
                // unfiltered state.
                view.updateFilterButtonText(plate)
                view.toggleClearButtonVisibility(true)
                view.showVehicleDebtsList(it)
            }, {
                onHandleError(it)
            })

        compositeDisposable.add(disposable)
    }

    private fun onHandleError(throwable: Throwable) {
        // The error and view go to ParseErrorHelper along with a callback. For a ParseException
        // the callback shows its localized message, and for anything else it shows a null message.
        // Both cases pass isVehicleDebtsListLoaded.
        ParseErrorHelper.handleError(throwable, view, Consumer {
            if (it is ParseException) {
                view.showErrorDialog(it.localizedMessage, isVehicleDebtsListLoaded)
            } else {
                view.showErrorDialog(null, isVehicleDebtsListLoaded)
            }
        })
    }
}
