/*
 * Buys a raffle ticket book anonymously. The raffle screen opens on its offer list tab, the $40
 * book is chosen and added to the cart. The new cart item is then checked for its product type,
 * offer, ticket count and unit price. Cart items are snapshotted first, so only the item this test
 * added is checked.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.ancestorClickable;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.TicketCreationActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TicketCreationRaffleTicketFragmentTest extends AppTest {

    /** Job 12, raffle: the raffle's "buy tickets" tab, a ticket book opened and added to the anonymous cart. */
    @Test
    public void ticketBookGoesToTheAnonymousCart() throws Exception {
        List<JSONObject> before = backend().cartItems(null);
        // Opens the "dream_home" raffle with null as its draw argument, starting on the OFFER_LIST
        // tab rather than any other.
        Activity activity = launch(TicketCreationActivity.class, TicketCreationActivity.createRaffleIntent(
                RuntimeEnvironment.getApplication(), "dream_home", null,
                TicketCreationRaffleTicketFragment.RaffleTab.OFFER_LIST, "test"));
        View root = activity.getWindow().getDecorView();
        // Polled, because the books appear only after the offers load.
        await("the ticket books listed", () -> withText(root, "$40") != null);
        ancestorClickable(withText(root, "$40")).performClick();
        // await returns the add-to-cart view once it appears, and the click goes to its inner
        // buttonContainer view.
        await(activity, R.id.btnAddToCart).findViewById(R.id.buttonContainer).performClick();
        await("the stand-in's cart got the book", () -> backend().cartItems(null).size() == before.size() + 1);
        // The first cart item absent from the snapshot is the book just added.
        JSONObject item = backend().cartItems(null).stream().filter(i -> !before.contains(i)).findFirst().get();
        assertEquals("raffle_ticket", item.getString("product_type"));
        assertEquals("book_5", item.getString("game_offer"));
        assertEquals(5, item.getInt("num_raffle_tickets"));
        // The unit price is the book's $40 price, compared as the amount string with two decimals.
        assertEquals("40.00", item.getJSONObject("unit_price").getString("amount"));
    }
}
