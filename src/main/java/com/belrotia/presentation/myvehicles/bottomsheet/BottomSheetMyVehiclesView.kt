/*
 * Contract the dialog implements so the presenter can toggle its loading overlay and show the
 * fetched active vehicles.
 */
package com.belrotia.presentation.myvehicles.bottomsheet

import com.belrotia.arch.BaseView
import com.belrotia.models.Vehicle

interface BottomSheetMyVehiclesView : BaseView {

  fun showFullScreenLoading()

  fun dismissFullScreenLoading()

  fun showAllUserActiveVehicles(vehicleList: List<Vehicle>)

}
