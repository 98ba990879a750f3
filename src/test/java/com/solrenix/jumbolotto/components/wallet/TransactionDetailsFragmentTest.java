package com.solrenix.jumbolotto.components.wallet;

import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.awaitText;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.screen.TransactionDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionDetailsFragmentTest extends AppTest {

    @Test
    public void showsTheErrorAndRetryForADepositTheStandInDoesNotKnow() throws Exception {
        logIn();
        TransactionDetailsActivity activity = launch(TransactionDetailsActivity.class,
                TransactionDetailsActivity.Companion.newIntent(ApplicationProvider.getApplicationContext(), "d-unknown", 0));
        awaitText(activity, "HTTP 404");
        awaitText(activity, "Retry");
    }
}
