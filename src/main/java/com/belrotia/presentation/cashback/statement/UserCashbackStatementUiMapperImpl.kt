/*
 * Turns repository statement records into display rows, newest first. Each record's generatedAt
 * supplies both a day-of-month label and a full date-time string in the given locale. Cent
 * balances become formatted currency strings, or empty strings when absent. The transaction value
 * is converted to major units but left unformatted.
 */
package com.belrotia.presentation.cashback.statement

import com.belrotia.data.Mapper
import com.belrotia.data.model.UserCashbackStatement
import com.belrotia.extensions.formatByPattern
import com.belrotia.extensions.toMajorCurrencyUnit
import com.belrotia.presentation.util.LocalizedFormatter
import java.util.Calendar
import java.util.Locale

class UserCashbackStatementUiMapperImpl(
    val locale: Locale
) : Mapper<List<UserCashbackStatement>, List<UserCashbackStatementUiModel>> {

    /**
     * The sort returns a new list; records with equal generatedAt keep their input order. The day
     * label is not zero-padded, so a record from the 5th shows "5".
     */
    override fun map(source: List<UserCashbackStatement>) =
        source.sortedByDescending { it.generatedAt }.map { transaction ->
            UserCashbackStatementUiModel(
                day = Calendar.getInstance().apply { time = transaction.generatedAt }
                    .get(Calendar.DAY_OF_MONTH)
                    .toString(),
                generatedAt = transaction.generatedAt.formatByPattern(
                    "dd/MM/yyyy - HH:mm:ss",
                    locale
                ),
                origin = transaction.origin,
                balanceBefore = transaction.balanceBeforeInCents?.let {
                    // The currency text comes from the shared LocalizedFormatter; this class's
                    // locale field is not passed to it.
                    LocalizedFormatter.getInstance()
                        .formatCurrency(it.toMajorCurrencyUnit())
                } ?: "",
                balanceAfter = transaction.balanceAfterInCents?.let {
                    LocalizedFormatter.getInstance()
                        .formatCurrency(it.toMajorCurrencyUnit())
                } ?: "",
                value = transaction.valueInCents.toMajorCurrencyUnit(),
                transactionStatus = transaction.status,
                cityName = transaction.cityName,
                transactionType = transaction.transactionType,
                vehiclePlate = transaction.vehiclePlate.orEmpty(),
            )
        }
}
