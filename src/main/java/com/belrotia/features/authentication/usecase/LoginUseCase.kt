/*
 * Logs in with a username and password and emits the resulting User.
 */
package com.belrotia.features.authentication.usecase

import com.belrotia.models.User

import io.reactivex.Single

interface LoginUseCase {

    fun execute(username: String, password: String): Single<User>
}
