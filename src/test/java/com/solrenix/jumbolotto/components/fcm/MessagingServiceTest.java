/*
 * Feeds push payloads straight into MessagingService.onMessageReceived and checks what follows. A
 * data message whose "custom" JSON has type winning_ticket posts a notification. Tapping it starts
 * MainActivity, which then starts the ticket detail screen. A message carrying "_ab" is
 * rebroadcast as APPBOY_PUSH_RECEIVED, and an opened broadcast handed to AppboyBroadcastReceiver
 * starts an activity for the deep link. Robolectric's shadows record the notifications, broadcasts
 * and started activities so each step can be checked.
 */
package com.solrenix.jumbolotto.components.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.screen.TicketDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest extends AppTest {

    /**
     * Each call builds and creates a new service through Robolectric, so onCreate has run before
     * the message is delivered.
     */
    private static void receive(RemoteMessage message) {
        Robolectric.buildService(MessagingService.class).create().get().onMessageReceived(message);
    }

    @Test
    public void aWinningTicketPushIsShownAndOpensTheTicket() throws Exception {
        logIn();
        Application app = ApplicationProvider.getApplicationContext();
        receive(new RemoteMessage.Builder("app@fcm").addData("message", "You won a prize")
                .addData("custom", "{\"type\":\"winning_ticket\",\"ticket_id\":\"T77\"}").build());

        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // Takes the most recent notification, since others may already be recorded.
        Notification notification = shown.get(shown.size() - 1);
        assertEquals("You won a prize", shadowOf(notification).getContentText().toString());
        // getSavedIntent returns the intent wrapped in the notification's PendingIntent, which is
        // what a tap would start.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());

        // Launching MainActivity with that intent replays the tap. MainActivity must then start
        // the ticket detail screen by itself.
        MainActivity main = launch(MainActivity.class, tap);
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(TicketDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aBrazePushOpensItsDeepLinkWhenTapped() {
        Application app = ApplicationProvider.getApplicationContext();
        receive(new RemoteMessage.Builder("app@fcm").addData("_ab", "true")
                .addData("uri", "exampleapp://draw/powerball/123").build());
        // Idling the main looper lets anything the service posted run, so the broadcast is
        // recorded before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The last recorded broadcast is the one the push produced.
        Intent received = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(app.getPackageName() + ".intent.APPBOY_PUSH_RECEIVED", received.getAction());

        // Simulates opening the notification with a hand-built intent. The uri is copied from the
        // received broadcast, so the deep link goes round trip, and a fixed cid is added.
        new AppboyBroadcastReceiver().onReceive(app, new Intent(app.getPackageName() + ".intent.APPBOY_NOTIFICATION_OPENED")
                .putExtra("uri", received.getStringExtra("uri")).putExtra("cid", "c1"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.parse("exampleapp://draw/powerball/123"), opened.getData());
        // The started intent must carry the deep link as data, "Appboy" as its source and the push
        // flag set.
        assertEquals("Appboy", opened.getStringExtra("source"));
        assertTrue(opened.getBooleanExtra("is_push_notification", false));
    }
}
