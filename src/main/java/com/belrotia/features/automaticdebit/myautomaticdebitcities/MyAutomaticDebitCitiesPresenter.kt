/*
 * Drives the screen of the user's automatic-debit cities. It loads them on start, loads them again
 * after a delete or when an UpdateAutomaticDebitEnabledCitiesEvent arrives, and on the add action
 * fetches the cities still available and opens the picker with them. Every request passes through
 * load, which runs it on the IO scheduler, delivers the result on the main thread and wraps it in
 * the view's loading indicator. All subscriptions go into one CompositeDisposable, which stop
 * clears along with the EventBus registration, so each start must be followed by a stop.
 */
package com.belrotia.features.automaticdebit.myautomaticdebitcities

import com.belrotia.R
import com.belrotia.arch.Presenter
import com.belrotia.data.city.CityDataSource
import com.belrotia.features.automaticdebit.event.UpdateAutomaticDebitEnabledCitiesEvent
import com.belrotia.features.automaticdebit.uimodel.AutomaticDebitCitiesUiModel
import com.belrotia.helpers.ParseErrorHelper
import com.belrotia.models.City

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyAutomaticDebitCitiesPresenter :
    Presenter<MyAutomaticDebitCitiesView>(MyAutomaticDebitCitiesView::class.java) {
    private val compositeDisposable = CompositeDisposable()
    private val cityRepository: CityDataSource by lazy { CityDataSource }

    override fun start() {
        super.start()
        // EventBus throws if the same subscriber registers twice, so this relies on stop
        // unregistering before the next start.
        EventBus.getDefault().register(this)
        fetchAutomaticDebitCities()
    }

    override fun stop() {
        EventBus.getDefault().unregister(this)
        // Unlike dispose, clear leaves the container usable, so a later start can add new requests
        // to it.
        compositeDisposable.clear()
        super.stop()
    }

    /**
     * Posted once the selected cities were saved.
     */
    @Subscribe
    fun onUpdateAutomaticDebitEnabledCities(event: UpdateAutomaticDebitEnabledCitiesEvent) {
        fetchAutomaticDebitCities()
    }

    fun onClickAddCities() {
        load(cityRepository.fetchAvailableAutomaticDebitCities()).subscribe({ cities ->
            if (cities.isEmpty()) {
                // When the result is empty the picker is not opened and the user only sees this
                // message.
                view.showMessage(R.string.automatic_debit_parking_message_no_more_cities_to_be_added)
            } else {
                view.navigateToSelectAutomaticDebitCities(cities.mapTo(ArrayList()) { AutomaticDebitCitiesUiModel(it) })
            }
        }, { ParseErrorHelper.handleError(it, view) }).also(compositeDisposable::add)
    }

    fun deleteAutomaticDebitCity(city: City) {
        // The delete is turned into a Single of Unit so it can go through load. On success the
        // whole list is fetched again instead of removing the row locally.
        load(cityRepository.deleteAutomaticDebitCity(city.objectId).toSingleDefault(Unit))
            .subscribe({ fetchAutomaticDebitCities() }, { ParseErrorHelper.handleError(it, view) })
            .also(compositeDisposable::add)
    }

    private fun fetchAutomaticDebitCities() {
        load(cityRepository.fetchAutomaticDebitCitiesEnabledByUser())
            .subscribe({ view.showAutomaticDebitCities(it) }, { ParseErrorHelper.handleError(it, view) })
            .also(compositeDisposable::add)
    }

    /**
     * doAfterTerminate runs after the success or error has reached the view, so loading is hidden
     * in both cases.
     */
    private fun <T : Any> load(request: Single<T>): Single<T> = request
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe { view.showLoading() }
        .doAfterTerminate { view.dismissLoading() }
}
