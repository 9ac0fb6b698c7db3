/*
 * Fetches the user's cashback, and the cashback statement for one city in a given year and month.
 */
package com.belrotia.domain.repositories.transaction

import com.belrotia.data.model.UserCashbackStatement
import com.belrotia.models.UserCashback

import io.reactivex.Single

interface TransactionRepository {

    fun fetchUserCashback(): Single<List<UserCashback>>

    fun fetchUserCashbackStatement(
        cityId: String,
        year: Int,
        month: Int
    ): Single<List<UserCashbackStatement>>
}
