/*
 * Holds cart helpers imported by other tests, along with the cart tab's own tests. openCartTab
 * launches MainActivity on the cart tab and waits for CartFragment. emptyCart and addTicket reach
 * that fragment's CartManager to reset the cart and add a quick-pick lottery item, waiting up to
 * 20 seconds on each bolts Task. The view helpers find text across the activity and any dialogs
 * still showing, and run the main looper after a click. The tests check totals, promotion codes,
 * item detail, removal and the autoplay toggle against the app's views and the backend's cart
 * records.
 */
package com.solrenix.jumbolotto.components.cart;

import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.playFromResults;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.quickPickEachGameAndOpenTheDrawOptions;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.withId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.CartItemDetailActivity;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.util.collections.ImmutableList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest extends AppTest {

    /**
     * Each call launches a new MainActivity, so views from an earlier call are not reused.
     */
    public static MainActivity openCartTab() {
        MainActivity activity = launch(MainActivity.class,
                MainActivity.createIntent(ApplicationProvider.getApplicationContext(), R.id.nav_cart));
        // The fragment is attached asynchronously, so the wait polls contentFrame until a
        // CartFragment is there.
        await("cart tab shown", () -> activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame) instanceof CartFragment);
        return activity;
    }

    /** Empties the customer's cart, then puts one quick-pick ticket in it through the app's CartManager. */
    public static void addTicket(String lottery, int games) throws InterruptedException {
        // Defaults to one draw and no recurring purchase.
        addTicket(lottery, games, 1);
    }

    public static void addTicket(String lottery, int games, int draws) throws InterruptedException {
        addTicket(lottery, games, draws, null);
    }

    /** The same with a recurring purchase (or null); returns the app's CartManager. */
    public static CartManager addTicket(String lottery, int games, int draws, RecurringPurchaseOptionsDTO recurring) throws InterruptedException {
        // Emptying first makes this ticket the cart's only item, so totals in the tests come from
        // it alone.
        CartManager cart = emptyCart();
        // An empty games list with a count of games asks for a quick pick of that many games.
        bolts.Task<?> task = cart.addItem(LotteryCartItemRequestDTO.builder().setLotteryApiName(lottery).setGameType("standard")
                .setGameOffer("standard").setGames(ImmutableList.copyOf(new ArrayList<>())).setNumberOfGames(games).setNumberOfDraws(draws)
                .setRecurringPurchase(recurring).build(), null);
        assertTrue(task.waitForCompletion(20, TimeUnit.SECONDS));
        // Completion alone does not mean success; a null error shows the add was accepted.
        assertEquals(null, task.getError());
        return cart;
    }

    /** Removes every item of the customer's cart through the app's CartManager; returns that manager. */
    public static CartManager emptyCart() throws InterruptedException {
        // The manager is taken from the fragment on a freshly opened cart tab, so it is the app's
        // own instance and not a separate copy.
        CartManager cart = ((CartFragment) openCartTab().getSupportFragmentManager().findFragmentById(R.id.contentFrame)).cartManager;
        // Refreshing gives the current server-side contents before anything is removed.
        bolts.Task<com.solrenix.services.result.CartResult> current = cart.refreshCart();
        assertTrue(current.waitForCompletion(20, TimeUnit.SECONDS));
        com.solrenix.services.dto.cart.CartDTO dto = current.getResult().getCart();
        // Product and promotion items are gathered into one new list, so both kinds are removed
        // without changing the DTO's own lists.
        List<com.solrenix.services.dto.cart.CartBaseItemDTO> items = new ArrayList<>(dto.getProductItems());
        items.addAll(dto.getPromotionItems());
        for (com.solrenix.services.dto.cart.CartBaseItemDTO item : items) {
            // Removals run one at a time, each awaited, and fail the test if one does not finish
            // within 20 seconds.
            assertTrue(cart.removeItemFromCart(item.getId()).waitForCompletion(20, TimeUnit.SECONDS));
        }
        return cart;
    }

    /** Clicks, then lets the main looper run (ButterKnife's clicks wait for the next loop). */
    public static void click(View view) {
        view.performClick();
        // idle runs only what is already due on the main looper and does not advance the clock.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Clicks the view showing {@code text}, or its nearest ancestor that takes clicks. */
    public static void clickText(Activity activity, String text) {
        View view = awaitText(activity, text);
        // Climbs while the view has no click listener and still has a View parent; if no ancestor
        // has one, the topmost view is clicked.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** The shown view with {@code text} on the activity or one of its open dialogs, else null. */
    public static TextView shownText(Activity activity, String text) {
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Dialogs are searched before the activity, so text in an open dialog wins over the
            // same text behind it; dismissed dialogs are skipped.
            TextView found = dialog.isShowing() ? textView(dialog.getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return textView(activity.getWindow().getDecorView(), text);
    }

    public static TextView awaitText(Activity activity, String text) {
        await("shows " + text, () -> shownText(activity, text) != null);
        // The search runs again after the wait so the view found is returned.
        return shownText(activity, text);
    }

    @Test
    public void customerCartListsItsItemTakesAPromotionCodeOpensAndRemovesTheItem() throws Exception {
        signUp("Secret123!"); // a customer of its own: jane's notification would take the room above the tabs
        addTicket("saturday_lotto", 8);
        MainActivity activity = openCartTab();
        TextView total = await(activity, R.id.txtTotalValue);
        // Eight games with one draw on this lottery come to $8.80.
        await("total of one ticket", () -> total.getText().toString().equals("$8.80"));
        awaitText(activity, "8 games, 1 draw");

        click(await(activity, R.id.addLayout));
        EditText code = await(activity, R.id.edtCode);
        code.setText("FREE5");
        click(activity.findViewById(R.id.imgAdd));
        // FREE5 takes $5 off: $8.80 less $5.00 gives $3.80.
        await("total less the promotion", () -> total.getText().toString().equals("$3.80"));

        click(await(activity, R.id.txt_subtitle));
        // Robolectric records the started intent instead of launching it, so the detail screen is
        // launched from that intent below.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CartItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        awaitText(launch(CartItemDetailActivity.class, detail), "draw 4");

        click(activity.findViewById(R.id.img_delete));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The view is checked for null first because it exists only once the empty state has been
        // inflated.
        await("cart empty", () -> activity.findViewById(R.id.emptyJoe) != null && activity.findViewById(R.id.emptyJoe).isShown());
    }

    @Test
    public void refusesAnUnknownPromotionCodeAndKeepsTheTotal() throws Exception {
        signUp("Secret123!"); // a customer of its own: jane's notification would take the room above the tabs
        addTicket("oz_lotto", 4);
        MainActivity activity = openCartTab();
        TextView total = await(activity, R.id.txtTotalValue);
        // Four games on this lottery with one draw come to $6.40.
        await("total of one ticket", () -> total.getText().toString().equals("$6.40"));
        click(await(activity, R.id.addLayout));
        ((EditText) await(activity, R.id.edtCode)).setText("NOPE");
        click(activity.findViewById(R.id.imgAdd));
        // A refused code is reported in a toast, whose text is polled.
        await("promotion refused", () -> "This promotion code is not valid.".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        // The total must be unchanged after the refusal.
        assertEquals("$6.40", total.getText().toString());
    }

    @Test
    public void aLotteryItemWithAutoplayShowsItsToggleOnAndATapTurnsItOff() throws Exception {
        String email = signUp("Secret123!");
        Activity creation = playFromResults("Powerball");
        View root = quickPickEachGameAndOpenTheDrawOptions(creation);
        // The first autoplay switch is turned on before the first button container adds the
        // ticket, so the cart item carries a recurring purchase.
        withId(root, R.id.switchAutoplay).get(0).performClick();
        withId(root, R.id.buttonContainer).get(0).performClick();
        await("the cart opened", () -> shadowOf(creation).peekNextStartedActivity() != null);
        // The cart opens by starting MainActivity, so that recorded intent is launched to show it.
        MainActivity activity = launch(MainActivity.class, shadowOf(creation).getNextStartedActivity());
        SwitchCompat toggle = await(activity, R.id.recurring_toggle);
        assertTrue("autoplay shown on", toggle.isChecked());
        assertTrue("autoplay described", ((TextView) activity.findViewById(R.id.txt_duration)).getText().length() > 0);

        click(toggle);
        // The toggle's change is sent to the backend, whose first cart item must now have its
        // recurring purchase disabled.
        await("autoplay off at the stand-in", () -> !backend().cartItems(email).get(0).getJSONObject("recurring_purchase").getBoolean("enabled"));
        // The view is looked up again because the list re-binds after the change and may use a
        // different view.
        await("the re-bound toggle shows off", () -> !((SwitchCompat) activity.findViewById(R.id.recurring_toggle)).isChecked());
        View refresh = activity.findViewById(R.id.recurring_toggle);
        // Climbs from the toggle to the enclosing SwipeRefreshLayout.
        while (!(refresh instanceof androidx.swiperefreshlayout.widget.SwipeRefreshLayout)) {
            refresh = (View) refresh.getParent();
        }
        assertTrue("pull to refresh is on again once the change is done", refresh.isEnabled());
    }
}
