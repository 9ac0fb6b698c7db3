/*
 * Logs out through the repository, then removes the user from the current Parse installation and
 * saves it. User notifications are cleared only after both steps succeed. Work runs on the io
 * scheduler and is observed on the main thread.
 */
package com.belrotia.features.authentication.usecase

import com.parse.ParseInstallation
import com.belrotia.domain.platform.usernotifications.UserNotificationsProvider
import com.belrotia.features.authentication.domain.AuthenticationRepository

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import rx.parse2.ParseObservable

class LogoutUseCaseImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val userNotificationsProvider: UserNotificationsProvider
) : LogoutUseCase {

    override fun execute(): Completable {
        return authenticationRepository.logout()
            .andThen(updateParseInstallation())
            .doOnComplete {
                // This is skipped if either logout or the installation save fails.
                userNotificationsProvider.clearAll()
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun updateParseInstallation(): Completable {
        val installation = ParseInstallation.getCurrentInstallation()
        installation.remove("user")
        return ParseObservable.save(installation)
    }
}
