/*
 * Drives the account tab under Robolectric, once for a logged-in customer and once logged out, and
 * checks that the greeting and funds views are filled and that each tapped link starts the
 * expected screen. Each tap is checked by taking the next started intent from the activity's
 * shadow. Taps and reads therefore stay in pairs: an intent left unread would be handed to the
 * next assertion instead.
 */
package com.solrenix.jumbolotto.components.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.LimitsActivity;
import com.solrenix.jumbolotto.screen.MyDetailsActivity;
import com.solrenix.jumbolotto.screen.WhatsNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 31: the account tab's summary for a logged-in customer and its links hub. */
@RunWith(RobolectricTestRunner.class)
public class AccountSummaryTest extends AppTest {

    @Test
    public void showsTheCustomerAndLinksToTheirScreens() throws Exception {
        // The customer is logged in before the tab is opened, so the summary is built for them
        // rather than for the logged-out tab.
        logIn();
        MainActivity activity = accountTab();

        TextView hello = await(activity, R.id.txtLoginTitle);
        // Each message is the shown text itself, so a failure reports what was rendered. The
        // checks need only the first name and a dollar sign, not exact formatting.
        assertTrue(hello.getText().toString(), hello.getText().toString().contains("Jane"));
        TextView funds = await(activity, R.id.txtAvailableFunds);
        assertTrue(funds.getText().toString(), funds.getText().toString().contains("$"));

        tap(activity.getWindow().getDecorView(), "Spend limits");
        // getNextStartedActivity removes the intent it returns, so each tap's intent is read
        // before the next tap.
        Intent limits = shadowOf(activity).getNextStartedActivity();
        assertEquals(LimitsActivity.class.getName(), limits.getComponent().getClassName());

        tap(activity.getWindow().getDecorView(), "Change password");
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MyDetailsActivity.class.getName(), details.getComponent().getClassName());

        // The common links show under the summary too.
        tap(activity.getWindow().getDecorView(), "What's new");
        assertEquals(WhatsNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLoggedOutTabsLinksShowTheirTitles() {
        // There is no log-in here, so the same link is checked on the tab a logged-out visitor
        // sees.
        MainActivity activity = accountTab();
        tap(activity.getWindow().getDecorView(), "What's new");
        assertEquals(WhatsNewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
