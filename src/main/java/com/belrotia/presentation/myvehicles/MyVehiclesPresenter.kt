/*
 * Runs the logic behind the vehicle list screen: loading the current user's active vehicles and
 * deleting one only when no active parking session uses its plate. Deleting takes three steps:
 * onDeleteVehicle checks parking, the view asks for confirmation, and onDeleteVehicleConfirmed
 * removes the vehicle. Each request runs on the io scheduler, delivers on the main thread, shows
 * loading while it runs and dismisses it after success or error. All subscriptions go into one
 * CompositeDisposable, which stop clears.
 */
package com.belrotia.presentation.myvehicles

import com.parse.ParseException
import com.belrotia.R
import com.belrotia.arch.Presenter
import com.belrotia.domain.repositories.parking.ParkingRepository
import com.belrotia.domain.repositories.user.UserRepository
import com.belrotia.domain.repositories.vehicle.VehicleRepository
import com.belrotia.helpers.ParseErrorHelper
import com.belrotia.models.Vehicle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MyVehiclesPresenter(private val userRepository: UserRepository,
                          private val parkingRepository: ParkingRepository,
                          private val vehicleRepository: VehicleRepository)
    : Presenter<MyVehiclesView>(MyVehiclesView::class.java) {

    private val compositeDisposable = CompositeDisposable()

    override fun start() {
        super.start()
        fetchVehicles()
    }

    override fun stop() {
        // clear rather than dispose disposes the running requests but keeps the container usable,
        // so the next start can add to it again.
        compositeDisposable.clear()
        super.stop()
    }

    private fun fetchVehicles() {
        // Gets the current user and fetch its related vehicles
        val currentUser = userRepository.getCurrentUser()
        // With no signed-in user nothing is fetched, so no loading is shown and the list stays
        // unchanged.
        if (currentUser == null) {
            return
        }
        compositeDisposable.add(vehicleRepository.fetchActive(currentUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe({ vehicles ->
                    view.showVehicles(vehicles)
                }, { throwable ->
                    if (throwable is ParseException) {
                        // Parse errors go to the shared helper with a generic fallback message;
                        // any other error shows its own message.
                        ParseErrorHelper.handleParseError(throwable, R.string.all_error_generic, view)
                    } else {
                        view.showMessage(throwable.message)
                    }
                }))
    }

    fun onClickAddVehicle() {
        view.showCreateVehicle()
    }

    fun onDeleteVehicle(vehicle: Vehicle) {
        // Search for an active parking session.
        // In case there is one on the selected vehicle, a warning is shown instead of the delete question
        searchForParking(vehicle)
    }

    fun onDeleteVehicleConfirmed(vehicle: Vehicle) {
        compositeDisposable.add(vehicleRepository.delete(vehicle)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe({
                    // The list is refreshed before the success message is shown.
                    view.updateVehicles()
                    view.showMessage(R.string.menu_message_delete_vehicle_success)
                }, { throwable ->
                    if (throwable is ParseException) {
                        ParseErrorHelper.handleParseError(throwable, R.string.all_error_generic, view)
                    } else {
                        view.showMessage(throwable.message)
                    }
                }))
    }

    private fun searchForParking(vehicle: Vehicle) {
        compositeDisposable.add(parkingRepository.fetchActive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe({ parking ->
                    if (parking.vehiclePlate == vehicle.plate) {
                        view.showFinishParkingSessionBeforeWarning()
                    } else {
                        view.showDeleteVehicleQuestion(vehicle)
                    }
                }, { throwable ->
                    if (throwable is ParseException) {
                        when (throwable.code) {
                            // OBJECT_NOT_FOUND is taken as meaning there is no active parking, so
                            // deletion can go ahead.
                            ParseException.OBJECT_NOT_FOUND -> view.showDeleteVehicleQuestion(vehicle)
                            else -> ParseErrorHelper.handleParseError(throwable, R.string.all_error_generic, view)
                        }
                    } else {
                        view.showMessage(throwable.message)
                    }
                }))
    }

}
