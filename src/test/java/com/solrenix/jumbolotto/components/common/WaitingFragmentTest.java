package com.solrenix.jumbolotto.components.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.TicketDetailActivity;
import com.solrenix.jumbolotto.screen.WaitingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 30: the waiting screen of a syndicate session the server is still setting up. */
@RunWith(RobolectricTestRunner.class)
public class WaitingFragmentTest extends AppTest {

    /** While the session initialises the screen says so; once the stand-in opens it, the session's ticket opens. */
    @Test
    public void anInitialisingSessionOpensItsTicketOnceReady() throws Exception {
        logIn();
        JSONObject group = backend().addGroup("jane@example.com", "Waiting group " + System.nanoTime());
        JSONObject session = backend().addSession(group.getString("id"), "saturday_lotto", "2.50");
        synchronized (backend()) {
            session.put("status", "initialising");
        }
        // As AppNavigator.openSessionDetails starts it for an initialising session.
        WaitingActivity activity = launch(WaitingActivity.class,
                WaitingActivity.intentForSession(ApplicationProvider.getApplicationContext(), session.getString("session_id")));
        assertEquals(activity.getString(R.string.social_syndicates_waiting_session),
                ((TextView) await(activity, R.id.txtMessage)).getText().toString());

        synchronized (backend()) {
            session.put("status", "open");
        }
        await("the session's ticket opens", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TicketDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, activity.isFinishing());
    }
}
