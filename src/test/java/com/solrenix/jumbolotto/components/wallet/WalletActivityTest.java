package com.solrenix.jumbolotto.components.wallet;

import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.awaitText;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.click;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.clickText;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest extends AppTest {

    static WalletActivity open(WalletFragmentHelper.Views view) {
        return launch(WalletActivity.class, WalletActivity.intentForView(ApplicationProvider.getApplicationContext(), view));
    }

    @Test
    public void depositTabShowsTheBalanceAndTheBpayDetailsToDepositWith() throws Exception {
        logIn();
        WalletActivity activity = open(WalletFragmentHelper.Views.DEPOSIT);
        TextView balance = await(activity, R.id.txtAccountBalance);
        await("balance shown", () -> balance.getText().toString().replace(",", "").equals("$" + backend().balance("jane@example.com").setScale(2)));
        click(await(activity, R.id.paymentMethod));
        clickText(activity, "BPAY");
        awaitText(activity, "123456");
    }

    @Test
    public void manageTabListsTheDepositAndWithdrawalMethods() throws Exception {
        logIn();
        WalletActivity activity = open(WalletFragmentHelper.Views.MANAGE);
        awaitText(activity, "Deposit methods");
        awaitText(activity, "Payment method card with funds");
        awaitText(activity, "Withdrawal methods");
        awaitText(activity, "Payment method bank with funds");
    }

    @Test
    public void refusesAnEmptyAmountAndAnAmountWithoutAMethod() throws Exception {
        logIn();
        WalletActivity activity = open(WalletFragmentHelper.Views.WITHDRAW);
        com.google.android.material.textfield.TextInputLayout amountLayout = await(activity, R.id.edtAmountLayout);
        click(await(activity, R.id.walletActionPanel).findViewById(R.id.callToActionText));
        assertEquals("Enter an amount", String.valueOf(amountLayout.getError()));
        ((TextView) await(activity, R.id.edtAmount)).setText("25");
        click(activity.findViewById(R.id.walletActionPanel).findViewById(R.id.callToActionText));
        assertEquals(null, amountLayout.getError());
        assertEquals("Choose a payment method", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
