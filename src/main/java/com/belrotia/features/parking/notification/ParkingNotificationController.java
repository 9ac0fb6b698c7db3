/*
 * Runs the ongoing foreground notification for an active parking, with an expanded RemoteViews
 * layout showing the time left, up to five value buttons, an extend button and a finalize button.
 * ParkingService drives it through its listener callbacks. onParkingChanged stores the parking
 * that onStart then uses to fill the buttons. onStart also registers this object as a receiver for
 * its own extend and finalize clicks and starts foreground mode. onTimeTick and onValueSelected
 * change the shared RemoteViews and builder, then re-post under the same id. onFinish removes the
 * notification, and onDetach unregisters the receiver and drops the service reference.
 */
package com.belrotia.features.parking.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.belrotia.R;
import com.belrotia.app.Constants;
import com.belrotia.extensions.ContextExtensionsKt;
import com.belrotia.features.main.MainActivity;
import com.belrotia.features.parking.ButtonFactory;
import com.belrotia.features.parking.ParkingHelper;
import com.belrotia.features.parking.ParkingService;
import com.belrotia.features.parking.RemoteViewValueButton;
import com.belrotia.models.Parking;

import java.util.concurrent.TimeUnit;

public class ParkingNotificationController extends BroadcastReceiver implements ParkingService.OnParkingListener,
        ParkingService.OnValueSelectedListener {

    /**
     * startForeground and updateNotification share this id, so every update replaces the
     * foreground notification instead of adding a new one.
     */
    private static final int NOTIFICATION_ID = 42;
    private static final int DEFAULT_BUTTON_ID = 0;

    // Actions.
    private static final String ACTION_CLICK_NOTIFICATION_EXTEND = "com.belrotia.intent.CLICK_NOTIFICATION_EXTEND";
    private static final String ACTION_CLICK_NOTIFICATION_FINALIZE = "com.belrotia.intent.CLICK_NOTIFICATION_FINALIZE";

    private Service service;
    private RemoteViews remoteViews;

    private Parking parking;
    /**
     * Stored even when onValueSelected returns early, because tryExtendParking reads it later to
     * know which duration to extend by.
     */
    private RemoteViewValueButton selectedButton;

    private NotificationCompat.Builder notificationBuilder;
    private NotificationManagerCompat notificationManager;

    /**
     * Remaining time last shown. It starts at 0, so the first positive tick counts as a larger
     * value and is always drawn.
     */
    private long millisUntilFinish;

    /**
     * The remote view must exist before createNotification, which attaches it as the expanded
     * content view.
     */
    public ParkingNotificationController(Service service) {
        this.service = service;
        createRemoteView();
        createNotification();
    }

    /**
     * Enables/disables the finalize parking button.
     *
     * @param allowsParkingRefund Whether user can finalize parking or not.
     */
    public void setAllowsParkingRefund(boolean allowsParkingRefund) {
        // INVISIBLE keeps the button's space in the layout. The change only modifies the shared
        // RemoteViews, so it appears once the notification is next built and posted.
        int visibility = View.INVISIBLE;
        if (allowsParkingRefund) {
            visibility = View.VISIBLE;
        }

        remoteViews.setViewVisibility(R.id.finalize, visibility);
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the extra gives 0, which matches neither button, so it is ignored.
        final int buttonId = intent.getIntExtra("button_id", DEFAULT_BUTTON_ID);

        if (buttonId == R.id.extend) {
            tryExtendParking();
        } else if (buttonId == R.id.finalize) {
            tryFinalizeParking();
        }
    }

    @Override
    public void onParkingChanged(Parking parking) {
        this.parking = parking;
    }

    @Override
    public void onStart() {
        // Update available values.
        updateAvailableValues();

        // Register broadcast receivers of buttons.
        registerButtonReceivers();

        // Show the notification.
        service.startForeground(NOTIFICATION_ID, notificationBuilder.build());
        // This only changes the RemoteViews after the notification has been posted, so the grey
        // extend button shows from the next updateNotification onward.
        remoteViews.setInt(R.id.extend, "setBackgroundResource", R.drawable.shape_gray_button);
    }

    @Override
    public void onTimeTick(long millisUntilFinish) {
        // If seconds till finish is exact minute, go ahead and update the notification.
        boolean forcedTick = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinish) % 60 == 0;

        // If the new value is larger than the current one, update as well.
        boolean biggerTick = millisUntilFinish > this.millisUntilFinish;

        // This reads as (remaining >= 0 and on a whole minute) or larger than before. For example,
        // 120,999 ms truncates to 120 s, which is a whole minute, so it updates; 125,000 ms gives
        // 125 s and is skipped unless it is larger than the stored value, as after an extension.
        if (millisUntilFinish >= 0 && forcedTick || biggerTick) {
            this.millisUntilFinish = millisUntilFinish;
            updateNotification();
        }
    }

    @Override
    public void onFinish() {
        // Resetting to zero makes onValueSelected stop early and lets the next positive tick count
        // as a larger value.
        millisUntilFinish = 0l;

        // Hide the notification.
        service.stopForeground(true);
    }

    @Override
    public void onDetach() {
        try {
            // A single unregister call removes both filters added in registerButtonReceivers.
            service.unregisterReceiver(this);
        } catch (IllegalArgumentException ignored) {
            // In case the receiver was not registered, we won't hard crash the app.
        }

        // After this, the methods that use the service, such as onStart or the click handlers,
        // have no service left to call.
        service = null;
    }

    @Override
    public void onValueSelected(final RemoteViewValueButton valueSelected) {
        selectedButton = valueSelected;

        // -1 stands for no selection. With no selection, the loop below resets every button to the
        // outline style.
        int valueSelectedId = -1;
        if (valueSelected != null) {
            valueSelectedId = valueSelected.getId();
        }
        if (parking == null) {
            return;
        }

        // Nothing to update with no time left or for the custom time button.
        if (millisUntilFinish <= 0 || valueSelectedId == R.id.value6) {
            return;
        }

        // The selected value and the extend button turn green together. With no selection, extend
        // turns back to grey.
        if (valueSelected != null) {
            valueSelected.setButtonBackground(remoteViews, R.drawable.shape_green_button);
            remoteViews.setInt(R.id.extend, "setBackgroundResource", R.drawable.shape_green_button);
        } else {
            remoteViews.setInt(R.id.extend, "setBackgroundResource", R.drawable.shape_gray_button);
        }

        // Update gui.
        for (int buttonId : ButtonFactory.BUTTON_IDS) {
            // We need to ignore the current button as its state has already been updated.
            if (buttonId != valueSelectedId) {
                RemoteViewValueButton button = ButtonFactory.getValueButton(buttonId);
                button.setButtonBackground(remoteViews, R.drawable.shape_rounded_background_white_outline_midnight_blue_2);
            }
        }

        // Update notification.
        updateNotification();
    }

    private void tryExtendParking() {
        // Without a selected value there is no duration to extend by, so the click does nothing.
        if (selectedButton != null) {
            // Deselect the value first and close the notification panel before opening the main activity.
            service.sendBroadcast(ParkingService.createIntent(service).setAction("com.belrotia.intent.DESELECT_VALUE"));

            final int valueId = selectedButton.getId();

            // Start activity to extend parking.
            final int minutes = ButtonFactory.getValueButton(valueId).getTime();

            // Close the notification panel.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
                service.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            }
            service.startActivity(MainActivity.createIntent(service, minutes));
        }
    }

    private void tryFinalizeParking() {
        // Deselect the value first and close the notification panel before opening the main activity.
        service.sendBroadcast(ParkingService.createIntent(service).setAction("com.belrotia.intent.DESELECT_VALUE"));

        // Close the notification panel.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            service.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        }
        service.startActivity(MainActivity.createIntentForFinishParking(service));
    }

    private void updateNotification() {
        // The same text goes into the expanded view and the collapsed content info, so both views
        // show the same time.
        String formattedTime = Constants.simpleFormatTime(millisUntilFinish);

        remoteViews.setTextViewText(R.id.time, formattedTime);
        notificationBuilder.setContentInfo(formattedTime);

        // setOnlyAlertOnce on the builder keeps these frequent re-posts silent.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }

    private void createRemoteView() {
        remoteViews = new RemoteViews(service.getPackageName(), R.layout.remote_view_notification);

        // Update default time.
        remoteViews.setTextViewText(R.id.time, Constants.simpleFormatTime(0));

        // Assign intents to each button.
        final PendingIntent contentIntent = ButtonFactory.getButtonPendingIntent(service, R.id.value1);
        // Only value1 to value5 get click intents here. value6 is left out, which matches
        // onValueSelected skipping it.
        remoteViews.setOnClickPendingIntent(R.id.value1, contentIntent);

        final PendingIntent contentIntent2 = ButtonFactory.getButtonPendingIntent(service, R.id.value2);
        remoteViews.setOnClickPendingIntent(R.id.value2, contentIntent2);

        final PendingIntent contentIntent3 = ButtonFactory.getButtonPendingIntent(service, R.id.value3);
        remoteViews.setOnClickPendingIntent(R.id.value3, contentIntent3);

        final PendingIntent contentIntent4 = ButtonFactory.getButtonPendingIntent(service, R.id.value4);
        remoteViews.setOnClickPendingIntent(R.id.value4, contentIntent4);

        final PendingIntent contentIntent5 = ButtonFactory.getButtonPendingIntent(service, R.id.value5);
        remoteViews.setOnClickPendingIntent(R.id.value5, contentIntent5);

        // Extend and finalize send this class's own actions, which registerButtonReceivers listens
        // for, and carry the button id that onReceive reads.
        remoteViews.setOnClickPendingIntent(R.id.extend,
                ButtonFactory.createPendingIntent(service, ACTION_CLICK_NOTIFICATION_EXTEND, R.id.extend));
        remoteViews.setOnClickPendingIntent(R.id.finalize,
                ButtonFactory.createPendingIntent(service, ACTION_CLICK_NOTIFICATION_FINALIZE, R.id.finalize));
    }

    private void createNotification() {
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        // Request code 0 keeps this intent apart from the worker's request code 34.
        PendingIntent contentIntent = PendingIntent.getActivity(service, 0, MainActivity.createIntent(service), flags);

        notificationManager = NotificationManagerCompat.from(service);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // It uses the worker's channel id, so the worker's reminders and this ongoing
            // notification share one channel.
            NotificationChannel channel = new NotificationChannel(
                    NotificationWorker.NOTIFICATION_CHANNEL_ID,
                    service.getString(R.string.notifications_name),
                    NotificationManager.IMPORTANCE_DEFAULT);

            // This local platform manager is used only to create the channel. The field keeps the
            // compat manager that updateNotification posts through.
            NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        notificationBuilder = new NotificationCompat.Builder(service, NotificationWorker.NOTIFICATION_CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        notificationBuilder
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(service, R.color.deepKoamaru));

        notificationBuilder
                .setContentTitle(service.getText(R.string.app_name))
                .setContentText(service.getText(R.string.notifications_track_your_parking))
                .setCustomBigContentView(remoteViews)
                .setContentIntent(contentIntent)
                // Clicking the notification won't clear it.
                .setAutoCancel(false)
                // User can't swipe it away.
                .setOngoing(true)
                // Only alert the first time, not on subsequent updates.
                .setOnlyAlertOnce(true);
    }

    private void updateAvailableValues() {
        // Example: a minimum time of 15 and 3 divisions make buttons 0 to 2 show 15, 30 and 45 and
        // be enabled. The second loop then runs i = 4 and 3, zeroing and disabling those two
        // buttons.
        int minTime = ParkingHelper.getMinTime(parking);

        int maxDivisions = ParkingHelper.getTimeDivisions(parking, true);
        // With zero or fewer divisions nothing is changed, so the buttons keep whatever state they
        // had before.
        if (maxDivisions > 0) {
            if (maxDivisions > 5) {
                maxDivisions = 5;
            }

            for (int i = 0; i < maxDivisions; i++) {
                RemoteViewValueButton viewValueButton = ButtonFactory.getValueButtonAt(i);
                viewValueButton.setTime(remoteViews, minTime * (i + 1));
                viewValueButton.enable(service, remoteViews, R.drawable.shape_rounded_background_white_outline_midnight_blue_2, R.color.midnightBlue);
            }

            // Counts down from the last of the five buttons to the first one not filled above.
            for (int i = 4; i > maxDivisions - 1; i--) {
                RemoteViewValueButton viewValueButton = ButtonFactory.getValueButtonAt(i);
                viewValueButton.setTime(remoteViews, 0);
                viewValueButton.disable(service, remoteViews);
            }
        }
    }

    private void registerButtonReceivers() {
        // Register the button receivers.
        ContextExtensionsKt.registerReceiverCompat(service, this, new IntentFilter(ACTION_CLICK_NOTIFICATION_EXTEND));
        // The same receiver is registered for two separate filters, one per action, and both end
        // up in onReceive.
        ContextExtensionsKt.registerReceiverCompat(service, this, new IntentFilter(ACTION_CLICK_NOTIFICATION_FINALIZE));
    }
}
