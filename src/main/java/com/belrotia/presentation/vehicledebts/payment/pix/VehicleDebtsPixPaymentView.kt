/*
 * Callbacks the Pix presenter uses to copy the code, show the countdown, report expiry and close
 * the screen.
 */
package com.belrotia.presentation.vehicledebts.payment.pix

import com.belrotia.arch.BaseView

interface VehicleDebtsPixPaymentView: BaseView {
    fun copyPixCodeToDeviceClipBoard()
    fun setTimerToPixCodeExpire(timeRemaining: String)
    fun showExpiredTimeDialog()
    fun closeVehicleDebtsPixPayment()
}
