/*
 * The presenter uses this contract to fill the city list and to leave the screen after a
 * successful save.
 */
package com.belrotia.features.automaticdebit.selectautomaticdebitcities

import com.belrotia.arch.BaseView
import com.belrotia.features.automaticdebit.uimodel.AutomaticDebitCitiesUiModel

interface SelectAutomaticDebitCitiesView : BaseView {

    fun setAdapter(cities: ArrayList<AutomaticDebitCitiesUiModel>)

    fun navigateToBackAndUpdateAutomaticDebitCities()
}
