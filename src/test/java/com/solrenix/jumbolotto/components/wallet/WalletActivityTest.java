/*
 * Robolectric tests of WalletActivity's deposit, withdraw, manage and history views, plus static
 * helpers that the other wallet tests reuse. transfer() chains them together: page() finds the
 * fragment's laid-out view, the payment method field is clicked, pick() clicks the matching row in
 * the shown dialog, the amount is typed, and the action panel's call-to-action is clicked. The
 * helpers poll with await because fragments and dialogs only appear once the app's asynchronous
 * work has run.
 */
package com.solrenix.jumbolotto.components.wallet;

import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.awaitText;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.click;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.TransactionDetailsActivity;
import com.solrenix.jumbolotto.screen.WalletActivity;

import com.solrenix.jumbolottolibrary.ui.wallet.payment.AddBankAccountFragmentTest;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest extends AppTest {

    /**
     * Opens the wallet directly at one view through intentForView, skipping navigation from the
     * account tab.
     */
    static WalletActivity open(WalletFragmentHelper.Views view) {
        return launch(WalletActivity.class, WalletActivity.intentForView(ApplicationProvider.getApplicationContext(), view));
    }

    @Test
    public void depositTabShowsTheBalanceAndTheBpayDetailsToDepositWith() throws Exception {
        logIn();
        WalletActivity activity = openFrom(accountTab(), "Deposit funds", WalletActivity.class);
        TextView balance = await(activity, R.id.txtAccountBalance);
        // Strips thousands separators and compares against the backend balance rendered with two
        // decimals, so 1234.5 becomes "$1234.50" and matches a shown "$1,234.50". setScale(2)
        // without a rounding mode throws if the balance has more decimal places.
        await("balance shown", () -> balance.getText().toString().replace(",", "").equals("$" + backend().balance("jane@example.com").setScale(2)));
        click(await(activity, R.id.paymentMethod));
        clickText(activity, "BPAY");
        awaitText(activity, "123456");
    }

    @Test
    public void manageTabListsTheDepositAndWithdrawalMethods() throws Exception {
        logIn();
        WalletActivity activity = openFrom(accountTab(), "Manage cards", WalletActivity.class);
        awaitText(activity, "Deposit methods");
        android.view.View list = awaitText(activity, "Visa ending 1111"); // a saved card among the deposit methods
        // Climbs from the matched text to its enclosing RecyclerView; this assumes the card row
        // sits inside one.
        while (!(list instanceof RecyclerView)) {
            list = (android.view.View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        awaitText(activity, "CBA 062000 ****5678");
        awaitText(activity, "Payment method bank with funds");
    }

    @Test
    public void refusesAnEmptyAmountAndAnAmountWithoutAMethod() throws Exception {
        logIn();
        WalletActivity activity = open(WalletFragmentHelper.Views.WITHDRAW);
        com.google.android.material.textfield.TextInputLayout amountLayout = await(activity, R.id.edtAmountLayout);
        // Submitting with the amount empty must set the layout's error; the order of the next
        // steps matters.
        click(await(activity, R.id.walletActionPanel).findViewById(R.id.callToActionText));
        assertEquals("Enter an amount", String.valueOf(amountLayout.getError()));
        ((TextView) await(activity, R.id.edtAmount)).setText("25");
        click(activity.findViewById(R.id.walletActionPanel).findViewById(R.id.callToActionText));
        // Once an amount is entered the field error clears, and the missing method is reported by
        // toast instead.
        assertEquals(null, amountLayout.getError());
        assertEquals("Choose a payment method", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The wallet page (tab) of {@code type}; every page stays laid out, so lookups go through it. */
    static android.view.View page(WalletActivity activity, Class<? extends Fragment> type) {
        // A one-element array lets the lambda keep what it found; polling stops only once the
        // fragment exists and its view has been created.
        Fragment[] found = new Fragment[1];
        await("page " + type.getSimpleName(), () -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null && found[0].getView() != null);
        return found[0].getView();
    }

    /**
     * Searches depth-first: each fragment is checked first, and only then its child manager, so
     * the first match in getFragments order wins. The result is null when no fragment at any depth
     * matches, including for an empty manager.
     */
    static Fragment find(FragmentManager fm, Class<? extends Fragment> type) {
        for (Fragment fragment : fm.getFragments()) {
            Fragment inner = type.isInstance(fragment) ? fragment : find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** Clicks the row showing {@code method} in the payment method picker. */
    static void pick(String method) {
        android.view.View[] row = new android.view.View[1];
        await("picker lists " + method, () -> {
            // Each showing dialog replaces the candidate with its own lookup result, even a null
            // one, so the last showing dialog in the list decides. Dialogs no longer showing leave
            // the candidate as it was.
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                row[0] = dialog.isShowing() ? textView(dialog.getWindow().getDecorView(), method) : row[0];
            }
            return row[0] != null;
        });
        // The matched text is usually not clickable itself, so this climbs to the nearest ancestor
        // with a click listener. If none has one, it stops at the topmost View and clicks that.
        while (!row[0].hasOnClickListeners() && row[0].getParent() instanceof android.view.View) {
            row[0] = (android.view.View) row[0].getParent();
        }
        click(row[0]);
    }

    /** On the page of {@code type}: picks the payment method showing {@code method}, enters {@code amount} and submits. */
    public static void transfer(WalletActivity activity, Class<? extends Fragment> type, String method, String amount) {
        // Every lookup below goes through this page, so shared ids such as edtAmount resolve to
        // this page's copy.
        android.view.View page = page(activity, type);
        click(page.findViewById(R.id.paymentMethod));
        pick(method);
        ((TextView) page.findViewById(R.id.edtAmount)).setText(amount);
        click(page.findViewById(R.id.walletActionPanel).findViewById(R.id.callToActionText));
    }

    @Test
    public void depositsFromAndWithdrawsToASavedBankAccount() throws Exception {
        logIn();
        // The row label is built from the holder name, the BSB and the returned string from its
        // sixth character on.
        String fund = AddBankAccountFragmentTest.addBankAccount("Jane Saver");
        String account = "Jane Saver 062000 " + fund.substring(5);
        BigDecimal before = backend().balance("jane@example.com");
        MainActivity main = accountTab();
        transfer(openFrom(main, "Deposit funds", WalletActivity.class), WalletActionFragment.WalletActionDepositFragment.class, account, "50");
        // Trace: the deposit of 50 gives before + 50; the withdrawal of 20 below gives before +
        // 30.
        await("deposited", () -> backend().balance("jane@example.com").compareTo(before.add(new BigDecimal("50"))) == 0);
        transfer(openFrom(main, "Withdraw funds", WalletActivity.class), WalletActionFragment.WalletActionWithdrawFragment.class, account, "20");
        await("withdrawn", () -> backend().balance("jane@example.com").compareTo(before.add(new BigDecimal("30"))) == 0);
        WalletActivity history = openFrom(main, "Account history", WalletActivity.class);
        // Opens the withdrawal row, launches the intent it recorded, and expects the details to
        // name the wallet as the source and the account as the destination.
        clickText(history, "Withdrawal to " + account);
        TransactionDetailsActivity details = launch(TransactionDetailsActivity.class, shadowOf(history).getNextStartedActivity());
        awaitText(details, "Wallet to " + account);
    }
}
