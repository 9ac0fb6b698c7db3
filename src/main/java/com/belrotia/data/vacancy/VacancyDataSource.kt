/*
 * Looks up one Vacancy by object id through a Parse get, using the query built by
 * VacancyQueryHelper.
 */
package com.belrotia.data.vacancy

import com.belrotia.domain.repositories.vacancy.VacancyRepository
import com.belrotia.features.map.VacancyQueryHelper
import com.belrotia.models.Vacancy
import io.reactivex.Single
import rx.parse2.ParseObservable

object VacancyDataSource : VacancyRepository {

    override fun fetchById(objectId: String): Single<Vacancy> {
        return ParseObservable
                .get(VacancyQueryHelper.createGetQuery(), objectId)
    }

}
