/*
 * Schedules and shows the two reminder notifications for a parking session. scheduleWork enqueues
 * two one-time WorkManager requests, one tagged as a warning and one as the end notice, each with
 * a delay counted back from the parking's estimated end. When WorkManager later runs a request,
 * doWork reads that request's tags to pick the text and posts a notification that opens
 * MainActivity. The static helpers do nothing while VagoApplication.applicationContext is null.
 * cancelAllWork clears every request in that WorkManager, not only these two.
 */
package com.belrotia.features.parking.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.belrotia.R;
import com.belrotia.app.VagoApplication;
import com.belrotia.features.main.MainActivity;
import com.belrotia.managers.ClockWrapper;
import com.belrotia.models.Parking;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class NotificationWorker extends Worker {

    public static final String TAG_END = "end_notification";
    public static final String TAG_WARNING = "warning_notification";
    public static final String NOTIFICATION_CHANNEL_ID = "vago_parking";

    /**
     * Set one time work for warning notification and one time work for last minute of parking.
     *
     * @param parking The parking to notify.
     */
    public static void scheduleWork(Parking parking) {
        if (VagoApplication.applicationContext == null) {
            return;
        }

        // Worked example: with the end 30 minutes away, the distance is 1,800,000 ms, so the
        // warning delay is 1,080,000 ms (18 minutes) and the end delay is 1,740,000 ms (29
        // minutes). A past end time gives a negative distance, and createWorkRequest turns that
        // into a short delay.
        final long distanceInMillis = parking.getEstimatedEnd().getTime() - ClockWrapper.currentTimeMillis();

        final long warningDelayInMillis = distanceInMillis - TimeUnit.MINUTES.toMillis(12);
        OneTimeWorkRequest warningRequest = createWorkRequest(warningDelayInMillis, TAG_WARNING);

        final long endDelayInMillis = distanceInMillis - TimeUnit.MINUTES.toMillis(1);
        OneTimeWorkRequest endRequest = createWorkRequest(endDelayInMillis, TAG_END);

        List<OneTimeWorkRequest> requests = new ArrayList<>();
        requests.add(warningRequest);
        requests.add(endRequest);

        // Both requests go in one enqueue call but are independent, so either one can run or fail
        // without the other.
        WorkManager
                .getInstance(VagoApplication.applicationContext)
                .enqueue(requests);
    }

    /**
     * Cancel work that is scheduled.
     */
    public static void cancelAllWork() {
        if (VagoApplication.applicationContext == null) {
            return;
        }

        WorkManager
                .getInstance(VagoApplication.applicationContext)
                .cancelAllWork();
    }

    /**
     * A zero or negative delay, such as a warning asked for when the end is only 5 minutes away,
     * becomes 3 seconds, so an overdue notice still fires almost at once.
     */
    private static OneTimeWorkRequest createWorkRequest(long millis, String tag) {
        long newMillis = millis;
        if (millis <= 0) {
            newMillis = TimeUnit.SECONDS.toMillis(3);
        }

        return new OneTimeWorkRequest.Builder(NotificationWorker.class)
                .addTag(tag)
                .setInitialDelay(newMillis, TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Kept so doWork can read the tags and the work id of the request that started this run.
     */
    private final WorkerParameters parameters;

    public NotificationWorker(@NonNull Context context,
                              @NonNull WorkerParameters params) {
        super(context, params);
        parameters = params;
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();

        // Notification channels exist only from API 26. Creating the channel on every run means it
        // is in place even if the controller never made it in this process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID,
                    context.getString(R.string.notifications_name),
                    NotificationManager.IMPORTANCE_DEFAULT);

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Build notification.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // From API 31 a PendingIntent must declare its mutability. Request code 34 keeps this
        // intent apart from the controller's request code 0 for the same activity.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                34,
                MainActivity.createIntent(context, true),
                flags);

        Set<String> tags = parameters.getTags();
        // The end tag is checked first. A request with neither tag ends as a failure and shows
        // nothing.
        if (tags.contains(TAG_END)) {
            notificationBuilder
                    .setContentTitle(context.getText(R.string.app_name))
                    .setContentText(context.getString(R.string.notifications_parking_expired));
        } else if (tags.contains(TAG_WARNING)) {
            notificationBuilder
                    .setContentTitle(context.getText(R.string.app_name))
                    .setContentText(context.getText(R.string.notifications_parking_ending));
        } else {
            return Result.failure();
        }

        notificationBuilder
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(contentIntent);

        notificationBuilder.setColor(ContextCompat.getColor(context, R.color.deepKoamaru));

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The id comes from the hash of this run's work request id. The warning and the end notice
        // therefore normally get different ids and show as separate notifications instead of one
        // replacing the other.
        notificationManager.notify(parameters.getId().hashCode(), notificationBuilder.build());

        return Result.success();
    }
}
