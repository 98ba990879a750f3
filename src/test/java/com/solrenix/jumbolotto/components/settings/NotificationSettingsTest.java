package com.solrenix.jumbolotto.components.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;
import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.AccountSteps;
import com.solrenix.jumbolotto.screen.AlertsActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Job 36: lottery alerts (per lottery: draw results, tickets, jackpots), which need push. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NotificationSettingsTest.PlayServicesPresent.class, instrumentedPackages = "com.google.android.gms.common")
public class NotificationSettingsTest extends AppTest {

    /** The device has Google Play services (the alerts need them). */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesPresent {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return 0;
        }
    }

    /** How many lotteries have this alert on, at the stand-in. */
    private static int active(String email, String type) throws Exception {
        JSONArray alerts = backend().customer(email).getJSONArray("alerts");
        int on = 0;
        for (int i = 0; i < alerts.length(); i++) {
            JSONObject a = alerts.getJSONObject(i);
            on += type.equals(a.getString("type")) && a.getBoolean("active") ? 1 : 0;
        }
        return on;
    }

    @Test
    public void thisEditionHasNoPushSoTheAlertsScreenShowsItsErrorPage() throws Exception {
        // AppConfig.isPushEnabled is false in this edition: the lottery alerts, which go to the push token, can't load.
        String email = AccountSteps.signUpAndLogIn();
        AlertsActivity activity = launch(AlertsActivity.class, AlertsActivity.newIntent(RuntimeEnvironment.getApplication()));
        assertNotNull(AccountSteps.awaitText(() -> activity.getWindow().getDecorView(),
                activity.getString(R.string.global_general_error_page_generic_error_message)));
        assertEquals("no alert changed at the stand-in", 0, active(email, "draw_results"));
    }
}
