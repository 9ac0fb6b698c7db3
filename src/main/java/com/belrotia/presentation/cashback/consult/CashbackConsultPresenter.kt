/*
 * Loads the user's cashback per city from TransactionRepository off the main thread, maps it to UI
 * models and pushes the result or the error to the attached CashbackConsultView. Each request is
 * held in the CompositeDisposable so destroy can cancel it. Row taps are passed straight back to
 * the view as navigation.
 */
package com.belrotia.presentation.cashback.consult

import com.belrotia.arch.Presenter
import com.belrotia.data.Mapper
import com.belrotia.domain.repositories.transaction.TransactionRepository
import com.belrotia.helpers.ParseErrorHelper
import com.belrotia.models.UserCashback
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CashbackConsultPresenter(
    private val transactionRepository: TransactionRepository,
    private val compositeDisposable: CompositeDisposable,
    private val uiUserCashbackMapper: Mapper<List<UserCashback>, List<UserCitiesCashbackUiModel>>
) : Presenter<CashbackConsultView>(CashbackConsultView::class.java) {

    override fun destroy() {
        super.destroy()
        // clear cancels any pending fetch so its callbacks stop reaching the view, and leaves the
        // container reusable.
        compositeDisposable.clear()
    }

    /**
     * Loading is shown on subscribe and dismissed after either success or error. Mapping runs on
     * the main thread because it follows observeOn.
     */
    fun fetchUserCashback() {
        compositeDisposable.add(transactionRepository.fetchUserCashback()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doAfterTerminate { view.dismissLoading() }
            .subscribe({ userCashbackList ->
                val uiUserCashbackList = uiUserCashbackMapper.map(userCashbackList)
                view.showUserCashbackList(uiUserCashbackList)
            }, {
                ParseErrorHelper.handleError(it, view)
            }))
    }

    fun onClickUserCashbackItem(item: UserCitiesCashbackUiModel) {
        view.navigateToUserCashbackStatement(item)
    }
}
