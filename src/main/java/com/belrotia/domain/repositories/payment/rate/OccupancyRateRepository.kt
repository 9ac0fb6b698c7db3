/*
 * Fetches every occupancy rate invoice as one list, emitted once.
 */
package com.belrotia.domain.repositories.payment.rate

import com.belrotia.data.model.OccupancyRateInvoice

import io.reactivex.Single

interface OccupancyRateRepository {
    fun fetchAllOccupancyRateInvoices(): Single<List<OccupancyRateInvoice>>
}
