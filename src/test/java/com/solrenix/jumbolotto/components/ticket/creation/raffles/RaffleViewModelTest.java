/*
 * Checks that a raffle opened with a draw number it does not offer still sells its open draw. The
 * offer list is scrolled until the $10 book appears. That book is added to the anonymous cart. The
 * new cart item must then carry draw offset 0 and the book_1 offer, with the pre-launch snapshot
 * telling it apart from items already in the cart.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.ancestorClickable;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment;
import com.solrenix.jumbolotto.screen.TicketCreationActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RaffleViewModelTest extends AppTest {

    /** A draw number the raffle doesn't offer (a stale link): the open draw is shown and bought instead. */
    @Test
    public void drawNotOfferedFallsBackToTheOpenDraw() throws Exception {
        List<JSONObject> before = backend().cartItems(null);
        // "1" is passed as the draw, the number this raffle does not offer.
        Activity activity = launch(TicketCreationActivity.class, TicketCreationActivity.createRaffleIntent(
                RuntimeEnvironment.getApplication(), "dream_home", "1",
                TicketCreationRaffleTicketFragment.RaffleTab.OFFER_LIST, "test"));
        View root = activity.getWindow().getDecorView();
        await("the ticket books listed", () -> {
            // Scrolls on every poll, so the cards below the fold are brought into view bit by bit
            // until the $10 book is shown.
            scrollOn(activity); // the books' cards lie below the fold
            return withText(root, "$10") != null;
        });
        ancestorClickable(withText(root, "$10")).performClick();
        await(activity, R.id.btnAddToCart).findViewById(R.id.buttonContainer).performClick();
        await("the stand-in's cart got the book", () -> backend().cartItems(null).size() == before.size() + 1);
        JSONObject item = backend().cartItems(null).stream().filter(i -> !before.contains(i)).findFirst().get();
        // An offset of 0 is the open draw, which is what the fallback must buy.
        assertEquals(0, item.getInt("draw_offset"));
        assertEquals("book_1", item.getString("game_offer"));
    }
}
