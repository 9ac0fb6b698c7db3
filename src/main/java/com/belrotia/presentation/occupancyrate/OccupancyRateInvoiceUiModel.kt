/*
 * Carries one occupancy-rate invoice in a shape ready for display. Its dates arrive as
 * preformatted strings, while status, payment origin and payment method keep the data model's enum
 * types.
 */
package com.belrotia.presentation.occupancyrate

import android.os.Parcelable

import com.belrotia.data.model.OccupancyRateInvoice

import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation, so an instance can be passed in a Bundle or
 * Intent.
 */
@Parcelize
data class OccupancyRateInvoiceUiModel(
    val id: String,
    val cityId: String,
    val valueToPay: Float,
    val cityName: String,
    val paymentType: String,
    val address: String,
    val dateStartFormatted: String,
    val dateEndFormatted: String,
    val dateCreatedAtFormatted: String,
    val dateDueFormatted: String,
    val datePaidFormatted: String?,
    val vehiclePlate: String?,
    val paymentOrigin: OccupancyRateInvoice.PaymentOrigin?,
    val paymentMethod: OccupancyRateInvoice.PaymentMethod?,
    val observation: String?,
    val status: OccupancyRateInvoice.Status,
    val allowedToPay: Boolean,
    val identification: String
) : Parcelable
