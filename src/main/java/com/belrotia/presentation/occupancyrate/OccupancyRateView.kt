/*
 * Contract the presenter drives: list updates, the empty-state toggle, swipe-refresh indicator
 * control and navigation to an invoice's detail.
 */
package com.belrotia.presentation.occupancyrate

import com.belrotia.arch.BaseView

interface OccupancyRateView : BaseView {

    fun updateRecyclerViewAdapter(
        uiModel: List<OccupancyRateInvoiceUiModel>
    )

    fun toggleEmptyStateView(isOccupancyRateInvoiceEmpty: Boolean)

    fun showSwipeRefreshLoading()
    fun dismissSwipeRefreshLoading()

    fun navigateToOccupancyRateInvoiceDetail(uiModel: OccupancyRateInvoiceUiModel)
}
