/*
 * Holds the edited minimum credit in cents and seeds both it and the field from the current user.
 * On save it sends the value to UserRepository only if it differs from the stored one. The save
 * runs on the IO scheduler with results on the main thread, and its subscription lives in
 * compositeDisposable until destroy.
 */
package com.belrotia.presentation.minimumcredit

import com.belrotia.domain.repositories.user.UserRepository
import com.belrotia.extensions.toMajorCurrencyUnit
import com.belrotia.extensions.toSubunitCurrencyUnit
import com.belrotia.arch.Presenter
import com.belrotia.helpers.ParseErrorHelper
import com.belrotia.presentation.util.LocalizedFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MinimumCreditPresenter(
    private val userRepository: UserRepository,
    private val compositeDisposable: CompositeDisposable
) : Presenter<MinimumCreditView>(MinimumCreditView::class.java) {

    private var minimumCreditInCents: Int = 0

    /**
     * Clearing disposes an in-flight update so that no callback reaches a destroyed view.
     */
    override fun destroy() {
        compositeDisposable.clear()
        super.destroy()
    }

    fun setupInitialMinimumCredit() {
        // With no current user nothing is set and the field stays empty.
        val currentUser = userRepository.getCurrentUser() ?: return
        minimumCreditInCents = currentUser.minimumCredit.toSubunitCurrencyUnit()

        view.setFormattedMinimumCreditText(LocalizedFormatter.getInstance().formatCurrency(minimumCreditInCents.toMajorCurrencyUnit()))
    }

    fun updateCurrentMinimumCredit(newMinimumCredit: Int) {
        this.minimumCreditInCents = newMinimumCredit
    }

    fun onSaveSelected() {
        val currentUser = userRepository.getCurrentUser() ?: return
        val currentMinimumCreditInCents = currentUser.minimumCredit.toSubunitCurrencyUnit()

        // Example: stored 1500 and edited 1500 shows the invalid warning, while edited 2000 sends
        // 2000. The loading indicator is dismissed after the success or error handling runs.
        if (currentMinimumCreditInCents != minimumCreditInCents) {
            compositeDisposable.add(
                userRepository.updateMinimumCredit(minimumCreditInCents)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view.showLoading() }
                    .doAfterTerminate { view.dismissLoading() }
                    .subscribe(
                        { view.showMinimumCreditSavedDialog() },
                        { ParseErrorHelper.handleError(it, view) }
                    )
            )
        } else {
            view.showInvalidMinimumCreditUpdateDialog()
        }
    }
}
