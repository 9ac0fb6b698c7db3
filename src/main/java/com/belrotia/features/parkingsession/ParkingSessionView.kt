/*
 * Declares the screen operations that ParkingSessionPresenter drives while a user picks a parking
 * sector and starts a session: loading and info dialogs, the one-sector and multi-sector flows,
 * balance, cashback and outside-sector prompts, start-button state, and closing the screen.
 */
package com.belrotia.features.parkingsession

import com.belrotia.arch.BaseView
import com.belrotia.data.parkingsectors.SectorData
import com.belrotia.data.payment.OriginPaymentBalance
import com.belrotia.models.Vehicle

interface ParkingSessionView : BaseView {
    fun showInfoDialog(text: String)
    fun blockScreenAccordingToVehicleType()
    fun showStartParkingQuestionDialog(vehicle: Vehicle, timeInMinutes: Int, originPaymentBalance: OriginPaymentBalance)
    fun notifyParkingStarted()
    /**
     * The presenter calls this only when exactly one sector was found.
     */
    fun oneSectorFlow(sectorsData: ArrayList<SectorData>)
    /**
     * The presenter calls this when two or more sectors were found, and it holds the first
     * sector's vacancy until the user picks one.
     */
    fun moreThanOneSectorFlow(sectorsData: ArrayList<SectorData>)
    fun showAddVehicleDialog()
    fun showInsufficientCashbackDialog(sectorSelected: SectorData)
    fun showOutsideTheParkingSectorDialog(vehicle: Vehicle, timeInMinutes: Int, originPaymentBalance: OriginPaymentBalance)
    fun showBuyCreditsDialog()
    fun enableStartButton()
    fun disableStartButton()
    fun setPaymentOptionsVisibility(isVisible: Boolean)
    fun finishActivity()
}
