/*
 * Holds one occupancy rate invoice as read-only values: amount, city, address, billing dates,
 * payment details and state. Each of the three nested enums turns a text name into a constant
 * through a fromName factory. The factory trims whitespace and returns UNKNOWN when no constant
 * matches, so unrecognized input never throws. datePaid, vehiclePlate, paymentOrigin,
 * paymentMethod and observation may be null.
 */
package com.belrotia.data.model

import java.time.LocalDateTime

class OccupancyRateInvoice(
    val id: String,
    val cityId: String,
    val value: Float,
    val cityName: String,
    val paymentTypeAlias: String,
    val address: String,
    val dateStart: LocalDateTime,
    val dateEnd: LocalDateTime,
    val dateCreatedAt: LocalDateTime,
    val dateDue: LocalDateTime,
    val datePaid: LocalDateTime?,
    val vehiclePlate: String?,
    val paymentOrigin: PaymentOrigin?,
    val paymentMethod: PaymentMethod?,
    val observation: String?,
    val status: Status,
    val allowedToPay: Boolean,
    val identification: String
) {

    enum class Status {
        AWAITING_PAYMENT, CANCELED, EXPIRED, PAID, UNKNOWN;

        companion object {
            fun fromName(statusName: String) =
                try {
                    // valueOf is case-sensitive: " PAID " trims to PAID, but "paid" falls through
                    // to UNKNOWN.
                    valueOf(statusName.trim())
                } catch (e: IllegalArgumentException) {
                    UNKNOWN
                }
        }
    }

    enum class PaymentOrigin {
        APP_TICKET, APP_USER, APP_BUSINESS, PORTAL, DIGITAL_OUTLET, PARKING_METER, OUTLET, UNKNOWN;

        companion object {
            fun fromName(transactionTypeName: String) =
                try {
                    // Names unknown to this enum, such as new origins, map to UNKNOWN instead of
                    // failing.
                    valueOf(transactionTypeName.trim())
                } catch (e: IllegalArgumentException) {
                    UNKNOWN
                }
        }
    }

    enum class PaymentMethod {
        MONEY, CREDIT, DEBIT, PIX, UNKNOWN;

        companion object {
            fun fromName(paymentMethodName: String) =
                try {
                    PaymentMethod.valueOf(paymentMethodName.trim())
                } catch (e: IllegalArgumentException) {
                    UNKNOWN
                }
        }
    }
}
