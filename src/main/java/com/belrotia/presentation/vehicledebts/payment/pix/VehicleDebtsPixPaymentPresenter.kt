/*
 * Drives the Pix payment screen. It forwards the copy click to the view, builds a one-second
 * countdown that sends mm:ss text to the view and shows the expiry dialog at zero, and closes the
 * screen when that dialog is confirmed.
 */
package com.belrotia.presentation.vehicledebts.payment.pix

import android.os.CountDownTimer
import com.belrotia.arch.Presenter
import java.util.Locale
import java.util.concurrent.TimeUnit

class VehicleDebtsPixPaymentPresenter :
    Presenter<VehicleDebtsPixPaymentView>(VehicleDebtsPixPaymentView::class.java) {

    fun onClickCopyPixPaymentCode() =
        getView().copyPixCodeToDeviceClipBoard()

    /**
     * Returns the timer without starting it, so the caller must call start().
     */
    fun getCountDownTimer(durationInMinutes: Long) = object : CountDownTimer(
        TimeUnit.MINUTES.toMillis(durationInMinutes),
        TimeUnit.SECONDS.toMillis(1)
    ) {
        override fun onTick(remainingTime: Long) {
            // Splits the remaining time into whole minutes and leftover seconds. For example,
            // 125500 ms gives 2 minutes and 5500 ms left over, which becomes 5 seconds and the
            // text 02:05.
            val minutes = TimeUnit.MILLISECONDS.toMinutes(remainingTime)
            val secondsForMinutes = TimeUnit.MINUTES.toMillis(minutes)
            val remainingSeconds = TimeUnit.MILLISECONDS.toSeconds(
                remainingTime - secondsForMinutes
            )
            val timeRemaining = String.format(
                Locale.US,
                "%02d:%02d",
                minutes,
                remainingSeconds
            )
            getView().setTimerToPixCodeExpire(timeRemaining)
        }

        override fun onFinish() {
            getView().showExpiredTimeDialog()
        }

    }

    fun onClickPositiveExpiredTimeDialog() =
        getView().closeVehicleDebtsPixPayment()
}
