/*
 * Logs a user in through the repository, clears two stored widget preferences, cleans up old
 * sessions, then links the current Parse installation to that user. The same user is emitted at
 * the end. Work runs on the io scheduler, and results arrive on the Android main thread.
 */
package com.belrotia.features.authentication.usecase

import com.parse.ParseInstallation
import com.belrotia.features.authentication.domain.AuthenticationRepository
import com.belrotia.models.User
import com.belrotia.shared.Preferences

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import rx.parse2.ParseObservable

class LoginUseCaseImpl(
    private val authenticationRepository: AuthenticationRepository
) : LoginUseCase {

    override fun execute(username: String, password: String): Single<User> {
        // Keeps the logged-in user so that later steps can emit it after their completables
        // finish.
        var user: User? = null
        return authenticationRepository.login(username, password)
            .flatMap { loggedInUser ->
                user = loggedInUser
                Preferences.remove("widget_vehicle_id")
                Preferences.remove("widget_vehicle_text")
                // The user is passed on only when this completes, and an error here fails the
                // whole Single.
                authenticationRepository.cleanupOldSessions()
                    .toSingle { user!! }
            }.flatMap {
                val installation = ParseInstallation.getCurrentInstallation()
                // Ties this device's installation to the user, and the user is emitted once the
                // save completes.
                installation.put("user", user!!)
                ParseObservable.save(installation).toSingle { user!! }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
