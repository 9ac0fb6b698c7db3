package com.belrotia.models;

import com.quabenix.support.parse.models.ParseObject;
import com.parse.ParseClassName;

import java.util.regex.Pattern;

/**
 * A user's saved card, as the payment gateway registered it: only the last digits and the
 * gateway's id are kept.
 */
@ParseClassName("Card")
public class Card extends ParseObject {

    public static final String KEY_TYPE = "type";
    public static final String KEY_FLAG = "flag";
    public static final String KEY_LAST_DIGITS = "lastDigits";
    public static final String KEY_CARD_EXTERNAL_ID = "cardExternalId";

    public enum CardType {
        CREDIT, DEBIT
    }

    /**
     * Card brands, each with the number prefixes that identify it. fromString tries them in
     * declaration order, so the narrower ranges (Elo, Hipercard) come before the brands they
     * overlap.
     */
    public enum CreditCardFlag {
        ELO("^(4011(78|79)|43(1274|8935)|45(1416|7393|763[12])|50(4175|6699|67[0-7]\\d|9000)|627780|63(6297|6368)"
                + "|650(03[^4]|04\\d|05[01]|4(0[5-9]|3\\d|8[5-9]|9\\d)|5([0-2]\\d|3[0-8])|9([2-6]\\d|7[0-8])|541|700|720|901)"
                + "|651652|655000|655021)"),
        HIPERCARD("^(606282|3841)"),
        AMEX("^3[47]"),
        DINERS("^3(0[0-5]|[68])"),
        DISCOVER("^6(011|5)"),
        JCB("^35(2[89]|[3-8])"),
        MASTERCARD("^(5[1-5]|2(2(2[1-9]|[3-9])|[3-6]|7([01]|20)))"),
        VISA("^4"),
        UNKNOWN(null);

        private final Pattern pattern;

        CreditCardFlag(String regex) {
            this.pattern = regex != null ? Pattern.compile(regex) : null;
        }

        /**
         * Brand of a card number given without spaces; UNKNOWN when no prefix matches.
         */
        public static CreditCardFlag fromString(String number) {
            for (CreditCardFlag flag : values()) {
                if (flag.pattern != null && flag.pattern.matcher(number).find()) {
                    return flag;
                }
            }
            return UNKNOWN;
        }
    }

    public CardType getType() {
        return CardType.valueOf(getString(KEY_TYPE));
    }

    public CreditCardFlag getFlag() {
        return CreditCardFlag.valueOf(getString(KEY_FLAG));
    }

    public String getLastDigits() {
        return getString(KEY_LAST_DIGITS);
    }

    // The card's id at the payment gateway, sent with each charge.
    public String getCardExternalId() {
        return getString(KEY_CARD_EXTERNAL_ID);
    }
}
