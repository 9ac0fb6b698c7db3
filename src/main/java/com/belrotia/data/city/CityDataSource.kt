/*
 * Implements the city repository as a singleton that sends every call to the Parse backend through
 * ParseObservable. fetch reloads one City by its objectId. The other methods call named cloud
 * functions to list the cities that offer automatic debit, list the user's enabled cities, and add
 * or remove cities from that selection. Reads keep only the first emitted value through
 * firstOrError, so an empty stream fails the Single.
 */
package com.belrotia.data.city

import com.belrotia.domain.repositories.city.CityRepository
import com.belrotia.models.City
import io.reactivex.Completable
import io.reactivex.Single
import rx.parse2.ParseObservable

internal object CityDataSource : CityRepository {

    override fun fetch(city: City): Single<City> = ParseObservable.get(City::class.java, city.objectId)

    override fun fetchAvailableAutomaticDebitCities(): Single<ArrayList<City>> =
        ParseObservable
            .callFunction<ArrayList<City>>(
                "automatic-debit-parking|cities",
                mapOf<String, Any>()
            )
            .firstOrError()

    override fun fetchAutomaticDebitCitiesEnabledByUser(): Single<ArrayList<City>> =
        ParseObservable
            .callFunction<ArrayList<City>>(
                "automatic-debit-parking|user|cities",
                mapOf<String, Any>()
            )
            .firstOrError()

    /**
     * Writes keep only completion or error. firstElement drops the result, and ignoreElement
     * completes even if the call emits nothing.
     */
    override fun saveAutomaticDebitCities(citiesId: ArrayList<String>): Completable =
        ParseObservable
            .callFunction<Any>(
                "automatic-debit-parking|user|cities|add",
                mapOf("cities" to citiesId)
            )
            .firstElement()
            .ignoreElement()

    override fun deleteAutomaticDebitCity(cityId: String): Completable =
        ParseObservable
            .callFunction<Any>(
                "automatic-debit-parking|user|cities|delete",
                mapOf("city_id" to cityId)
            )
            .firstElement()
            .ignoreElement()
}
