/*
 * Holds one vehicle debt entry whose amount and due date are kept as text. Its payment status is
 * parsed from a string name by fromName and mapped to a display string resource by
 * localizedStringResource.
 */
package com.belrotia.domain.model.vehicle

import com.belrotia.R

data class VehicleDebt(
    val plate: String,
    val vehicleModel: String,
    val vehicleType: String,
    val description: String,
    val invoiceCode: Int,
    val order: Int,
    val amount: String,
    val dueDate: String,
    val debtStatus: String,
    val paymentStatus: PaymentStatus
) {
    enum class PaymentStatus {
        ALLOWED_TO_PAY,
        DENIED,
        ERROR,
        EXPIRED,
        PAID,
        PROCESSING,
        UNKNOWN,
        ;

        companion object {
            fun fromName(paymentStatus: String): PaymentStatus =
                try {
                    // Matching is exact and case-sensitive after trimming. For example, " PAID "
                    // yields PAID, but "paid" throws and falls back to UNKNOWN.
                    PaymentStatus.valueOf(paymentStatus.trim())
                } catch (_: IllegalArgumentException) {
                    UNKNOWN
                }

            fun PaymentStatus.localizedStringResource() =
                when (this) {
                    DENIED -> R.string.all_label_denied
                    ERROR -> R.string.all_label_an_error_occurred
                    EXPIRED -> R.string.all_label_expired
                    PAID -> R.string.all_label_paid
                    PROCESSING -> R.string.all_label_processing
                    else -> R.string.all_dash
                }
        }
    }
}
