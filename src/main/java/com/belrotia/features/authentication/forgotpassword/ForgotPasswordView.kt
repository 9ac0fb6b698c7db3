/*
 * Screen contract that adds a login-navigation callback to BaseView, used after a successful reset
 * request.
 */
package com.belrotia.features.authentication.forgotpassword

import com.belrotia.arch.BaseView

interface ForgotPasswordView : BaseView {

    fun onNavigateLogin()
}
