/*
 * Turns domain cashback records into UI rows, converting cents with toMajorCurrencyUnit and
 * sorting by city name in String's natural, case-sensitive order. For example, Santos then
 * Campinas comes out as Campinas, Santos, and an empty list stays empty.
 */
package com.belrotia.presentation.cashback.consult

import com.belrotia.data.Mapper
import com.belrotia.extensions.toMajorCurrencyUnit
import com.belrotia.models.UserCashback

class UserCashbackUiMapperImpl : Mapper<List<UserCashback>, List<UserCitiesCashbackUiModel>> {
    override fun map(source: List<UserCashback>): List<UserCitiesCashbackUiModel> {
        return source.map { userCashback ->
            UserCitiesCashbackUiModel(
                userCashback.cityId,
                userCashback.cityName,
                userCashback.cashbackValueInCents.toMajorCurrencyUnit()
            )
        }.sortedBy { it.cityName }
    }
}
