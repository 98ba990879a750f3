/*
 * Robolectric tests of the wallet's amount rules and of which payment method ends up picked. They
 * cover a card's minimum deposit, a withdrawal above the balance, the lockout shown to an
 * unverified customer, a bank account added from the picker, and changing the default card. The UI
 * is driven through WalletActivityTest's helpers. Outcomes are checked through toasts, through
 * which pages exist, and through backend balances and default funds.
 */
package com.solrenix.jumbolotto.components.wallet;

import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.click;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.verification.LockoutFragment;
import com.solrenix.jumbolotto.screen.AddBankAccountActivity;
import com.solrenix.jumbolotto.screen.WalletActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The wallet's amount rules (the stand-in's, as the app shows them) and which payment method gets picked. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest extends AppTest {

    /**
     * Returns false when no toast has been shown yet, because equals(null) is false.
     */
    static boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterACompletedDepositADepositBelowTheCardsMinimumIsRefused() throws Exception {
        String email = signUp("Secret123!");
        WalletActivityTest.transfer(WalletActivityTest.open(WalletFragmentHelper.Views.DEPOSIT),
                WalletActionFragment.WalletActionDepositFragment.class, "Visa ending 1111", "20");
        // Waits for the first deposit's "Done" toast. The new customer's balance must then be
        // exactly 20.
        await("deposit done", () -> toast("Done"));
        assertEquals(0, backend().balance(email).compareTo(new BigDecimal("20")));
        // Clearing the toast record makes shownToastCount count only what the second deposit
        // produces.
        ShadowToast.reset();
        WalletActivity activity = WalletActivityTest.open(WalletFragmentHelper.Views.DEPOSIT);
        WalletActivityTest.transfer(activity, WalletActionFragment.WalletActionDepositFragment.class, "Visa ending 1111", "5"); // the card's minimum is 10
        await("deposit answered", () -> ShadowToast.shownToastCount() > 0);
        // The refusal shows the generic failure string, and the balance stays at 20.
        assertEquals(activity.getString(R.string.global_toast_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend().balance(email).compareTo(new BigDecimal("20")));
    }

    @Test
    public void aWithdrawalOverTheBalanceShowsWhyAndKeepsTheBalance() throws Exception {
        logIn();
        BigDecimal balance = backend().balance("jane@example.com");
        WalletActivity activity = WalletActivityTest.open(WalletFragmentHelper.Views.WITHDRAW);
        WalletActivityTest.transfer(activity, WalletActionFragment.WalletActionWithdrawFragment.class, "CBA 062000 ****5678",
                balance.add(BigDecimal.TEN).toPlainString());
        // The expected message quotes the balance through toPlainString, so its scale must match
        // what the app shows (for example 100 versus 100.00).
        await("reason shown", () -> toast("You can withdraw at most " + balance.toPlainString() + "."));
        assertEquals(0, backend().balance("jane@example.com").compareTo(balance));
    }

    @Test
    public void anUnverifiedCustomerGetsTheLockoutInsteadOfTheWithdrawal() throws Exception {
        signUp("Secret123!");
        WalletActivity activity = WalletActivityTest.open(WalletFragmentHelper.Views.WITHDRAW);
        // A freshly signed-up customer sees the lockout page; the deposit page is still present,
        // and find() returns null for the withdraw fragment.
        WalletActivityTest.page(activity, LockoutFragment.class);
        WalletActivityTest.page(activity, WalletActionFragment.WalletActionDepositFragment.class);
        assertEquals(null, WalletActivityTest.find(activity.getSupportFragmentManager(), WalletActionFragment.WalletActionWithdrawFragment.class));
    }

    @Test
    public void aBankAccountAddedFromThePickerIsPickedForTheDeposit() throws Exception {
        signUp("Secret123!");
        // Keeps the ActivityController so the wallet can be paused and resumed around the result
        // it receives later.
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class,
                WalletActivity.intentForView(ApplicationProvider.getApplicationContext(), WalletFragmentHelper.Views.DEPOSIT)).setup();
        WalletActivity wallet = controller.get();
        click(WalletActivityTest.page(wallet, WalletActionFragment.WalletActionDepositFragment.class).findViewById(R.id.paymentMethod));
        WalletActivityTest.pick("Payment method bank no funds");
        // Picking the bank entry that has no funds starts AddBankAccountActivity for a result, and
        // the test checks that the request code is 900.
        ShadowActivity.IntentForResult request = shadowOf(wallet).getNextStartedActivityForResult();
        assertEquals(900, request.requestCode);
        AddBankAccountActivity add = launch(AddBankAccountActivity.class, request.intent);
        ((TextInputLayout) await(add, R.id.til_account_name)).getEditText().setText("Sam Fresh");
        ((TextInputLayout) await(add, R.id.til_bsbnumber)).getEditText().setText("062000");
        ((TextInputLayout) await(add, R.id.til_account_number)).getEditText().setText("12345678");
        tap(add.getWindow().getDecorView(), "Add bank account");
        await("account added", add::isFinishing);
        Intent result = shadowOf(add).getResultIntent();
        // Pausing, delivering the result and then resuming follows the order in which a real
        // return from another activity arrives, so the picker can apply the new account.
        controller.pause();
        shadowOf(wallet).receiveResult(request.intent, shadowOf(add).getResultCode(), result);
        controller.resume();
        // Re-fetches the page on each poll and waits until the payment method view shows the new
        // holder name and BSB.
        await("the new account is the deposit's method", () -> textView(WalletActivityTest.page(wallet, WalletActionFragment.WalletActionDepositFragment.class)
                .findViewById(R.id.paymentMethod), "Sam Fresh 062000") != null);
    }

    /** Clicks the row showing {@code text} on the wallet page of {@code type}. */
    static void clickOn(WalletActivity wallet, Class<? extends androidx.fragment.app.Fragment> type, String text) {
        // Works like pick(), but the lookup is limited to one wallet page and repeated until the
        // text appears.
        View[] row = new View[1];
        await("shows " + text, () -> (row[0] = textView(WalletActivityTest.page(wallet, type), text)) != null);
        while (!row[0].hasOnClickListeners() && row[0].getParent() instanceof View) {
            row[0] = (View) row[0].getParent();
        }
        click(row[0]);
    }

    @Test
    public void theDepositTabOpensWithTheDefaultFundPickedAndDepositsFromIt() throws Exception {
        String email = signUp("Secret123!"); // the seed Visa is the new customer's default fund
        View page = WalletActivityTest.page(WalletActivityTest.open(WalletFragmentHelper.Views.DEPOSIT), WalletActionFragment.WalletActionDepositFragment.class);
        // Before anything is chosen, the deposit page must already show the seed card.
        await("the default card is picked", () -> textView(page.findViewById(R.id.paymentMethod), "Visa ending 1111") != null);
        ((android.widget.TextView) page.findViewById(R.id.edtAmount)).setText("30");
        click(page.findViewById(R.id.walletActionPanel).findViewById(R.id.callToActionText));
        // A new customer starts at zero, so a balance of exactly 30 proves the deposit came from
        // the default card.
        await("deposited from it", () -> backend().balance(email).compareTo(new BigDecimal("30")) == 0);
    }

    @Test
    public void theSavedCardIsTheDefaultUntilAnotherIsMadeTheDefault() throws Exception {
        String email = signUp("Secret123!");
        // Keeps the id returned by addCard so it can be compared with defaultFund later.
        String card = backend().addCard(email, "Mastercard ending 5100");
        WalletActivity wallet = WalletActivityTest.open(WalletFragmentHelper.Views.MANAGE);
        clickOn(wallet, ManageFundsFragment.class, "Visa ending 1111"); // the deposit page shows it too, as its picked method
        // For the card that is already the default, the make-default switch is expected to exist
        // but be GONE.
        await("the seed card is the default: no switch", () -> {
            View makeDefault = wallet.findViewById(R.id.switchDefault);
            return makeDefault != null && makeDefault.getVisibility() == View.GONE;
        });
        // Pops back from the card's details to the list before choosing the second card.
        wallet.getSupportFragmentManager().popBackStack();
        clickText(wallet, "Mastercard ending 5100");
        View makeDefault = await(wallet, R.id.switchDefault);
        click(makeDefault);
        // Succeeds only once both the backend's default fund is the new card and the switch has
        // hidden itself.
        await("made the default", () -> card.equals(backend().defaultFund(email)) && makeDefault.getVisibility() == View.GONE);
    }
}
