/*
 * Builds a horizontal row of two NumberPickers, month then year, both preset from one Calendar
 * read at construction. date reads the two wheels back into a fresh Calendar each time it is
 * asked, so it always matches what the wheels show.
 */
package com.belrotia.shared.widgets

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.NumberPicker
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Month and year pickers side by side, starting on the current month; the years run up to the
 * current one.
 */
class MonthAndYearPicker(context: Context) : LinearLayout(context) {

    private val monthPicker = NumberPicker(context)
    private val yearPicker = NumberPicker(context)

    /**
     * First day of the selected month.
     */
    val date: Date
        get() = Calendar.getInstance().apply {
            // clear() zeroes the time fields, so the result is midnight of day 1 instead of
            // carrying the current time of day.
            clear()
            set(yearPicker.value, monthPicker.value, 1)
        }.time

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val now = Calendar.getInstance()
        monthPicker.apply {
            minValue = Calendar.JANUARY
            maxValue = Calendar.DECEMBER
            // Month names come from the Brazilian Portuguese locale with the first letter
            // capitalised. take(12) keeps twelve names to match the 0 to 11 range set just above.
            displayedValues = DateFormatSymbols(Locale("pt", "BR")).months.take(12)
                .map { month -> month.replaceFirstChar { it.uppercase() } }.toTypedArray()
            value = now[Calendar.MONTH]
        }
        yearPicker.apply {
            // With current year Y the wheel runs from Y-10 to Y, eleven values.
            minValue = now[Calendar.YEAR] - YEARS_BACK
            maxValue = now[Calendar.YEAR]
            value = now[Calendar.YEAR]
            wrapSelectorWheel = false
        }
        addView(monthPicker)
        addView(yearPicker)
    }

    private companion object {
        const val YEARS_BACK = 10
    }
}
