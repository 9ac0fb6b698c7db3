/*
 * Loads the user's statement from Parse page by page and groups it by calendar month. Each load
 * starts when the view becomes visible or the adapter asks for more. It runs a background query
 * for up to 1000 transactions dated before topLimitCalendar, newest first, then moves that limit
 * to the oldest date received so the next query continues below it. Results are grouped into
 * months sorted newest first and handed to the view on the main thread. An empty result or a query
 * failure sets haveMoreTransactions to false, and after that any further load returns at once.
 */
package com.belrotia.features.credit.consult_extract;

import android.os.AsyncTask;

import com.quabenix.support.recyclerview.adapters.OnDemandListener;
import com.parse.ParseException;
import com.parse.ParseQuery;
import com.belrotia.R;
import com.belrotia.arch.Presenter;
import com.belrotia.data.payment.OriginPaymentBalance;
import com.belrotia.domain.repositories.user.UserRepository;
import com.belrotia.helpers.CalendarHelper;
import com.belrotia.helpers.ParseErrorHelper;
import com.belrotia.models.Transaction;
import com.belrotia.models.User;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtractConsultPresenter extends Presenter<ExtractConsultView> implements OnDemandListener {

    private final Calendar calendar = Calendar.getInstance();
    private final User user;
    /**
     * Exclusive upper bound for the next query; it starts at the last millisecond of the current
     * month and later holds the date of the oldest transaction loaded.
     */
    private final Calendar topLimitCalendar;

    /**
     * Cleared on an empty page or an error; nothing sets it back to true.
     */
    private boolean haveMoreTransactions = true;
    /**
     * Written on the background thread and read in onPostExecute to report the failure to the
     * view.
     */
    private ParseException parseException;

    public ExtractConsultPresenter(UserRepository userRepository) {
        super(ExtractConsultView.class);
        this.user = userRepository.getCurrentUser();

        topLimitCalendar = Calendar.getInstance();
        // Example: created on the 10th of a 31-day month, the limit becomes the 31st at
        // 23:59:59.999, so the whole current month is included.
        topLimitCalendar.set(Calendar.DATE, topLimitCalendar.getActualMaximum(Calendar.DATE));
        topLimitCalendar.set(Calendar.HOUR_OF_DAY, 23);
        topLimitCalendar.set(Calendar.MINUTE, 59);
        topLimitCalendar.set(Calendar.SECOND, 59);
        topLimitCalendar.set(Calendar.MILLISECOND, 999);
    }

    @Override public void onLoadMore() {
        loadMonthTransaction();
    }

    public void onViewIsVisible() {
        loadMonthTransaction();
    }

    private void loadMonthTransaction() {
        // Stops once the last page was reached or a query failed.
        if (!haveMoreTransactions) {
            return;
        }

        getView().showLoading();

        new AsyncTask<Void, Void, List<MonthGroup>>() {
            // The query runs off the main thread; the view is updated in onPostExecute on the main
            // thread.
            @Override protected List<MonthGroup> doInBackground(Void... subsequence) {
                return getMonthGroups();
            }

            @Override protected void onPostExecute(List<MonthGroup> monthGroups) {
                super.onPostExecute(monthGroups);

                // An empty list is still delivered so the view can refresh its empty state.
                getView().addMonthGroups(monthGroups);
                getView().dismissLoading();

                if (parseException != null) {
                    ParseErrorHelper.handleParseError(parseException, R.string.all_error_generic,
                            getView());
                }
            }
        }.execute();
    }

    private List<MonthGroup> getMonthGroups() {
        // Only these fields are fetched for each transaction.
        List<String> transactionKeys =
                Arrays.asList("value", "date", "type", "status", "paymentMethod");

        List<Transaction> transactions;
        try {
            // Per page: dates strictly before the limit, only this user, cashback-origin balance
            // excluded, and waiting-payment, expired and canceled statuses left out.
            transactions = ParseQuery
                    .getQuery(Transaction.class)
                    .whereLessThan("date", topLimitCalendar.getTime())
                    .whereEqualTo("user", user)
                    .whereNotEqualTo("originPaymentBalance", OriginPaymentBalance.CASHBACK.toString())
                    .whereNotContainedIn("status", Arrays.asList(
                            Transaction.Status.WAITING_PAYMENT.name(),
                            Transaction.Status.EXPIRED.name(),
                            Transaction.Status.CANCELED.name()))
                    .orderByDescending("date")
                    .selectKeys(transactionKeys)
                    .setLimit(1000)
                    .find();

            if (isNotEmpty(transactions)) {
                // Results are newest first, so the last item is the oldest; with the strict
                // less-than filter the next page starts just below its date.
                topLimitCalendar.setTime(transactions.get(transactions.size() - 1).getDate());
                return mapTransactionsToMonthGroups(transactions);
            } else {
                haveMoreTransactions = false;
                return Collections.emptyList();
            }
        } catch (ParseException e) {
            parseException = e;
            ParseErrorHelper.handleError(e, getView());
            haveMoreTransactions = false;
            return Collections.emptyList();
        }
    }

    private List<MonthGroup> mapTransactionsToMonthGroups(List<Transaction> transactions) {
        // Transactions and running sums are kept per month/year key; HashMap iteration order is
        // arbitrary, so the groups are sorted afterwards.
        Map<String, List<Transaction>> transactionsMap = new HashMap<>();
        Map<String, Float> transactionsSum = new HashMap<>();

        for (Transaction transaction : transactions) {

            calendar.setTime(transaction.getDate());
            String monthKey = CalendarHelper.getFormattedDate(transaction.getDate(), "MMMM/yyyy");

            List<Transaction> transactionList = transactionsMap.get(monthKey);
            if (transactionList == null) {
                transactionsMap.put(monthKey, new ArrayList<>());
                transactionsSum.put(monthKey, 0f);
            }

            transactionsMap.get(monthKey).add(transaction);

            // Example: values of 10.0 and -4.5 in the same month give a group value of 5.5.
            float floatValue = transactionsSum.get(monthKey) + transaction.getValue();
            transactionsSum.put(monthKey, floatValue);
        }

        List<MonthGroup> monthGroupList = new ArrayList<>(transactionsMap.size());
        for (String titleDate : transactionsMap.keySet()) {
            // Only the first letter of the key is capitalized for the title.
            monthGroupList.add(new MonthGroup(toTitleCase(titleDate),
                    transactionsSum.get(titleDate), transactionsMap.get(titleDate)));
        }

        // Titles are parsed back to dates with the same pattern and compared in reverse, so the
        // newest month comes first; a title that fails to parse compares as equal.
        Collections.sort(monthGroupList, Collections.reverseOrder((o1, o2) -> {
            SimpleDateFormat df = new SimpleDateFormat("MMMM/yyyy");
            try {
                Date d1 = df.parse(o1.getTitle());
                Date d2 = df.parse(o2.getTitle());
                return d1 != null ? d1.compareTo(d2) : 0;
            } catch (Throwable e) {
                e.printStackTrace();
                return 0;
            }
        }));

        return monthGroupList;
    }

    private String toTitleCase(String givenString) {
        // Expects at least one character, since substring(0, 1) needs it.
        return givenString.substring(0, 1).toUpperCase() + givenString.substring(1);
    }

    private <T> boolean isNotEmpty(List<T> list) {
        // Treats null the same as an empty list.
        return list != null && !list.isEmpty();
    }
}
