package com.belrotia.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarAndTextHelperTest {

    @Test
    public void theWeekdayNamesTheScheduleColumnAndTimesOfDayAreSecondsSinceMidnight() {
        assertEquals("sunday", CalendarHelper.getWeekDayName(new GregorianCalendar(2025, Calendar.JUNE, 1, 23, 59).getTime()));
        assertEquals("monday", CalendarHelper.getWeekDayName(new GregorianCalendar(2025, Calendar.JUNE, 2, 0, 0).getTime()));
        assertEquals("saturday", CalendarHelper.getWeekDayName(new GregorianCalendar(2025, Calendar.JUNE, 7).getTime()));
        assertEquals(8 * 3600 + 30 * 60 + 15, CalendarHelper.dateToSeconds(new GregorianCalendar(2025, Calendar.JUNE, 2, 8, 30, 15).getTime()));

        Calendar at = Calendar.getInstance();
        at.setTime(CalendarHelper.secondsToDate(18 * 3600 + 5));
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
        assertEquals(18, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.SECOND));
        assertNull(CalendarHelper.stringToDate("31-12", "dd/MM/yyyy"));
    }

    @Test
    public void textIsColouredFromAnIndexOrAfterASeparatorToItsEnd() {
        assertColoured(TextHelper.createColorfulText("Saldo R$ 10,00", 6, Color.RED), 6);
        assertColoured(TextHelper.createColorfulText("Pix: copie o código", ':', Color.RED), 4);
        assertColoured(TextHelper.createColorfulText("sem separador", ':', Color.RED), 0);
    }

    private static void assertColoured(CharSequence text, int start) {
        Spanned spanned = (Spanned) text;
        ForegroundColorSpan[] spans = spanned.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        assertEquals(Color.RED, spans[0].getForegroundColor());
        assertEquals(start, spanned.getSpanStart(spans[0]));
        assertEquals(text.length(), spanned.getSpanEnd(spans[0]));
    }
}
