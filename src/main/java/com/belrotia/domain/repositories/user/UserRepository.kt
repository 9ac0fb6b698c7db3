/*
 * Declares user access. getCurrentUser and hasUser answer synchronously, while fetch, save and the
 * account actions are reactive.
 */
package com.belrotia.domain.repositories.user

import com.belrotia.models.User

import io.reactivex.Completable
import io.reactivex.Single

interface UserRepository {
    fun getCurrentUser(): User
    fun hasUser(): Boolean
    fun fetch(user: User): Single<User>
    fun save(user: User): Completable
    fun updateMinimumCredit(minimumCredit: Int): Completable
    fun acceptTermOfUse(): Completable
    fun closeUserAccount(): Completable
}
