/*
 * An expandable group holding one month's transactions plus their summed value, which the header
 * shows as its amount.
 */
package com.belrotia.features.credit.consult_extract;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.belrotia.models.Transaction;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MonthGroup extends ExpandableGroup<Transaction> {

    private static final Calendar CALENDAR = Calendar.getInstance();
    private static final DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(new Locale("pt", "BR"));

    /**
     * Builds a group from transactions of a single month: the title is the Brazilian Portuguese
     * name of the first transaction's month with its first letter capitalized, and the value sums
     * all values; the list must not be empty.
     */
    public static MonthGroup create(List<Transaction> transactions) {
        CALENDAR.setTime(transactions.get(0).getDate());
        String month = dateFormatSymbols.getMonths()[CALENDAR.get(Calendar.MONTH)];
        month = month.substring(0, 1).toUpperCase() + month.substring(1);

        float value = 0;
        for (Transaction transaction : transactions) {
            value += transaction.getValue();
        }

        return new MonthGroup(month, value, transactions);
    }

    private final float value;

    public MonthGroup(String title, float value, List<Transaction> transactions) {
        super(title, transactions);
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
