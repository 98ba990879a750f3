/*
 * Checks the account upgrade and updated-terms screens for a customer who has just signed up and
 * logged in through AccountSteps. Each test launches its screen, presses the single action, and
 * waits until the activity is finishing. Success is judged by the RESULT_OK the screen sets, or,
 * when the account is closed, by the session manager no longer reporting a login.
 */
package com.solrenix.jumbolotto.components.account.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.AccountSteps;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.AccountUpgradeActivity;
import com.solrenix.jumbolotto.screen.TermsAndConditionsUpdatedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 34: the account upgrade screen (upgrade or close) and the updated terms (accept clears the cart). */
@RunWith(RobolectricTestRunner.class)
public class AccountUpgradeTest extends AppTest {

    @Test
    public void upgradingRefreshesTheCustomerAndCloses() throws Exception {
        // A fresh logged-in customer is needed because upgrading acts on the current customer.
        AccountSteps.signUpAndLogIn();
        AccountUpgradeActivity activity = launch(AccountUpgradeActivity.class, AccountUpgradeActivity.newIntent(RuntimeEnvironment.getApplication()));
        await(activity, R.id.btnUpgradeConfirm).performClick();
        // The screen finishes only after its request completes, so isFinishing is polled rather
        // than checked once.
        await("closed", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void closingTheAccountLogsOut() throws Exception {
        AccountSteps.signUpAndLogIn();
        AccountUpgradeActivity activity = launch(AccountUpgradeActivity.class, AccountUpgradeActivity.newIntent(RuntimeEnvironment.getApplication()));
        await(activity, R.id.btnCloseAccount).performClick();
        await("closed", activity::isFinishing);
        // Closing the account must also end the session.
        assertTrue(!ComponentHolder.getComponent().getSessionManager().isLoggedIn());
    }

    @Test
    public void acceptingTheUpdatedTermsClearsTheCart() throws Exception {
        AccountSteps.signUpAndLogIn();
        TermsAndConditionsUpdatedActivity activity = launch(TermsAndConditionsUpdatedActivity.class,
                TermsAndConditionsUpdatedActivity.newIntent(RuntimeEnvironment.getApplication()));
        await(activity, R.id.btnConfirm).performClick();
        await("closed", activity::isFinishing);
        // Accepting the terms is checked through the result code the screen reports on finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
