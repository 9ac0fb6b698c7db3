/*
 * Loads the current user's active vehicles on the io scheduler and delivers them, or the parsed
 * error, to the attached view on the main thread. If getCurrentUser returns null, nothing is
 * fetched and the view is never told. Each subscription is held in the injected composite, and
 * destroy disposes it before the base cleanup, so a fetch still pending no longer reaches the
 * view.
 */
package com.belrotia.presentation.myvehicles.bottomsheet

import com.belrotia.arch.Presenter
import com.belrotia.domain.repositories.user.UserRepository
import com.belrotia.domain.repositories.vehicle.VehicleRepository
import com.belrotia.helpers.ParseErrorHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BottomSheetMyVehiclesPresenter(
  val userRepository: UserRepository,
  val vehicleRepository: VehicleRepository,
  val compositeDisposable: CompositeDisposable
) : Presenter<BottomSheetMyVehiclesView>(BottomSheetMyVehiclesView::class.java) {

  override fun destroy() {
    compositeDisposable.dispose()
    super.destroy()
  }

  fun fetchUserVehicles() {
    userRepository.getCurrentUser()?.let { user ->
      compositeDisposable.add(vehicleRepository.fetchActive(user)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view.showLoading() }
        .doAfterTerminate { view.dismissLoading() }
        .subscribe(
          { userVehicles ->
            view.showAllUserActiveVehicles(userVehicles)
          },
          { throwable ->
            ParseErrorHelper.handleError(throwable, view)
          }
        ))
    }
  }
}
