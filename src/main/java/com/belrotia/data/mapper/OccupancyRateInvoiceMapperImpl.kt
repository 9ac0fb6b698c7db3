/*
 * Converts occupancy-rate invoice responses into OccupancyRateInvoice models one to one, keeping
 * list order and size. Most fields are copied unchanged, and the amount and the enum-like fields
 * are converted.
 */
package com.belrotia.data.mapper

import com.belrotia.data.Mapper
import com.belrotia.data.model.OccupancyRateInvoice
import com.belrotia.extensions.toMajorCurrencyUnit
import com.belrotia.models.OccupancyRateResponse

class OccupancyRateInvoiceMapperImpl : Mapper<List<OccupancyRateResponse>, List<OccupancyRateInvoice>> {
    override fun map(source: List<OccupancyRateResponse>): List<OccupancyRateInvoice> {
        // valueInCents is the only amount passed through toMajorCurrencyUnit, and the result is
        // stored as value. The response field names createdAt, dueDate and paymentType map to
        // dateCreatedAt, dateDue and paymentTypeAlias.
        return source.map {
            // Payment origin and method are optional: a null name stays null, and only non-null
            // names reach fromName. Status is always passed to Status.fromName.
            OccupancyRateInvoice(
                cityId = it.cityId,
                id = it.id,
                value = it.valueInCents.toMajorCurrencyUnit(),
                cityName = it.cityName,
                address = it.address,
                dateStart = it.dateStart,
                dateEnd = it.dateEnd,
                dateCreatedAt = it.createdAt,
                dateDue = it.dueDate,
                datePaid = it.datePaid,
                vehiclePlate = it.vehiclePlate,
                paymentOrigin = it.paymentOrigin?.let { origin ->
                    OccupancyRateInvoice.PaymentOrigin.fromName(origin)
                },
                paymentMethod = it.paymentMethod?.let { method ->
                    OccupancyRateInvoice.PaymentMethod.fromName(method)
                },
                observation = it.observation,
                status = OccupancyRateInvoice.Status.fromName(it.status),
                allowedToPay = it.allowedToPay,
                identification = it.identification,
                paymentTypeAlias = it.paymentType
            )
        }
    }
}
