/*
 * Static formatting helpers for display strings: capitalizing, null fallbacks, a minute suffix and
 * cents-to-real prices.
 */
package com.belrotia.domain.util;

import java.text.DecimalFormat;

public class StringUtils {

    /**
     * Text must be non-null and non-empty, or substring throws.
     */
    public static String capitalizeFirstLetter(String text) {
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static String stringOrEmpty(String text) {
        return text == null ? "" : text;
    }

    public static String addMinNotationInTheEnd(String text) {
        if (text == null) return "";
        return text + "min";
    }

    public static String priceToRealNotation(String totalPriceSource) {
        if (totalPriceSource == null) return "";
        DecimalFormat decimalFormat = new DecimalFormat("#0.00");
        // Parses integer cents: "1234" gives 12.34, formatted as "R$12.34" with a decimal
        // separator that depends on the default locale.
        int totalPriceAsInt = Integer.parseInt(totalPriceSource);
        float finalPrice = totalPriceAsInt / 100.0f;
        return "R$" + decimalFormat.format(finalPrice);
    }
}
