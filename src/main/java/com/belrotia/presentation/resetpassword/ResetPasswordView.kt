package com.belrotia.presentation.resetpassword

import com.belrotia.arch.BaseView

/**
 * Screen contract; the presenter calls finishWithSuccess after a successful reset.
 */
interface ResetPasswordView: BaseView {

    fun finishWithSuccess()
}
