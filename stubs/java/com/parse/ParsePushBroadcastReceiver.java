// Stand-in for com.parse.ParsePushBroadcastReceiver (Parse Android SDK 1.17.3), built on androidx's NotificationCompat.
package com.parse;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ParsePushBroadcastReceiver extends BroadcastReceiver {

    private static final String TAG = "com.parse.ParsePushReceiver";

    public static final String KEY_PUSH_DATA = "com.parse.Data";
    public static final String ACTION_PUSH_RECEIVE = "com.parse.push.intent.RECEIVE";
    public static final String ACTION_PUSH_OPEN = "com.parse.push.intent.OPEN";
    public static final String ACTION_PUSH_DELETE = "com.parse.push.intent.DELETE";
    public static final String PROPERTY_PUSH_ICON = "com.parse.push.notification_icon";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_PUSH_RECEIVE.equals(action)) {
            onPushReceive(context, intent);
        } else if (ACTION_PUSH_DELETE.equals(action)) {
            onPushDismiss(context, intent);
        } else if (ACTION_PUSH_OPEN.equals(action)) {
            onPushOpen(context, intent);
        }
    }

    protected void onPushReceive(Context context, Intent intent) {
        // Unlike the real receiver, an "action" field in the push data is not re-broadcast; only
        // the subclass's notification is posted.
        NotificationCompat.Builder builder = getNotification(context, intent);
        if (builder != null) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.notify((int) System.currentTimeMillis(), builder.build());
        }
    }

    protected void onPushDismiss(Context context, Intent intent) {
    }

    /**
     * The open is not tracked and a "uri" in the push data is not opened, both of which the real
     * receiver does; the launcher activity always starts.
     */
    protected void onPushOpen(Context context, Intent intent) {
        Class<? extends Activity> activity = getActivity(context, intent);
        if (activity == null) {
            Log.w(TAG, "No launcher activity to open for the push");
            return;
        }
        Intent activityIntent = new Intent(context, activity);
        if (intent.getExtras() != null) {
            activityIntent.putExtras(intent.getExtras());
        }
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(activityIntent);
    }

    @SuppressWarnings("unchecked")
    protected Class<? extends Activity> getActivity(Context context, Intent intent) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            return null;
        }
        try {
            return (Class<? extends Activity>) Class.forName(component.getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    protected NotificationChannel getNotificationChannel(Context context, Intent intent) {
        return new NotificationChannel("parse_push", "Notificações", NotificationManager.IMPORTANCE_DEFAULT);
    }

    protected void createNotificationChannel(Context context, NotificationChannel channel) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    protected int getSmallIconId(Context context, Intent intent) {
        Bundle metadata = ManifestInfo.getApplicationMetadata(context);
        int iconId = metadata == null ? 0 : metadata.getInt(PROPERTY_PUSH_ICON);
        return iconId != 0 ? iconId : context.getApplicationInfo().icon;
    }

    protected Bitmap getLargeIcon(Context context, Intent intent) {
        return null;
    }

    protected JSONObject getPushData(Intent intent) {
        String data = intent.getStringExtra(KEY_PUSH_DATA);
        if (data == null) {
            return null;
        }
        try {
            return new JSONObject(data);
        } catch (JSONException e) {
            Log.e(TAG, "Unexpected JSONException when receiving push data: ", e);
            return null;
        }
    }

    protected Intent getContentIntent(Bundle extras, String packageName) {
        return pushIntent(ACTION_PUSH_OPEN, extras, packageName);
    }

    protected Intent getDeleteIntent(Bundle extras, String packageName) {
        return pushIntent(ACTION_PUSH_DELETE, extras, packageName);
    }

    private static Intent pushIntent(String action, Bundle extras, String packageName) {
        Intent intent = new Intent(action).setPackage(packageName);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /**
     * Abstract here, so every subclass must build the notification; the real receiver supplies a
     * default built from the push's title and alert.
     */
    protected abstract NotificationCompat.Builder getNotification(Context context, Intent intent);
}
