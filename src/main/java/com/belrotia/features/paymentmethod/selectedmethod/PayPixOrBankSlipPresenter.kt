/*
 * Holds the screen's logic for a single Payment: it builds the code-expiry countdown and picks the
 * string resource for the leave and expiry dialogs by payment type. It passes results to the view
 * through the PayPixOrBankSlipView calls.
 */
package com.belrotia.features.paymentmethod.selectedmethod

import android.os.CountDownTimer
import com.belrotia.R
import com.belrotia.arch.Presenter
import com.belrotia.models.Payment
import java.util.Locale
import java.util.concurrent.TimeUnit

class PayPixOrBankSlipPresenter(
    private val payment: Payment
) : Presenter<PayPixOrBankSlipView>(PayPixOrBankSlipView::class.java) {

    /**
     * Counts down durationInMinutes in one-second ticks; 5 gives 300000 ms.
     */
    fun getCountDownTimer(durationInMinutes: Long): CountDownTimer {
        val millisInFuture: Long = TimeUnit.MINUTES.toMillis(durationInMinutes)
        val interval: Long = TimeUnit.SECONDS.toMillis(1)
        return object : CountDownTimer(millisInFuture, interval) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits what is left into whole minutes and the leftover seconds. For example,
                // 184500 ms gives 3 minutes, leaving 4500 ms, which is 4 seconds, so the text is
                // "03:04".
                val minutesLeft: Long = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                val secondsLeft: Long =
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - TimeUnit.MINUTES.toMillis(minutesLeft))
                // Locale.US keeps the digits ASCII whatever the device locale is.
                val timeExpirationTimer = String.format(
                    Locale.US,
                    "%02d:%02d",
                    minutesLeft,
                    secondsLeft
                )
                view.setTimerToPixCodeExpire(timeExpirationTimer)
            }

            // Uses the expiry variant of the message; the view's dialog then closes the payment.
            override fun onFinish() {
                view.showExpiredTimeDialog(getLeaveMessageId(isCountDownOver = true))
            }
        }
    }

    fun onNavigateBackAction() {
        view.showLeaveMessageDialog(getLeaveMessageId(isCountDownOver = false))
    }

    /**
     * Two flags times three type branches give six messages. The else branch covers every type
     * other than notification and occupancy rate, using the app-credit strings.
     */
    private fun getLeaveMessageId(isCountDownOver: Boolean): Int {
        when (payment.type) {
            Payment.Type.PARKING_NOTIFICATION -> {
                return if (isCountDownOver) {
                    R.string.pix_payment_message_code_expired_warning_notification
                } else {
                    R.string.pix_payment_message_leave_warning_notification
                }
            }

            Payment.Type.OCCUPANCY_RATE -> {
                return if (isCountDownOver) {
                    R.string.pix_payment_message_code_expired_warning_occupancy_rate
                } else {
                    R.string.pix_payment_message_leave_warning_occupancy_rate
                }
            }

            else -> {
                return if (isCountDownOver) {
                    R.string.pix_payment_message_code_expired_warning_app_credit
                } else {
                    R.string.pix_payment_message_leave_warning_app_credit
                }
            }
        }
    }
}
