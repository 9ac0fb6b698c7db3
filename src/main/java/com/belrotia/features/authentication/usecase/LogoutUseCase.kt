/*
 * Logs out, reporting only completion or failure.
 */
package com.belrotia.features.authentication.usecase

import io.reactivex.Completable

interface LogoutUseCase {

    fun execute(): Completable
}
