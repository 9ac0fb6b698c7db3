/*
 * Turns cashback statement responses into UserCashbackStatement entries, one per response in the
 * same order, with the cents amounts copied unchanged.
 */
package com.belrotia.data.mapper

import com.belrotia.data.Mapper
import com.belrotia.data.model.UserCashbackStatement
import com.belrotia.models.UserCashbackStatementResponse

class UserCashbackStatementMapperImpl : Mapper<List<UserCashbackStatementResponse>, List<UserCashbackStatement>> {
    override fun map(source: List<UserCashbackStatementResponse>): List<UserCashbackStatement> {
        // A null transactionStatus leaves status null. Every entry's transactionType is always
        // passed to Type.fromName.
        return source.map { response ->
            UserCashbackStatement(
                generatedAt = response.generatedAt,
                origin = response.origin,
                balanceBeforeInCents = response.balanceBeforeInCents,
                balanceAfterInCents = response.balanceAfterInCents,
                valueInCents = response.valueInCents,
                status = response.transactionStatus?.let { UserCashbackStatement.Status.fromName(it) },
                transactionType = UserCashbackStatement.Type.fromName(response.transactionType),
                cityName = response.cityName,
                cityId = response.cityId,
                vehiclePlate = response.vehiclePlate
            )
        }
    }
}
