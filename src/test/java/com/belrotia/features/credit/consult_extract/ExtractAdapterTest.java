/*
 * Checks how ExtractAdapter pages: the on-demand listener must fire only when the last row comes
 * into view, and a new page whose first month matches the last row's month must be merged into
 * that row instead of adding a new one. The list is a real RecyclerView in a Robolectric activity,
 * and the main looper is idled after each step so layout and binding actually run.
 */
package com.belrotia.features.credit.consult_extract;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrotia.R;
import com.belrotia.models.Transaction;
import com.belrotia.presentation.util.LocalizedFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExtractAdapterTest {

    @Test
    public void moreIsAskedForOnlyAtTheEndOfTheListAndAPageGoesOnInTheMonthItEndedIn() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        // The fixed height of 300 keeps only a few rows laid out, so adding twelve months does not
        // bind the last row by itself.
        screen.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
        ExtractAdapter adapter = new ExtractAdapter();
        // A one-element array lets the lambda count calls, since a captured local cannot be
        // reassigned.
        int[] asked = {0};
        adapter.setOnDemandListener(() -> asked[0]++);
        list.setAdapter(adapter);
        List<MonthGroup> page = new ArrayList<>();
        // Twelve months from December down to January, newest first, each holding one transaction
        // of value 1: twelve rows.
        for (int month = 11; month >= 0; month--) {
            page.add(month(month, 1));
        }
        adapter.addMonthGroups(page);
        shadowOf(Looper.getMainLooper()).idle();
        // The last row has not been bound yet, so nothing may be requested.
        assertEquals(0, asked[0]);

        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        // Binding the last row asks for more exactly once.
        assertEquals(1, asked[0]);

        // A page starting with January again, which is the month the list ended in, carrying value
        // 2.
        List<MonthGroup> next = new ArrayList<>(List.of(month(0, 2)));
        adapter.addMonthGroups(next);
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        // Still twelve rows, so the January page was merged into the existing January row.
        assertEquals(12, adapter.getItemCount());
        TextView amount = list.findViewHolderForAdapterPosition(11).itemView.findViewById(R.id.amount);
        // The merged January row totals 1 + 2 = 3.
        assertEquals(LocalizedFormatter.getInstance().formatCurrency(3f), amount.getText().toString());
    }

    private static MonthGroup month(int month, float value) {
        Transaction transaction = new Transaction();
        // GregorianCalendar months are zero-based, so 0 is January and 11 is December.
        transaction.setDate(new GregorianCalendar(2025, month, 10).getTime());
        transaction.setValue(value);
        return MonthGroup.create(new ArrayList<>(List.of(transaction)));
    }
}
