/*
 * Follows a fast play placement from the cart to the cart total. With one four-game ticket in the
 * cart, the test scrolls the cart list until the placement card appears and taps its play button.
 * It launches the started fast play screen, picks eight games, and waits until the cart manager
 * reports a second product item and the cart tab shows the new total. The cart helpers come from
 * CartFragmentTest. A cart listener is registered only around the fast play step, so the test sees
 * the change that screen makes.
 */
package com.solrenix.jumbolotto.components.placements;

import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.addTicket;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.awaitText;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.clickText;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.emptyCart;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.openCartTab;
import static com.solrenix.jumbolotto.components.cart.CartFragmentTest.shownText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.FastPlayActivity;
import com.solrenix.jumbolottolibrary.components.CartManager;
import com.solrenix.services.result.CartResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FastPlayFragmentTest extends AppTest {

    @Test
    public void fastPlayPlacementPutsTheChosenQuickPickInTheCart() throws Exception {
        logIn();
        CartManager cartManager = emptyCart();
        addTicket("saturday_lotto", 4);
        MainActivity cartTab = openCartTab();
        View list = awaitText(cartTab, "4 games, 1 draw");
        // The loop climbs from the matched text view up to its enclosing RecyclerView so that the
        // list itself can be scrolled.
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        RecyclerView items = (RecyclerView) list;
        // A one-element array lets the polling lambda advance the scroll position between polls.
        int[] row = {0};
        await("the stand-in's placement listed", () -> { // below the ticket, past the screen's end
            // Each poll scrolls one row further, clamped to the last item; with three items the
            // positions go 0, 1, 2, 2, 2 until the placement's text is shown.
            items.scrollToPosition(Math.min(row[0]++, items.getAdapter().getItemCount() - 1));
            return shownText(cartTab, "Play Saturday Lotto fast") != null;
        });
        clickText(cartTab, "Play now");
        Intent started = shadowOf(cartTab).getNextStartedActivity();
        assertEquals(FastPlayActivity.class.getName(), started.getComponent().getClassName());
        CartResult[] changed = new CartResult[1];
        // The listener keeps the latest cart result, and it is added before the fast play screen
        // starts so that the change is not missed.
        CartManager.CartChangeListener listener = result -> changed[0] = result;
        cartManager.addCartListener(listener);
        FastPlayActivity activity = launch(FastPlayActivity.class, started);
        awaitText(activity, "Fast play");
        clickText(activity, "8 games");
        // Two product items means the original ticket plus the fast play one.
        await("ticket added", () -> changed[0] != null && changed[0].getCart().getProductItems().size() == 2);
        cartManager.removeCartListener(listener);
        // The backend's cart must agree with the local one, holding both items.
        assertEquals(2, backend().cartItems("jane@example.com").size());
        MainActivity cart = openCartTab();
        TextView total = await(cart, R.id.txtTotalValue);
        // The total is polled rather than read once, since the view may show an earlier total
        // first.
        await("fast play ticket in the cart", () -> total.getText().toString().equals("$13.20"));
    }
}
