/*
 * Declares what the parking session status presenter needs from its screen: dialogs, the timer
 * display, the session passed in, the times list and closing the fragment.
 */
package com.belrotia.features.parkingsession.parkingsessionstatus

import com.belrotia.arch.BaseView
import com.belrotia.models.Parking

interface ParkingSessionStatusView : BaseView {

    fun showFinishParkingDialog()

    fun showExtendingSessionDialog(originPaymentTextId: Int)

    fun showInsufficientUserBalanceToParkingDialog(dialogMessageId: Int, userCashbackValue: Float)

    fun updateCurrentTime(time: Long)

    fun notifyParkingFinished()

    fun setupParkingTimesAdapter()

    fun getExtraParkingSession() : Parking

    fun notifyParkingExtended()

    fun hideRecyclerViewTimesToExtend()

    fun finishFragment()

    /**
     * refundValue is the refunded amount and credits the balance shown beside it; the two ids
     * label them.
     */
    fun showRefundDialog(refundValue: Float, credits: Float, originPaymentTextId: Int,  balanceOriginId: Int)
}
