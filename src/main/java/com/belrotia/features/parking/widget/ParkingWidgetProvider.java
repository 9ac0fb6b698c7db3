/*
 * Renders a home-screen parking widget from the values carried by each update broadcast, and
 * starts the parking service whenever it is not already running. onReceive copies the intent
 * extras into fields before the base class dispatches to onUpdate, so every later method reads
 * that broadcast's values. onUpdate draws the full widget only if the controller allows it and the
 * service was already running when the broadcast arrived; otherwise it draws a configuration
 * prompt. IntentBuilder writes the extras that onReceive reads, using the same defaults.
 */
package com.belrotia.features.parking.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.core.content.ContextCompat;

import com.belrotia.R;
import com.belrotia.app.Constants;
import com.belrotia.extensions.ContextExtensionsKt;
import com.belrotia.features.parking.ButtonFactory;
import com.belrotia.features.parking.ParkingService;
import com.belrotia.features.parking.RemoteViewValueButton;
import com.belrotia.presentation.util.LocalizedFormatter;
import com.belrotia.shared.Preferences;

public class ParkingWidgetProvider extends AppWidgetProvider {

    public static final String EXTRA_TIME = "time";
    public static final String EXTRA_MIN_TIME = "min_time";
    public static final String EXTRA_PRICE_PAID = "price_paid";
    public static final String EXTRA_TIME_DIVISIONS = "time_divisions";
    public static final String EXTRA_PRICE_BY_TIME = "price_by_time";
    public static final String EXTRA_SELECTED_BUTTON_ID = "selected_button_id";
    public static final String EXTRA_IS_PARKING_ACTIVE = "is_parking_active";
    public static final String EXTRA_ALLOWS_PARKING_REFUND = "allows_parking_refund";

    /**
     * Refilled from extras on every broadcast and read only while that broadcast is handled.
     */
    private long time;
    private int minTime;
    private double pricePaid;
    private int timeDivisions;
    private double priceByTime;
    private int selectedButtonId;
    private boolean isParkingActive;
    private boolean allowsParkingRefund;

    /**
     * Rebuilt from its layout on each update, so any property not set in this pass falls back to
     * the layout's default.
     */
    private RemoteViews remoteViews;
    /**
     * Recorded before the service is started, so the broadcast that launches the service still
     * gets the configuration view.
     */
    private boolean isParkingServiceRunning;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Missing extras default to the same values IntentBuilder starts with: no selection (-1)
        // and refunds allowed.
        time = intent.getLongExtra(EXTRA_TIME, 0);
        minTime = intent.getIntExtra(EXTRA_MIN_TIME, 0);
        pricePaid = intent.getDoubleExtra(EXTRA_PRICE_PAID, 0);
        priceByTime = intent.getDoubleExtra(EXTRA_PRICE_BY_TIME, 0);
        timeDivisions = intent.getIntExtra(EXTRA_TIME_DIVISIONS, 0);
        selectedButtonId = intent.getIntExtra(EXTRA_SELECTED_BUTTON_ID, -1);
        isParkingActive = intent.getBooleanExtra(EXTRA_IS_PARKING_ACTIVE, false);
        allowsParkingRefund = intent.getBooleanExtra(EXTRA_ALLOWS_PARKING_REFUND, true);

        isParkingServiceRunning = ParkingService.isRunning(context);
        if (!isParkingServiceRunning) {
            context.startService(ParkingService.createIntent(context));
        }

        // Must come after the fields are filled, because the base class calls onUpdate from here.
        super.onReceive(context, intent);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Preferences.put("widget_active", true);

        // The Handler uses the calling thread's looper and sends the enabled broadcast one second
        // after the preference is stored.
        new Handler()
            .postDelayed(() ->
                context.sendBroadcast(ContextExtensionsKt.explicitIntent(context, "com.belrotia.intent.WIDGET_ENABLED"))
                , 1000L
        );
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The ids passed in are replaced with every widget instance of this provider, so all
        // instances show the same views.
        appWidgetIds = getWidgetIds(appWidgetManager, context);
        if (ParkingWidgetController.canShowWidget(context) && isParkingServiceRunning) {
            update(context, appWidgetManager, appWidgetIds);
        } else {
            updateConfiguration(context, appWidgetManager, appWidgetIds);
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Preferences.put("widget_active", false);
        context.sendBroadcast(ContextExtensionsKt.explicitIntent(context, "com.belrotia.intent.WIDGET_DISABLED"));
    }

