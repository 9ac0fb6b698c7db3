/*
 * Callbacks the automatic-debit cities presenter makes: the enabled cities to list, and the
 * still-available cities, already wrapped as UI models, to offer for adding.
 */
package com.belrotia.features.automaticdebit.myautomaticdebitcities

import com.belrotia.arch.BaseView
import com.belrotia.features.automaticdebit.uimodel.AutomaticDebitCitiesUiModel
import com.belrotia.models.City

interface MyAutomaticDebitCitiesView : BaseView {

    fun showAutomaticDebitCities(cities: List<City>)

    /**
     * Opens the choice among the cities the user can still add.
     */
    fun navigateToSelectAutomaticDebitCities(availableCities: ArrayList<AutomaticDebitCitiesUiModel>)
}
