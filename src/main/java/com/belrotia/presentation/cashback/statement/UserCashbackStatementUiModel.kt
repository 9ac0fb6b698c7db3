/*
 * Holds the preformatted text and enum values that one cashback statement row displays; balances,
 * status and plate are nullable so the row can hide them.
 */
package com.belrotia.presentation.cashback.statement

import com.belrotia.data.model.UserCashbackStatement

data class UserCashbackStatementUiModel(
  val day: String,
  val generatedAt: String,
  val origin: String,
  val balanceBefore: String?,
  val balanceAfter: String?,
  val value: Float,
  val transactionStatus: UserCashbackStatement.Status?,
  val cityName: String,
  val transactionType: UserCashbackStatement.Type,
  val vehiclePlate: String?,
)