    private void updateConfiguration(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Tapping the message sends the configuration click action.
        PendingIntent pendingIntent = ButtonFactory.createPendingIntent(context, "com.belrotia.intent.CLICK_WIDGET_CONFIG", R.id.message);
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.remote_view_widget_empty);
        remoteViews.setOnClickPendingIntent(R.id.message, pendingIntent);

        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    /**
     * The order matters: updateSelectedValue runs last and overwrites the price text and the
     * start/extend styling that updateWidgetStates sets, so swapping them would lose the selection
     * highlight. A negative remaining time is shown as zero.
     */
    private void update(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        createRemoteViews(context);
        updateAvailableValues(context);
        remoteViews.setTextViewText(R.id.time, Constants.simpleFormatTime(time < 0 ? 0 : time));

        updateWidgetStates(context);
        updateSelectedValue(context);

        for (int widgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

    private void createRemoteViews(Context context) {
        remoteViews = new RemoteViews(context.getPackageName(), R.layout.remote_view_widget);
        remoteViews.setOnClickPendingIntent(R.id.start, ButtonFactory.createPendingIntent(context, "com.belrotia.intent.CLICK_WIDGET_FINALIZE", R.id.start));
        remoteViews.setOnClickPendingIntent(R.id.extend, ButtonFactory.createPendingIntent(context, "com.belrotia.intent.CLICK_WIDGET_EXTEND", R.id.extend));

        // Each of the six value buttons gets its own click intent from ButtonFactory.
        remoteViews.setOnClickPendingIntent(R.id.value1, ButtonFactory.getButtonPendingIntent(context, R.id.value1));
        remoteViews.setOnClickPendingIntent(R.id.value2, ButtonFactory.getButtonPendingIntent(context, R.id.value2));
        remoteViews.setOnClickPendingIntent(R.id.value3, ButtonFactory.getButtonPendingIntent(context, R.id.value3));
        remoteViews.setOnClickPendingIntent(R.id.value4, ButtonFactory.getButtonPendingIntent(context, R.id.value4));
        remoteViews.setOnClickPendingIntent(R.id.value5, ButtonFactory.getButtonPendingIntent(context, R.id.value5));
        remoteViews.setOnClickPendingIntent(R.id.value6, ButtonFactory.getButtonPendingIntent(context, R.id.value6));
    }

    /**
     * Expects six value buttons at indices 0 to 5. The first loop enables one button per division,
     * labelled with successive multiples of minTime: with minTime 30 and timeDivisions 3, the
     * labels are 30, 60 and 90. The second loop counts down from index 5 to timeDivisions, so it
     * clears and disables indices 5, 4 and 3. With timeDivisions 0, all six buttons are disabled.
     */
    private void updateAvailableValues(Context context) {
        for (int division = 0; division < timeDivisions; division++) {
            RemoteViewValueButton button = ButtonFactory.getValueButtonAt(division);
            button.enable(context, remoteViews, R.drawable.shape_midnight_blue_button, R.color.white);
            button.setTime(remoteViews, minTime * (division + 1));
        }

        for (int disabledButton = 5; disabledButton > timeDivisions - 1; disabledButton--) {
            RemoteViewValueButton button = ButtonFactory.getValueButtonAt(disabledButton);
            button.setTime(remoteViews, 0);
            button.disable(context, remoteViews);
        }
    }

    /**
     * Resets the extend button to gray before branching. The start button's text and colours are
     * set in both branches, because a selection later may recolour it.
     */
    private void updateWidgetStates(Context context) {
        remoteViews.setTextColor(R.id.extend, ContextCompat.getColor(context, R.color.white));
        remoteViews.setInt(R.id.extend, "setBackgroundResource", R.drawable.shape_gray_button);
        remoteViews.setTextViewText(R.id.price_paid, LocalizedFormatter.getInstance().formatCurrency((float) pricePaid));

        if (isParkingActive) {
            remoteViews.setViewVisibility(R.id.vehicle, View.GONE);
            remoteViews.setViewVisibility(R.id.extend, View.VISIBLE);
            // INVISIBLE hides the finish button but keeps its space in the layout, unlike GONE.
            if (allowsParkingRefund) {
                remoteViews.setViewVisibility(R.id.start, View.VISIBLE);
            }  else {
                remoteViews.setViewVisibility(R.id.start, View.INVISIBLE);
            }
            remoteViews.setTextViewText(R.id.start, context.getText(R.string.menu_label_finish));
            remoteViews.setTextColor(R.id.start, ContextCompat.getColor(context, R.color.white));
            remoteViews.setInt(R.id.start, "setBackgroundResource", R.drawable.shape_orange_button);

        } else {
            remoteViews.setViewVisibility(R.id.extend, View.GONE);
            remoteViews.setViewVisibility(R.id.vehicle, View.VISIBLE);

            remoteViews.setTextViewText(R.id.start, context.getText(R.string.menu_label_start));
            remoteViews.setTextColor(R.id.start, ContextCompat.getColor(context, R.color.white));
            remoteViews.setInt(R.id.start, "setBackgroundResource", R.drawable.shape_gray_button);
            // The vehicle label comes from a stored preference, not from the intent.
            remoteViews.setTextViewText(R.id.vehicle, Preferences.getString("widget_vehicle_text"));
        }

    }

    /**
     * The action button that reflects a selection is extend while parking is active and start
     * otherwise.
     */
    private void updateSelectedValue(Context context) {
        @IdRes int id = isParkingActive ? R.id.extend : R.id.start;

        if (selectedButtonId != -1) {
            RemoteViewValueButton valueButton = ButtonFactory.getValueButton(selectedButtonId);
            valueButton.setButtonBackground(remoteViews, R.drawable.shape_green_button);

            // While parking is active, the selected price is shown as an extra charge next to the
            // paid amount. Before parking starts, it replaces the paid amount set in
            // updateWidgetStates.
            if (isParkingActive) {
                remoteViews.setViewVisibility(R.id.additional_price, View.VISIBLE);
                remoteViews.setTextViewText(R.id.additional_price, "+ " + LocalizedFormatter.getInstance().formatCurrency((float) priceByTime));
            } else {
                remoteViews.setTextViewText(R.id.price_paid, LocalizedFormatter.getInstance().formatCurrency((float) priceByTime));
            }

            remoteViews.setTextColor(id, ContextCompat.getColor(context, R.color.midnightBlue));
            remoteViews.setInt(id, "setBackgroundResource", R.drawable.shape_green_button);

        } else {
            remoteViews.setViewVisibility(R.id.additional_price, View.GONE);
            remoteViews.setInt(id, "setBackgroundResource", R.drawable.shape_gray_button);
            remoteViews.setTextColor(id, ContextCompat.getColor(context, R.color.white));
        }

        // The selected button was already painted green above. Every other button is reset to the
        // default background, so at most one button looks selected.
        for (@IdRes int buttonId : ButtonFactory.BUTTON_IDS) {
            if (selectedButtonId != buttonId) {
                ButtonFactory.getValueButton(buttonId).setButtonBackground(remoteViews, R.drawable.shape_midnight_blue_button);
            }
        }
    }

    /**
     * Finds the ids from the manager itself, for callers that do not hold them.
     */
    public static Intent createUpdateIntent(Context context) {
        return createUpdateIntent(context, getWidgetIds(AppWidgetManager.getInstance(context), context));
    }

    private static int[] getWidgetIds(AppWidgetManager appWidgetManager, Context context) {
        return appWidgetManager.getAppWidgetIds(new ComponentName(context, ParkingWidgetProvider.class));
    }

    /**
     * The explicit component makes only this provider receive the broadcast. onUpdate looks up the
     * ids again regardless.
     */
    public static Intent createUpdateIntent(Context context, int[] appWidgetIds) {
        return new Intent(context, ParkingWidgetProvider.class)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, appWidgetIds);
    }

    /**
     * Collects widget values and turns them into an update intent whose extras match the keys read
     * in onReceive.
     */
    public static final class IntentBuilder {

        private final Context context;
        private long time;
        private int minTime;
        private double pricePaid;
        private int timeDivisions;
        private double priceByTime;
        private boolean isParkingActive;
        /**
         * These defaults mirror the fallbacks in onReceive, so leaving a setter uncalled is the
         * same as leaving out the extra.
         */
        private boolean allowsParkingRefund = true;
        private int selectedButtonId = -1;

        public IntentBuilder(Context context) {
            this.context = context;
        }

        public IntentBuilder setTime(long time) {
            this.time = time;
            return this;
        }

        public IntentBuilder setMinTime(int minTime) {
            this.minTime = minTime;
            return this;
        }

        public IntentBuilder setPricePaid(double pricePaid) {
            this.pricePaid = pricePaid;
            return this;
        }

        public IntentBuilder setTimeDivisions(int timeDivisions) {
            // Capped at six because the widget has six value buttons. For example, 8 becomes 6.
            this.timeDivisions = Math.min(timeDivisions, 6);
            return this;
        }

        public IntentBuilder setPriceByTime(double priceByTime) {
            this.priceByTime = priceByTime;
            return this;
        }

        public IntentBuilder setSelectedButtonId(int selectedButtonId) {
            this.selectedButtonId = selectedButtonId;
            return this;
        }

        public IntentBuilder setParkingActive(boolean parkingActive) {
            isParkingActive = parkingActive;
            return this;
        }

        public IntentBuilder setAllowsParkingRefund(boolean allowsParkingRefund) {
            this.allowsParkingRefund = allowsParkingRefund;
            return this;
        }

        /**
         * Starts from createUpdateIntent, which targets every current widget instance, then adds
         * the values.
         */
        public Intent build() {
            return createUpdateIntent(context)
                .putExtra(EXTRA_TIME, time)
                .putExtra(EXTRA_MIN_TIME, minTime)
                .putExtra(EXTRA_PRICE_PAID, pricePaid)
                .putExtra(EXTRA_TIME_DIVISIONS, timeDivisions)
                .putExtra(EXTRA_PRICE_BY_TIME, priceByTime)
                .putExtra(EXTRA_IS_PARKING_ACTIVE, isParkingActive)
                .putExtra(EXTRA_SELECTED_BUTTON_ID, selectedButtonId)
                .putExtra(EXTRA_ALLOWS_PARKING_REFUND, allowsParkingRefund);
        }

    }

}
