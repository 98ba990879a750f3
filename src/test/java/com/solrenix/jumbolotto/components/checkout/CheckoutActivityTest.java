/*
 * Checks checkout against the backend's balances in three cases: a funded purchase paid from the
 * wallet, a cart over the balance that asks for a deposit of the shortfall, and a deposit made
 * from checkout that lets the purchase finish. Each test fills the cart through
 * CartFragmentTest.addTicket before opening CheckoutActivity. Balances are compared as BigDecimal,
 * so amounts such as 7.40 and 238.50 are exact.
 */
package com.solrenix.jumbolotto.components.checkout;

import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.addTicket;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.awaitText;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.clickText;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.openCartTab;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.wallet.WalletActionFragment;
import com.solrenix.jumbolotto.components.wallet.WalletActivityTest;
import com.solrenix.jumbolotto.screen.CheckoutActivity;
import com.solrenix.jumbolotto.screen.WalletActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest extends AppTest {

    @Test
    public void purchasesTheCartFromTheWalletAndShowsTheReceipt() throws Exception {
        logIn();
        addTicket("powerball2018", 4);
        // The balance is read before purchase so the test can check the exact amount taken.
        BigDecimal before = backend().balance("jane@example.com");
        CheckoutActivity activity = launch(CheckoutActivity.class, CheckoutActivity.Companion.newIntent(ApplicationProvider.getApplicationContext()));
        clickText(activity, "Purchase");
        awaitText(activity, "Your tickets are in");
        awaitText(activity, "4 games, 1 draw");
        // Four games on one draw cost $7.40, and that is what the balance must drop by.
        assertEquals(before.subtract(new BigDecimal("7.40")), backend().balance("jane@example.com"));
    }

    @Test
    public void cartOverTheBalanceAsksForADepositOfTheMissingAmount() throws Exception {
        String email = signUp("Secret123!"); // a customer of its own: the cart over the balance stays in it
        // Each draw of 20 games costs $37.00, so one draw more than the balance covers goes over
        // it. With a $50 balance: 50 / 37 = 1, plus 1 gives 2 draws, or $74.
        int draws = backend().balance(email).intValue() / 37 + 1;
        addTicket("powerball2018", 20, draws);
        CheckoutActivity activity = launch(CheckoutActivity.class, CheckoutActivity.Companion.newIntent(ApplicationProvider.getApplicationContext()));
        android.widget.TextView action = await(activity, R.id.checkoutAction).findViewById(R.id.callToActionText);
        await("action asks for a deposit", () -> action.getText().toString().equals("Checkout summary button deposit funds"));
        // The shortfall is the cart's cost less the balance: in the example, $74.00 - $50.00 =
        // $24.00. setScale(2) formats it with two decimals.
        BigDecimal missing = new BigDecimal("37.00").multiply(BigDecimal.valueOf(draws)).subtract(backend().balance(email));
        assertEquals("$" + missing.setScale(2), ((android.widget.TextView) activity.findViewById(R.id.text_funds_required_value)).getText().toString());
    }

    /** From the cart, checkout's deposit action opens the wallet; after a deposit there, back at checkout Purchase completes. */
    @Test
    public void aDepositMadeFromCheckoutLetsThePurchaseComplete() throws Exception {
        String email = signUp("Secret123!"); // no funds: the $37.00 cart needs a deposit
        addTicket("powerball2018", 20);
        startFromLauncher();
        // This edition's bar has no cart tab (Results, Upcoming, Feedback, Account): the cart opens as "go to cart" opens it.
        MainActivity main = openCartTab();
        tap(main.getWindow().getDecorView(), "Checkout");
        // A controller is used so the checkout can be stopped while the wallet is on top and
        // restarted afterwards.
        ActivityController<CheckoutActivity> checkout = Robolectric.buildActivity(CheckoutActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        View root = checkout.get().getWindow().getDecorView();
        tap(root, "Checkout summary button deposit funds");
        Intent toWallet = shadowOf(checkout.get()).getNextStartedActivity();
        // Pausing and stopping the checkout mirrors it going behind the wallet screen.
        checkout.pause().stop();
        WalletActivity wallet = launch(WalletActivity.class, toWallet);
        WalletActivityTest.transfer(wallet, WalletActionFragment.WalletActionDepositFragment.class, "Visa ending 1111", "275.50");
        // compareTo ignores scale, so 275.5 and 275.50 count as equal.
        await("deposited", () -> backend().balance(email).compareTo(new BigDecimal("275.50")) == 0);
        wallet.finish();
        // Restarting and resuming brings checkout back in front with the new balance.
        checkout.restart().resume();
        tap(root, "Purchase");
        awaitText(checkout.get(), "Your tickets are in");
        // The $37.00 ticket comes out of the $275.50 deposit, leaving $238.50.
        assertEquals(0, backend().balance(email).compareTo(new BigDecimal("238.50")));
    }
}
