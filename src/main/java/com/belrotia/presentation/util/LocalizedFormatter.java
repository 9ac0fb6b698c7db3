/*
 * Formats dates and currency amounts for display, using the locale from a LocaleProvider. A single
 * shared instance is set by createInstance and read by getInstance, which returns null until
 * createInstance has run. The date pattern and currency formats take their locale once, at
 * construction. The month-name and section-date methods read the locale again on every call. Both
 * date methods that use the calendar reset its time first, so it carries no state from one call to
 * the next.
 */
package com.belrotia.presentation.util;

import com.belrotia.domain.platform.locale.LocaleProvider;
import com.belrotia.domain.util.StringUtils;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LocalizedFormatter {

    private static LocalizedFormatter DEFAULT;

    public static void createInstance(LocaleProvider localeProvider) {
        DEFAULT = new LocalizedFormatter(localeProvider);
    }

    public static LocalizedFormatter getInstance() {
        return DEFAULT;
    }

    private final LocaleProvider localeProvider;
    private final DateFormat shortDateFormat;
    private final NumberFormat currencyFormat;

    /**
     * One Calendar is shared by every method that needs date fields, and each of them calls
     * setTime before reading from it.
     */
    private final Calendar calendar = Calendar.getInstance();

    private LocalizedFormatter(LocaleProvider localeProvider) {
        this.localeProvider = localeProvider;
        // The "dd MMM" pattern gives a two-digit day and an abbreviated month name in the
        // provider's locale.
        shortDateFormat = new SimpleDateFormat("dd MMM", localeProvider.getLocale());
        currencyFormat = NumberFormat.getCurrencyInstance(localeProvider.getLocale());
    }

    public String formatStatementSectionDate(Date date) {
        calendar.setTime(date);
        // getMonthDisplayName sets the calendar to the same date, so the YEAR read after it still
        // belongs to that date. The result is the capitalized month name, a slash and the year.
        return String.format(localeProvider.getLocale(), "%s/%d", getMonthDisplayName(date), calendar.get(Calendar.YEAR));
    }

    public String formatStatementShortDate(Date date) {
        return shortDateFormat.format(date);
    }

    public String getMonthDisplayName(Date date) {
        calendar.setTime(date);
        return StringUtils.capitalizeFirstLetter(calendar.getDisplayName(
            Calendar.MONTH, Calendar.LONG, localeProvider.getLocale()));
    }

    public String formatCurrency(float amount) {
        return currencyFormat.format(amount);
    }
}
