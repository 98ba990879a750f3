/*
 * Checks autoplays end to end: a ticket bought with autoplay appears in the account tab's list,
 * and its detail screen pauses and resumes it, turns quick pick off, sets a minimum jackpot,
 * toasts a failed load and opens the payment change. Most tests build their autoplay with
 * boughtAutoplay, which deposits funds and buys a quick-pick ticket through CartManager. They then
 * open AutoplayActivity2 straight from the autoplay and lottery ids. Each change made on screen is
 * confirmed by polling the customer's first autoplay in the backend JSON through autoplay(),
 * usually followed by a check of the screen.
 */
package com.solrenix.jumbolotto.components.account.autoplay;

import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.AccountSteps;
import com.solrenix.jumbolotto.components.cart.CartFragmentTest;
import com.solrenix.jumbolotto.components.checkout.CheckoutProductsTest;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest;
import com.solrenix.jumbolotto.components.wallet.payment.FundDetailFragment;
import com.solrenix.jumbolotto.screen.AutoplayActivity;
import com.solrenix.jumbolotto.screen.AutoplayActivity2;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

/** Job 27: a ticket bought with autoplay makes an autoplay: the list, its detail, pause and unpause, quick-pick. */
@RunWith(RobolectricTestRunner.class)
public class AutoplayTest extends AppTest {

    /**
     * The tests make one autoplay per customer and read the first entry. With none,
     * getJSONObject(0) throws a JSONException.
     */
    private static JSONObject autoplay(String email) throws Exception {
        return backend().customer(email).getJSONArray("autoplays").getJSONObject(0);
    }

    /** Buys a quick-pick Powerball ticket with autoplay on through the app's CartManager; returns the autoplay made of it. */
    private static JSONObject boughtAutoplay(String email) throws Exception {
        // The 10.00 deposit comes first so the purchase can be paid for.
        CheckoutProductsTest.deposit(email, "10.00");
        // The ticket is added with the default autoplay options, which makes the purchase create
        // an autoplay.
        CartManager cart = CartFragmentTest.addTicket("powerball2018", 4, 1, RecurringPurchaseOptionsDTO.defaultAutoplay());
        bolts.Task<?> purchase = cart.purchaseCart();
        // Waits up to 20 seconds for the purchase task. A timeout fails the first assertion, and a
        // null error shows the task did not fail.
        assertTrue(purchase.waitForCompletion(20, TimeUnit.SECONDS));
        assertEquals(null, purchase.getError());
        return autoplay(email);
    }

    /** Job 27: a ticket bought with autoplay switched on in ticket creation is listed from the account tab; its detail is active and names the quick pick. */
    @Test
    public void aTicketBoughtWithAutoplayFromTicketCreationIsListedAndOpensItsDetail() throws Exception {
        String email = signUp("Secret123!"); // the password deposits log in with
        Activity creation = TicketCreationLotteryTicketFragmentTest.openLottery("powerball2018");
        View root = TicketCreationLotteryTicketFragmentTest.quickPickEachGameAndOpenTheDrawOptions(creation);
        // Quick-picks every game, turns the autoplay switch on, then taps the button container to
        // add the ticket; the backend cart holding one item confirms the add.
        withId(root, R.id.switchAutoplay).get(0).performClick();
        withId(root, R.id.buttonContainer).get(0).performClick();
        await("the ticket in the cart", () -> backend().cartItems(email).size() == 1);
        // Funds are deposited once the ticket is in the cart and before checkout.
        CheckoutProductsTest.deposit(email, "10.00");
        CheckoutProductsTest.checkOut();

        MainActivity main = accountTab();
        AutoplayActivity list = openFrom(main, main.getString(R.string.autoplay), AutoplayActivity.class);
        await(list, R.id.txtSettings);
        TextView description = list.findViewById(R.id.txtDescription);
        // The description must contain the price amount exactly as the backend stores it.
        assertTrue(description.getText().toString(), description.getText().toString().contains(
                autoplay(email).getJSONObject("price").getString("amount")));
        // A % left in the text would mean a format placeholder was not filled in.
        assertTrue("the game count reads as words: " + description.getText(),
                description.getText().toString().contains(" Game") && !description.getText().toString().contains("%"));

        tap(list.getWindow().getDecorView(), "Settings");
        // Robolectric only records started activities, so the detail intent is read here and
        // launched by hand.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(AutoplayActivity2.class.getName(), detail.getComponent().getClassName());
        AutoplayActivity2 screen = launch(AutoplayActivity2.class, detail);
        TextView status = await(screen, R.id.txtAutoplayStatus);
        assertEquals(screen.getString(R.string.autoplay_details_autoplay_status_active), status.getText().toString());
        // The quick-pick label is the resource string formatted with Quick Pick.
        assertEquals(screen.getString(R.string.autoplay_details_label_quickpick, "Quick Pick"),
                ((TextView) screen.findViewById(R.id.chkQuickPickLabel)).getText().toString());
    }

