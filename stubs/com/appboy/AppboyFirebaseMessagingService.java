// Stand-in for the Braze FCM handler (com.appboy.AppboyFirebaseMessagingService), which no registry
// serves. A message counts as a Braze push when its data carries "_ab" = "true"; such a message is
// not displayed here, only announced to the app with the package's APPBOY_PUSH_RECEIVED broadcast.
package com.appboy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class AppboyFirebaseMessagingService {

    private AppboyFirebaseMessagingService() {
    }

    public static boolean handleBrazeRemoteMessage(Context context, RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            return false;
        }
        Map<String, String> data = remoteMessage.getData();
        if (data == null || !"true".equals(data.get("_ab"))) {
            return false;
        }
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        extras.putLong("appboy_push_received_timestamp", System.currentTimeMillis());
        Intent received = new Intent(context.getPackageName() + ".intent.APPBOY_PUSH_RECEIVED")
                .setPackage(context.getPackageName())
                .putExtras(extras);
        context.sendBroadcast(received);
        return true;
    }
}
