/*
 * Robolectric tests of TransactionDetailsActivity, opened two ways. The first test makes a real
 * deposit through the wallet UI and opens it from the history list. The second opens the screen by
 * intent for a deposit id the backend rejects, and expects the error text and a Retry action.
 */
package com.solrenix.jumbolotto.components.wallet;

import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.awaitText;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.clickText;
import static org.robolectric.Shadows.shadowOf;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.screen.TransactionDetailsActivity;
import com.solrenix.jumbolotto.screen.WalletActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionDetailsFragmentTest extends AppTest {

    @Test
    public void showsADepositOpenedFromTheWalletsHistory() throws Exception {
        String email = signUp("Secret123!");
        MainActivity main = accountTab();
        WalletActivityTest.transfer(openFrom(main, "Deposit funds", WalletActivity.class),
                WalletActionFragment.WalletActionDepositFragment.class, "Visa ending 1111", "25");
        // Waits for the backend before opening the history, so the deposit row exists. Since the
        // customer is new, the balance must be exactly 25, and compareTo ignores scale, so 25.00
        // also passes.
        await("deposited", () -> backend().balance(email).compareTo(new BigDecimal("25")) == 0);
        WalletActivity history = openFrom(main, "Account history", WalletActivity.class);
        clickText(history, "Deposit from Visa ending 1111");
        // Under Robolectric the click only records the intent it started, so the test takes that
        // intent and launches the details screen itself.
        TransactionDetailsActivity details = launch(TransactionDetailsActivity.class, shadowOf(history).getNextStartedActivity());
        awaitText(details, "Visa ending 1111 to Wallet");
        awaitText(details, "$25.00");
    }

    @Test
    public void showsTheErrorAndRetryForADepositTheStandInDoesNotKnow() throws Exception {
        logIn();
        TransactionDetailsActivity activity = launch(TransactionDetailsActivity.class,
                TransactionDetailsActivity.Companion.newIntent(ApplicationProvider.getApplicationContext(), "d-unknown", 0));
        awaitText(activity, "HTTP 404");
        awaitText(activity, "Retry");
    }
}
