/*
 * Loads one month of a city's cashback statement from TransactionRepository and passes the mapped
 * rows to the attached view. The request runs on the io scheduler and delivers on the main thread.
 * The loading indicator is shown on subscribe and dismissed after either success or error. Each
 * subscription is held in compositeDisposable until destroy clears it.
 */
package com.belrotia.presentation.cashback.statement

import com.belrotia.arch.Presenter
import com.belrotia.data.Mapper
import com.belrotia.data.model.UserCashbackStatement
import com.belrotia.domain.repositories.transaction.TransactionRepository
import com.belrotia.helpers.ParseErrorHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CashbackStatementPresenter(
    private val transactionRepository: TransactionRepository,
    private val userCashbackStatementUiModel: Mapper<List<UserCashbackStatement>, List<UserCashbackStatementUiModel>>,
    private val compositeDisposable: CompositeDisposable
) : Presenter<CashbackStatementView>(CashbackStatementView::class.java) {

    override fun destroy() {
        super.destroy()
        // Clearing cancels in-flight requests, so no callback reaches a view that is being torn
        // down, and the container stays usable.
        compositeDisposable.clear()
    }

    /**
     * Each call starts a separate request without cancelling earlier ones, so two quick month
     * changes each deliver their own result.
     */
    fun fetchCashbackStatementFilteredBy(cityId: String, year: Int, month: Int) {
        val disposable = transactionRepository
            .fetchUserCashbackStatement(cityId, year, month)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.showLoading() }
            .doAfterTerminate { view.dismissLoading() }
            .subscribe(
                {
                    // Mapping runs on the main thread because it comes after observeOn.
                    val userCashbackStatementUiModelList = userCashbackStatementUiModel.map(it)
                    view.showDayOfMonthCashbackStatementList(userCashbackStatementUiModelList)
                },
                {
                    ParseErrorHelper.handleError(it, view)
                }
            )
        compositeDisposable.add(disposable)
    }
}
