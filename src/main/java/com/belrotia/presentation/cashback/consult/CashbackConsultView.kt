/*
 * Callbacks the presenter drives to show cashback rows and open one city's statement, alongside
 * BaseView's loading calls.
 */
package com.belrotia.presentation.cashback.consult

import com.belrotia.arch.BaseView

interface CashbackConsultView : BaseView {
    fun showUserCashbackList(userCashbackList: List<UserCitiesCashbackUiModel>)
    fun navigateToUserCashbackStatement(userCitiesCashbackUiModel: UserCitiesCashbackUiModel)
}
