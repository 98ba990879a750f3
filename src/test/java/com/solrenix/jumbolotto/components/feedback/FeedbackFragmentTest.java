/*
 * Drives the feedback screen and checks the event the backend records. send picks a rating option,
 * types a comment, taps the action button, waits past the sending delay and returns the new event.
 * The test checks the rating, comment and source fields for a nav bar entry. send is
 * package-visible so FeedbackRatingTest can reuse it.
 */
package com.solrenix.jumbolotto.components.feedback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.FeedbackActivity;
import com.solrenix.services.dto.event.FeedbackSource;

import org.json.JSONObject;

import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedbackFragmentTest extends AppTest {

    /** Picks an option, writes a comment and sends it; returns the event the stand-in received. */
    static JSONObject send(Activity activity, int option, String comment) {
        // The event count is taken first, so the event at index before is the one this call sent,
        // even when earlier events exist.
        int before = backend().events().size();
        await(activity, option).performClick();
        EditText entry = await(activity, R.id.edtFeedback);
        entry.setText(comment);
        activity.findViewById(R.id.btnAction).performClick();
        // With several new events the first one after before is returned.
        await("feedback event received", () -> backend().events().size() > before);
        // The entry screen waits 400 ms before it reports the feedback as sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The support prompt only appears once the screen has reported the feedback as sent, so
        // this confirms the flow finished.
        await(activity, R.id.layoutSupportPrompt);
        return backend().events().get(before);
    }

    @Test
    public void sendsTheChosenRatingAndCommentAndThanks() throws Exception {
        FeedbackActivity activity = launch(FeedbackActivity.class,
                FeedbackActivity.newIntent(ApplicationProvider.getApplicationContext(), FeedbackSource.NavBar));
        JSONObject event = send(activity, R.id.layoutSatisfied, "Great draws");
        assertEquals("satisfied", event.getString("rating"));
        assertEquals("Great draws", event.getString("comment"));
        // The whole event is the failure message. The NavBar source must be sent as "navbar".
        assertEquals(event.toString(), "navbar", event.getString("source"));
    }
}
