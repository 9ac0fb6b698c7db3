/*
 * Declares the authentication data operations: login, logout, session cleanup and password reset
 * return RxJava streams, while the current-user and hasUser checks answer synchronously.
 */
package com.belrotia.features.authentication.domain

import com.belrotia.models.User

import io.reactivex.Completable
import io.reactivex.Single

interface AuthenticationRepository {

    fun login(username: String, password: String): Single<User>
    fun getCurrentUser(): User?
    fun logout(): Completable
    fun cleanupOldSessions(): Completable
    fun resetPassword(oldPassword: String, newPassword: String): Completable
    fun hasUser(): Boolean
}
