/*
 * Presenter that turns a pay-button tap into navigation to payment methods on its attached view.
 */
package com.belrotia.presentation.occupancyrate.detail

import com.belrotia.arch.Presenter

class OccupancyRateInvoiceDetailPresenter : Presenter<OccupancyRateInvoiceDetailView>(
    OccupancyRateInvoiceDetailView::class.java
) {
    fun onClickButtonPay() {
        view.navigateToPaymentMethods()
    }
}
