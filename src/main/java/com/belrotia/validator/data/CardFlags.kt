package com.belrotia.validator.data

import com.belrotia.R
import com.belrotia.models.Card.CreditCardFlag

/**
 * Number-prefix pattern and icon of each card brand, in the order Card.CreditCardFlag.fromString
 * tries them: the narrower ranges (Elo, Hipercard) come before the brands they overlap. UNKNOWN's
 * pattern never matches.
 */
val cardFlagsMap: Map<CreditCardFlag, Pair<String, Int>> = linkedMapOf(
    CreditCardFlag.ELO to Pair(
        "^(4011(78|79)|43(1274|8935)|45(1416|7393|763[12])|50(4175|6699|67[0-7]\\d|9000)|627780|63(6297|6368)" +
                "|650(03[^4]|04\\d|05[01]|4(0[5-9]|3\\d|8[5-9]|9\\d)|5([0-2]\\d|3[0-8])|9([2-6]\\d|7[0-8])|541|700|720|901)" +
                "|651652|655000|655021)",
        R.drawable.ic_elo
    ),
    CreditCardFlag.HIPERCARD to Pair("^(606282|3841)", R.drawable.ic_hipercard),
    CreditCardFlag.AMEX to Pair("^3[47]", R.drawable.ic_amex),
    CreditCardFlag.DINERS to Pair("^3(0[0-5]|[68])", R.drawable.ic_dinersclub),
    CreditCardFlag.DISCOVER to Pair("^6(011|5)", R.drawable.ic_discover),
    CreditCardFlag.JCB to Pair("^35(2[89]|[3-8])", R.drawable.ic_jcb),
    CreditCardFlag.MASTERCARD to Pair("^(5[1-5]|2(2(2[1-9]|[3-9])|[3-6]|7([01]|20)))", R.drawable.ic_mastercard),
    CreditCardFlag.VISA to Pair("^4", R.drawable.ic_visa),
    CreditCardFlag.UNKNOWN to Pair("(?!)", R.drawable.ic_baseline_credit_card_24)
)
