/*
 * Turns data-layer occupancy rate invoices into UI models, newest created first. Every date is
 * formatted with one pattern and the application's locale, falling back to the device default.
 */
package com.belrotia.presentation.occupancyrate

import com.belrotia.app.VagoApplication
import com.belrotia.data.Mapper
import com.belrotia.data.model.OccupancyRateInvoice
import com.belrotia.extensions.formatByPattern
import java.util.Locale

internal class OccupancyRateInvoiceUiMapperImpl : Mapper<List<OccupancyRateInvoice>, List<OccupancyRateInvoiceUiModel>> {
    override fun map(source: List<OccupancyRateInvoice>): List<OccupancyRateInvoiceUiModel> {
        val dateFormat = "dd/MM/yyyy - HH:mm:ss"
        // If the application context is not a VagoApplication, or its locale is null,
        // Locale.getDefault() is used.
        val currentLocale = (VagoApplication.applicationContext as? VagoApplication)?.locale ?: Locale.getDefault()

        // Sort on the raw creation date; the formatted text starts with the day and does not sort chronologically
        return source.sortedByDescending { it.dateCreatedAt }.map {
            // The plate and observation fields become null when their text is empty, so the UI can
            // treat both missing and empty values as absent. A null datePaid also stays null
            // rather than being formatted.
            OccupancyRateInvoiceUiModel(
                id = it.id,
                cityId = it.cityId,
                valueToPay = it.value,
                cityName = it.cityName,
                paymentType = it.paymentTypeAlias,
                address = it.address,
                dateStartFormatted = it.dateStart.formatByPattern(dateFormat, currentLocale),
                dateEndFormatted = it.dateEnd.formatByPattern(dateFormat, currentLocale),
                dateCreatedAtFormatted = it.dateCreatedAt.formatByPattern(dateFormat, currentLocale),
                dateDueFormatted = it.dateDue.formatByPattern(dateFormat, currentLocale),
                datePaidFormatted = it.datePaid?.formatByPattern(dateFormat, currentLocale),
                vehiclePlate = it.vehiclePlate?.ifEmpty { null },
                paymentOrigin = it.paymentOrigin,
                paymentMethod = it.paymentMethod,
                observation = it.observation?.ifEmpty { null },
                status = it.status,
                allowedToPay = it.allowedToPay,
                identification = it.identification
            )
        }
    }
}
