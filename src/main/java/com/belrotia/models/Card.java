/*
 * Reads the columns of a saved card into enums and texts. It also detects the brand of a card
 * number by testing the patterns of cardFlagsMap in turn.
 */
package com.belrotia.models;

import com.quabenix.support.parse.models.ParseObject;
import com.parse.ParseClassName;
import com.belrotia.validator.data.CardFlagsKt;

import java.util.Map;
import java.util.regex.Pattern;

import kotlin.Pair;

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
     * Card brands; their number prefixes and icons are in cardFlagsMap.
     */
    public enum CreditCardFlag {
        ELO, HIPERCARD, AMEX, DINERS, DISCOVER, JCB, MASTERCARD, VISA, UNKNOWN;

        /**
         * Brand of a card number given without spaces: the first flag of cardFlagsMap whose
         * pattern matches, or UNKNOWN.
         */
        public static CreditCardFlag fromString(String number) {
            for (Map.Entry<CreditCardFlag, Pair<String, Integer>> flag : CardFlagsKt.getCardFlagsMap().entrySet()) {
                // find is used rather than matches, so a pattern hits anywhere in the number
                // unless it is anchored. When patterns overlap, the first hit in the map's
                // iteration order wins. Each pattern is compiled anew on every call.
                if (Pattern.compile(flag.getValue().getFirst()).matcher(number).find()) {
                    return flag.getKey();
                }
            }
            return UNKNOWN;
        }
    }

    public CardType getType() {
        // The stored text must equal a constant name exactly, such as "CREDIT". Any other text
        // makes valueOf throw IllegalArgumentException, and a missing value makes it throw
        // NullPointerException.
        return CardType.valueOf(getString(KEY_TYPE));
    }

    public CreditCardFlag getFlag() {
        // The flag column follows the same rule as getType.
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
