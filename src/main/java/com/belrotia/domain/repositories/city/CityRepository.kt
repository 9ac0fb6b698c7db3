/*
 * Declares city lookups and the automatic-debit city list. Reads emit one value, while save and
 * delete only signal completion.
 */
package com.belrotia.domain.repositories.city

import com.belrotia.models.City

import io.reactivex.Completable
import io.reactivex.Single

import java.util.ArrayList

interface CityRepository {

    fun fetch(city: City): Single<City>
    fun fetchAvailableAutomaticDebitCities(): Single<ArrayList<City>>
    fun fetchAutomaticDebitCitiesEnabledByUser(): Single<ArrayList<City>>
    /**
     * Takes city ids, not City objects.
     */
    fun saveAutomaticDebitCities(citiesId: ArrayList<String>): Completable
    fun deleteAutomaticDebitCity(cityId: String): Completable
}
