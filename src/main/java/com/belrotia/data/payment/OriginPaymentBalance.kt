package com.belrotia.data.payment

/**
 * Represents the possible source(s) of the value informed by the user.
 */
enum class OriginPaymentBalance {
    CASHBACK,

    /**
     * The user balance
     */
    USER_BALANCE;

    companion object {
        fun fromName(originPaymentName: String): OriginPaymentBalance {
            return try {
                // Trims leading and trailing characters up to and including space, then falls back
                // to USER_BALANCE for any name that matches no constant.
                valueOf(originPaymentName.trim { it <= ' ' })
            } catch (e: IllegalArgumentException) {
                USER_BALANCE
            }
        }
    }
}
