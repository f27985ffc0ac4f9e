// Stand-in for Firebase Cloud Messaging's service, which no registry here serves. A message is
// delivered by starting the service with an intent of action MESSAGING_EVENT whose extras are the
// message's data (and optionally "google.message_id", "from"), or of action NEW_TOKEN with the
// token in the extra "token"; no Firebase service is contacted.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class FirebaseMessagingService extends Service {

    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    public static final String NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            handleIntent(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Hands a delivered message or a new token to the service. */
    public void handleIntent(Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(extras.getString("token"));
            return;
        }
        Map<String, String> data = new HashMap<>();
        for (String key : extras.keySet()) {
            Object value = extras.get(key);
            if (value != null && !"google.message_id".equals(key) && !"from".equals(key)) {
                data.put(key, String.valueOf(value));
            }
        }
        onMessageReceived(new RemoteMessage(extras.getString("from"), extras.getString("google.message_id"), data));
    }
}
