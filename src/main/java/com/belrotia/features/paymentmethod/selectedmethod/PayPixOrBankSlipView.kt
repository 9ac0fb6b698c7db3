/*
 * Defines the calls the presenter makes on the screen: timer text updates, the leave and expiry
 * dialogs, and closing the payment.
 */
package com.belrotia.features.paymentmethod.selectedmethod

import androidx.annotation.StringRes
import com.belrotia.arch.BaseView

interface PayPixOrBankSlipView : BaseView {

    fun setTimerToPixCodeExpire(time: String)

    fun closePixPayment()

    fun showExpiredTimeDialog(@StringRes codeExpiredMessage: Int)

    fun showLeaveMessageDialog(@StringRes leaveActionMessageId: Int)
}
