/*
 * Checks that an unhappy rating with an empty comment is still sent, as "not_satisfied", and that
 * the thanks screen then shows the local support number from the server configuration. It reuses
 * FeedbackFragmentTest.send through a private wrapper.
 */
package com.solrenix.jumbolotto.components.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.FeedbackActivity;
import com.solrenix.services.dto.event.FeedbackSource;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ratings as sent, and what the thanks screen offers after them. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackRatingTest extends AppTest {

    @Test
    public void unhappyWithAnEmptyCommentIsStillSentAndOffersTheSupportNumbers() throws Exception {
        // The start-up loads the configuration that carries the support numbers.
        ComponentHolder.getComponent().getConfigManagerProvider().get().refreshServerConfiguration().waitForCompletion();
        // Launched only after the refresh above has completed, so the configuration is loaded
        // before the screen opens.
        FeedbackActivity activity = launch(FeedbackActivity.class,
                FeedbackActivity.newIntent(ApplicationProvider.getApplicationContext(), FeedbackSource.Feedback));
        JSONObject event = send(activity, R.id.layoutUnhappy, "");
        assertEquals("not_satisfied", event.getString("rating"));
        // optString gives "" for a missing key, so this passes whether the empty comment is sent
        // as "" or left out.
        assertEquals("", event.optString("comment"));
        TextView local = await(activity, R.id.txtCallLocal);
        // The number is checked with contains, since the text around it may differ. The full text
        // is the failure message.
        assertTrue(local.getText().toString(), local.getText().toString().contains("1300 000 000"));
    }

    /**
     * Passes everything straight to FeedbackFragmentTest.send, which accepts any Activity.
     */
    private static JSONObject send(FeedbackActivity activity, int option, String comment) {
        return FeedbackFragmentTest.send(activity, option, comment);
    }
}
