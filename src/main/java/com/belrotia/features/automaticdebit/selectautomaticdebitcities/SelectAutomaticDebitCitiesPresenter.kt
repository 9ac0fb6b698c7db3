/*
 * Sends the chosen city ids to the city data source on an IO thread and reports progress and the
 * result to the attached view on the main thread.
 */
package com.belrotia.features.automaticdebit.selectautomaticdebitcities

import com.belrotia.arch.Presenter
import com.belrotia.data.city.CityDataSource
import com.belrotia.helpers.ParseErrorHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SelectAutomaticDebitCitiesPresenter :
    Presenter<SelectAutomaticDebitCitiesView>(SelectAutomaticDebitCitiesView::class.java) {
    private val compositeDisposable = CompositeDisposable()
    private val cityRepository: CityDataSource by lazy { CityDataSource }

    override fun destroy() {
        // Disposing pending saves here keeps their callbacks from reaching a destroyed view.
        compositeDisposable.clear()
        super.destroy()
    }

    fun saveAutomaticDebitCitiesSelected(citiesId: ArrayList<String>) {
        cityRepository.saveAutomaticDebitCities(citiesId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.showLoading()
            }
            .doAfterTerminate {
                view.dismissLoading()
            }
            .subscribe({
                view.navigateToBackAndUpdateAutomaticDebitCities()
            }, { onError ->
                ParseErrorHelper.handleError(onError, view)
            }).also(compositeDisposable::add)
    }
}
