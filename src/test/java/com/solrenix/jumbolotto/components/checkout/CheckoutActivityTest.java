package com.solrenix.jumbolotto.components.checkout;

import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.addTicket;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.awaitText;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.clickText;
import static org.junit.Assert.assertEquals;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.CheckoutActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckoutActivityTest extends AppTest {

    @Test
    public void purchasesTheCartFromTheWalletAndShowsTheReceipt() throws Exception {
        logIn();
        addTicket("powerball2018", 4);
        BigDecimal before = backend().balance("jane@example.com");
        CheckoutActivity activity = launch(CheckoutActivity.class, CheckoutActivity.Companion.newIntent(ApplicationProvider.getApplicationContext()));
        clickText(activity, "Purchase");
        awaitText(activity, "Your tickets are in");
        awaitText(activity, "4 games, 1 draw");
        assertEquals(before.subtract(new BigDecimal("7.40")), backend().balance("jane@example.com"));
    }

    @Test
    public void cartOverTheBalanceAsksForADepositOfTheMissingAmount() throws Exception {
        String email = signUp("Secret123!"); // a customer of its own: the cart over the balance stays in it
        int draws = backend().balance(email).intValue() / 37 + 1;
        addTicket("powerball2018", 20, draws);
        CheckoutActivity activity = launch(CheckoutActivity.class, CheckoutActivity.Companion.newIntent(ApplicationProvider.getApplicationContext()));
        android.widget.TextView action = await(activity, R.id.checkoutAction).findViewById(R.id.callToActionText);
        await("action asks for a deposit", () -> action.getText().toString().equals("Checkout summary button deposit funds"));
        BigDecimal missing = new BigDecimal("37.00").multiply(BigDecimal.valueOf(draws)).subtract(backend().balance(email));
        assertEquals("$" + missing.setScale(2), ((android.widget.TextView) activity.findViewById(R.id.text_funds_required_value)).getText().toString());
    }
}