    @Test
    public void pausesAndUnpausesFromTheDetail() throws Exception {
        String email = signUp("Secret123!"); // the password deposits log in with
        JSONObject ap = boughtAutoplay(email);
        AutoplayActivity2 screen = launch(AutoplayActivity2.class, AutoplayActivity2.intentForAutoplayId(
                RuntimeEnvironment.getApplication(), ap.getString("autoplay_id"), ap.getString("lottery_id")));
        TextView status = await(screen, R.id.txtAutoplayStatus);

        // The click goes to the call-to-action text view inside btnCallToAction, which toggles the
        // status.
        screen.findViewById(R.id.btnCallToAction).findViewById(R.id.callToActionText).performClick();
        // Pausing is checked on the backend first and then on the screen's status label.
        await("paused at the stand-in", () -> "recurring_status_paused".equals(autoplay(email).getString("status")));
        await("the screen says paused", () -> status.getText().toString()
                .equals(screen.getString(R.string.autoplay_details_autoplay_status_paused)));

        // ButterKnife re-enables taps on the main looper of the first test that used it; here a tap follows a tap.
        org.robolectric.util.ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        // The same control is clicked again to resume the autoplay.
        screen.findViewById(R.id.btnCallToAction).findViewById(R.id.callToActionText).performClick();
        await("active again at the stand-in", () -> "recurring_status_active".equals(autoplay(email).getString("status")));
    }

    @Test
    public void turnsQuickPickOff() throws Exception {
        String email = signUp("Secret123!"); // the password deposits log in with
        JSONObject ap = boughtAutoplay(email);
        AutoplayActivity2 screen = launch(AutoplayActivity2.class, AutoplayActivity2.intentForAutoplayId(
                RuntimeEnvironment.getApplication(), ap.getString("autoplay_id"), ap.getString("lottery_id")));
        // await returns the checkbox once it is shown, and clicking it turns quick pick off.
        await(screen, R.id.chkQuickPick).performClick();
        await("quick-pick off at the stand-in", () -> !autoplay(email).getBoolean("is_quickpick"));
        // Both the backend flag and the checkbox state must agree.
        assertFalse(((android.widget.CheckBox) screen.findViewById(R.id.chkQuickPick)).isChecked());
    }

    @Test
    public void setsAMinimumJackpotFromTheOffered() throws Exception {
        String email = signUp("Secret123!"); // the password deposits log in with
        JSONObject ap = boughtAutoplay(email);
        AutoplayActivity2 screen = launch(AutoplayActivity2.class, AutoplayActivity2.intentForAutoplayId(
                RuntimeEnvironment.getApplication(), ap.getString("autoplay_id"), ap.getString("lottery_id")));
        await(screen, R.id.chkJackpot).performClick();
        // Idles the main looper so the dialog opened by the jackpot click exists before it is
        // looked up.
        AccountSteps.idle();
        ListView options = dialogList();
        assertEquals("none and the two offered amounts", 3, options.getCount());
        // Row 0 is the none choice, so position 2 is the second offered amount. The backend is
        // expected to store 20000000.00 for it.
        options.performItemClick(null, 2, 2);
        // isNull is checked first because getJSONObject throws on a JSON null before the amount
        // could be read.
        await("the stand-in keeps the second amount", () -> !autoplay(email).isNull("minimum_jackpot_amount")
                && autoplay(email).getJSONObject("minimum_jackpot_amount").getString("amount").equals("20000000.00"));
    }

    /** When the detail's first load fails, the failure is toasted. */
    @Test
    public void aFailedFirstLoadOfTheDetailIsToasted() throws Exception {
        signUp("Secret123!");
        // The id names no autoplay that the newly signed-up customer has, so the first load fails.
        AutoplayActivity2 screen = launch(AutoplayActivity2.class, AutoplayActivity2.intentForAutoplayId(
                RuntimeEnvironment.getApplication(), "no-such-autoplay", "powerball2018"));
        // ShadowToast keeps the latest toast, so the await ends at the first toast shown.
        await("the failure toasted", () -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.global_toast_failed), ShadowToast.getTextOfLatestToast());
    }

    /** The autoplay payment tab's change label opens the fund selection with the saved card; tapping the card opens its detail. */
    @Test
    public void changePaymentListsTheSavedCardAndOpensItsDetail() throws Exception {
        String email = signUp("Secret123!"); // the password deposits log in with
        boughtAutoplay(email);
        MainActivity main = accountTab();
        AutoplayActivity autoplay = openFrom(main, main.getString(R.string.autoplay), AutoplayActivity.class);
        View root = autoplay.getWindow().getDecorView();
        // The payment tab is selected by its title first, because the change label is on that tab.
        tap(root, autoplay.getString(R.string.autoplay_payment_title));
        tap(root, autoplay.getString(R.string.payment_method_change));
        // The fund selection replaces the fragment in contentFrame, so the test waits for that
        // type there.
        await("the fund selection", () -> autoplay.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof AutoplayFundSelectionFragment);
        AutoplayFundSelectionFragment selection = (AutoplayFundSelectionFragment) autoplay.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        tap(selection.requireView(), "Visa ending 1111");
        // The card's detail opens in the selection's child container; both its type and the card
        // label are awaited.
        await("the card's detail", () -> selection.getChildFragmentManager().findFragmentById(R.id.container) instanceof FundDetailFragment
                && textView(selection.getChildFragmentManager().findFragmentById(R.id.container).getView(), "Visa ending 1111") != null);
    }

    /**
     * The latest dialog may be either an AndroidX or a framework AlertDialog, so both are handled.
     * Any other dialog, or none, fails the cast.
     */
    private static ListView dialogList() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getListView()
                : ((android.app.AlertDialog) dialog).getListView();
    }
}
