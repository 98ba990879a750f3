/*
 * Checks that the organiser can turn on weekly ticket creation from a session's settings. The
 * settings screen is launched straight by session id. The test finds the setting's title in the
 * recycler, climbs from that text to the row that is a direct child of the recycler, and clicks
 * the row. It then waits until the backend's session record has an autosession_status of "on".
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.SessionDetailsActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Job 30: a session's settings before its draw. */
@RunWith(RobolectricTestRunner.class)
public class SessionSettingsTest extends AppTest {

    /** The group's organiser sees the weekly ticket setting; turning it on makes the stand-in's session recurring. */
    @Test
    public void theOrganiserTurnsOnANewTicketEachWeek() throws Exception {
        logIn();
        JSONObject group = backend().addGroup("jane@example.com", "Weekly group " + System.nanoTime());
        // The session is made in a group the logged-in customer created, so this customer is its
        // organiser.
        String sessionId = backend().addSession(group.getString("id"), "saturday_lotto", "2.50").getString("session_id");
        // As AppNavigator.openScreenByString starts it from the group's recurring tickets.
        Activity activity = launch(SessionDetailsActivity.class,
                SessionDetailsActivity.intentForSession(ApplicationProvider.getApplicationContext(), sessionId));
        String weekly = activity.getString(R.string.social_syndicates_session_settings_ticket_create_each_week_title);
        await("the weekly setting shown", () -> shown(activity, weekly) != null);

        // The switch card's row takes the tap.
        View row = shown(activity, weekly);
        // The click listener sits on the row, not on the title text, so the test climbs parents
        // until the next one up is the recycler itself.
        while (row.getParent() != activity.findViewById(R.id.recycler)) {
            row = (View) row.getParent();
        }
        row.performClick();
        await("the stand-in's session recurs", () -> "on".equals(backend().social(sessionId).getString("autosession_status")));
    }

    private static TextView shown(Activity activity, String text) {
        // Advances 50 ms of main-looper time before each search, so rows bound after the load can
        // be found while await polls.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return textView(activity.findViewById(R.id.recycler), text);
    }

}
