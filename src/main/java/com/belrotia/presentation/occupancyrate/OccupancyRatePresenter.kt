/*
 * Loads occupancy rate invoices from the repository on an IO thread, maps them to UI models and
 * delivers them to the view on the main thread. Each fetch subscription goes into the injected
 * CompositeDisposable, which destroy clears, so pending fetches are disposed on teardown. The
 * swipe-refresh flag decides which loading indicator is handled. Item clicks go straight to view
 * navigation.
 */
package com.belrotia.presentation.occupancyrate

import com.belrotia.arch.Presenter
import com.belrotia.data.Mapper
import com.belrotia.data.model.OccupancyRateInvoice
import com.belrotia.domain.repositories.payment.rate.OccupancyRateRepository
import com.belrotia.helpers.ParseErrorHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class OccupancyRatePresenter(
    private val occupancyRateRepository: OccupancyRateRepository,
    private val occupancyRateInvoiceUiMapperImpl: Mapper<List<OccupancyRateInvoice>, List<OccupancyRateInvoiceUiModel>>,
    private val compositeDisposable: CompositeDisposable
) : Presenter<OccupancyRateView>(OccupancyRateView::class.java) {

    override fun destroy() {
        super.destroy()

        // clear disposes every pending fetch but, unlike dispose, leaves the container usable for
        // later additions.
        compositeDisposable.clear()
    }

    fun fetchAllOccupancyRateInvoices(isSwipeRefreshAction: Boolean) {
        compositeDisposable.add(
            occupancyRateRepository.fetchAllOccupancyRateInvoices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // A swipe refresh shows no loader here; only the non-swipe path raises the
                    // full-screen one.
                    if (!isSwipeRefreshAction) {
                        view.showLoading()
                    }
                }
                .doAfterTerminate {
                    // doAfterTerminate runs after either the success or the error callback, so the
                    // matching indicator is dismissed in both cases.
                    if (isSwipeRefreshAction) {
                        view.dismissSwipeRefreshLoading()
                    } else {
                        view.dismissLoading()
                    }
                }
                .subscribe(
                    {
                        val uiModel = occupancyRateInvoiceUiMapperImpl.map(it)
                        // An empty mapped list turns the empty-state view on before the adapter
                        // receives the list.
                        view.toggleEmptyStateView(uiModel.isEmpty())
                        view.updateRecyclerViewAdapter(uiModel)
                    },
                    {
                        // Failures are handed to ParseErrorHelper together with the view.
                        ParseErrorHelper.handleError(it, view)
                    }
                )
        )
    }

    fun onItemClicked(uiModel: OccupancyRateInvoiceUiModel) {
        view.navigateToOccupancyRateInvoiceDetail(uiModel)
    }
}
