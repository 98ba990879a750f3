/*
 * Checks the notification overlay end to end. After logIn the backend holds a notification for the
 * customer, and the main activity shows it in its notifications container. Tapping the dismiss
 * image then hides the list and removes the notification on the backend.
 */
package com.solrenix.jumbolotto.components.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationsOverlayFragmentTest extends AppTest {

    /** Job 37 (inbox): the main screen shows the customer's herdalert notification; dismissing it hides it and tells the stand-in. */
    @Test
    public void mainScreenShowsTheCustomersNotificationAndDismissesIt() throws Exception {
        logIn();
        // The precondition is asserted before the activity starts, so a missing notification fails
        // here rather than as a timeout in the await below.
        assertTrue(backend().notifications("jane@example.com").contains("herd-1001-1"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View overlay = activity.findViewById(R.id.notificationsContainer);
        await("the seed notification shown", () -> textView(overlay, "Your Powerball numbers came up") != null);
        assertEquals("Play again", textView(overlay, "Play again").getText().toString());

        activity.findViewById(R.id.imgDismiss).performClick();
        // Hiding the list and removing the notification on the backend are polled separately, so
        // the test does not depend on which finishes first.
        await("the overlay hidden", () -> !overlay.findViewById(R.id.recyclerNotification).isShown());
        await("the stand-in dropped the dismissed notification",
                () -> !backend().notifications("jane@example.com").contains("herd-1001-1"));
    }
}
