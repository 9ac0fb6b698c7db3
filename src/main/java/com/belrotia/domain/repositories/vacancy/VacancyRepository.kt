/*
 * Looks up one vacancy by its object id and emits it once.
 */
package com.belrotia.domain.repositories.vacancy

import com.belrotia.models.Vacancy

import io.reactivex.Single

interface VacancyRepository {
    fun fetchById(objectId: String): Single<Vacancy>
}
