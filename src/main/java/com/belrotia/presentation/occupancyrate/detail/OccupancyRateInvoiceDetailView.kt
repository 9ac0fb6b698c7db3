/*
 * Contract the presenter calls to open the payment methods screen.
 */
package com.belrotia.presentation.occupancyrate.detail

import com.belrotia.arch.BaseView

interface OccupancyRateInvoiceDetailView : BaseView {
    fun navigateToPaymentMethods()
}
