// Stand-in for com.parse.fcm.ParseFirebaseMessagingService (Parse FCM): hands each FCM push to Parse's PushRouter.
package com.parse.fcm;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.parse.PushRouter;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Unlike the Parse FCM library's service, this stub has no onNewToken override, so this class
 * never registers refreshed FCM tokens with Parse.
 */
public class ParseFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Map<String, String> message = remoteMessage.getData();
        String data = message.get("data");
        JSONObject pushData = null;
        try {
            pushData = data == null ? null : new JSONObject(data);
        } catch (JSONException e) {
            Log.e("ParseFCM", "Ignoring push because of JSON exception while processing: " + data, e);
            return;
        }
        PushRouter.getInstance().handlePush(message.get("push_id"), message.get("time"), message.get("channel"), pushData);
    }
}
