/*
 * Adds to BaseView the callback that receives a month's mapped statement rows.
 */
package com.belrotia.presentation.cashback.statement

import com.belrotia.arch.BaseView

interface CashbackStatementView : BaseView {
    fun showDayOfMonthCashbackStatementList(userCashbackStatementUiModelList: List<UserCashbackStatementUiModel>)
}
