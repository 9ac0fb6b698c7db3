/*
 * Validates the form, then sends the old and new passwords to the authentication repository on the
 * io scheduler and observes on the main thread. Loading is shown on subscribe and dismissed after
 * success or error. Subscriptions are kept in a CompositeDisposable that stop clears.
 */
package com.belrotia.presentation.resetpassword

import br.com.quabenix.support.validation.Validator
import com.belrotia.arch.Presenter
import com.belrotia.features.authentication.domain.AuthenticationRepository
import com.belrotia.helpers.ParseErrorHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ResetPasswordPresenter constructor(
    private val validator: Validator,
    private val authenticationRepository: AuthenticationRepository
) : Presenter<ResetPasswordView>(ResetPasswordView::class.java) {

    private val compositeDisposable = CompositeDisposable()

    override fun stop() {
        // clear disposes in-flight requests but leaves the container usable for later saves.
        compositeDisposable.clear()
        super.stop()
    }

    fun onSelectSave(uiModel: ResetPasswordUiModel) {
        // Failed validation sends nothing; passwordConfirmation is never passed on.
        if (validator.validate()) {

            // IllegalArgumentException messages are shown directly; any other error goes to
            // ParseErrorHelper.
            val disposable = authenticationRepository
                .resetPassword(uiModel.oldPassword, uiModel.newPassword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe({
                    view.finishWithSuccess()
                }) { error ->
                    when (error) {
                        is IllegalArgumentException -> view.showMessage(error.message)
                        else -> ParseErrorHelper.handleError(error, view)
                    }
                }

            compositeDisposable.add(disposable)
        }
    }
}
