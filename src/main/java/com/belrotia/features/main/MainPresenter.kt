/*
 * Drives the main screen's terms-of-use flow: it checks whether the signed-in user still has to
 * accept updated terms, and it records acceptance. Both calls run repository work on the IO
 * scheduler and deliver results on the main thread. They show the view's loading indicator while
 * running and send errors to ParseErrorHelper. Every subscription goes into one
 * CompositeDisposable, which stop() clears.
 */
package com.belrotia.features.main

import com.belrotia.R
import com.belrotia.arch.Presenter
import com.belrotia.data.user.UserDataSource
import com.belrotia.domain.repositories.user.UserRepository
import com.belrotia.helpers.ParseErrorHelper
import com.belrotia.models.User

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MainPresenter : Presenter<MainView>(MainView::class.java) {

    private val compositeDisposable = CompositeDisposable()
    /**
     * The repository is built on first use, so a presenter that never calls it never creates a
     * UserDataSource.
     */
    private val userRepository: UserRepository by lazy { UserDataSource() }

    override fun stop() {
        // clear() disposes pending requests but leaves the container usable, so subscriptions
        // added after stop() still work.
        compositeDisposable.clear()
        super.stop()
    }

    fun onAcceptTermOfUse() {
        compositeDisposable.add(userRepository.acceptTermOfUse()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doAfterTerminate { view.dismissLoading() }
            .subscribe(
                { view.showMessage(R.string.update_terms_message_accepted) },
                { ParseErrorHelper.handleError(it, view) }
            ))
    }

    fun fetchCurrentUserForTermsUpdateCheck() {
        // If there is no current user, nothing is fetched and no loading indicator appears.
        userRepository.getCurrentUser()?.let {
            compositeDisposable.add(userRepository.fetch(it)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.dismissLoading() }
                .subscribe(
                    { user: User? ->
                        user?.let {
                            // The dialog appears only for a non-null user who has not accepted the
                            // terms. A null result is ignored silently.
                            if (!user.hasAcceptedTermsPolicy()) {
                                view.showDialogUpdateTermsToOldUsers()
                            }
                        }
                    },
                    { ParseErrorHelper.handleError(it, view) }))
        }
    }
}
