/*
 * Sends a Parse password-reset request for an email once the bound form validates, and reports
 * loading, success or error to the attached ForgotPasswordView.
 */
package com.belrotia.features.authentication.forgotpassword

import br.com.quabenix.support.validation.Validator

import com.quabenix.support.parse.listeners.RequestPasswordResetListener
import com.parse.ParseException
import com.parse.ParseUser
import com.belrotia.R
import com.belrotia.arch.Presenter
import com.belrotia.helpers.ParseErrorHelper

class ForgotPasswordPresenter(private val validator: Validator) : Presenter<ForgotPasswordView>(ForgotPasswordView::class.java) {

    fun onSubmitEmailToResetPassword(email: String) {
        // If validation fails, nothing is shown and no request is sent.
        if (!validator.validate()) return
        view.showLoading()
        ParseUser.requestPasswordResetInBackground(email, object : RequestPasswordResetListener() {
            override fun onFinished() {
                view.dismissLoading()
            }

            override fun onSuccess() {
                view.showMessage(R.string.forgotpassword_message_sent_email)
                view.onNavigateLogin()
                // The success path calls onFinished itself to hide the loading indicator after
                // showing the message and navigating, while errors are handed to ParseErrorHelper.
                onFinished()
            }

            override fun onError(e: ParseException, errorMessageId: Int) {
                ParseErrorHelper.handleParseError(e, errorMessageId, view)
            }
        })
    }
}
