/*
 * Describes one cashback statement entry: amounts in cents, optional before and after balances,
 * city and plate. Type and Status parse names through fromName, which trims and falls back to
 * UNKNOWN. Their companions also hold extension functions that pick a string resource for display,
 * with a dash for anything unmapped.
 */
package com.belrotia.data.model

import com.belrotia.R
import java.util.Date

class UserCashbackStatement(
    val generatedAt: Date,
    val origin: String,
    val balanceBeforeInCents: Int?,
    val balanceAfterInCents: Int?,
    val valueInCents: Int,
    val status: Status?,
    val cityName: String,
    val cityId: String,
    val transactionType: Type,
    val vehiclePlate: String?
) {

    enum class Type {
        PARKING_PAYMENT, PARKING_REFUND, CREDIT, UNKNOWN;

        companion object {
            fun fromName(transactionTypeName: String) =
                try {
                    // The predicate trims every character up to space, control characters
                    // included, so "\tCREDIT\n" yields CREDIT.
                    valueOf(transactionTypeName.trim { it <= ' ' })
                } catch (e: IllegalArgumentException) {
                    UNKNOWN
                }

            /**
             * Because it is declared inside the companion, callers need the companion in scope to
             * use this extension.
             */
            fun Type.localizedStringResource() =
                when (this) {
                    PARKING_PAYMENT -> R.string.all_label_parking
                    PARKING_REFUND -> R.string.all_label_refund
                    CREDIT -> R.string.all_credit
                    else -> R.string.all_dash
                }
        }
    }

    enum class Status {
        AVAILABLE, UNKNOWN;

        companion object {
            fun fromName(transactionStatusName: String) =
                try {
                    valueOf(transactionStatusName.trim { it <= ' ' })
                } catch (e: IllegalArgumentException) {
                    UNKNOWN
                }

            /**
             * Only AVAILABLE has its own label; UNKNOWN shows a dash.
             */
            fun Status.localizeStringResource() =
                when (this) {
                    AVAILABLE -> R.string.all_label_available
                    else -> R.string.all_dash
                }
        }
    }
}
