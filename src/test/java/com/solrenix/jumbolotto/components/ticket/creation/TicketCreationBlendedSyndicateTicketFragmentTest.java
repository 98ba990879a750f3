/*
 * Drives the syndicate share screen end to end under Robolectric. A new account is signed up, the
 * syndicate is opened directly by its key, and a share count is chosen from the dialog's list. The
 * test then checks the add-to-cart button's total and the one cart item the backend holds for that
 * account. The screen-opening helper comes from the lottery ticket test in the same package.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TicketCreationBlendedSyndicateTicketFragmentTest extends AppTest {

    /**
     * Job 12, syndicate: shares of the two-lottery syndicate picked from the count list; the button shows the cost per
     * share times the count, and a new customer's cart gets the shares at the cost per share.
     */
    @Test
    public void pickedSharesArePricedAndGoToTheCustomersCart() throws Exception {
        String email = signUp("Secret123!");
        Activity activity = TicketCreationLotteryTicketFragmentTest.openLottery("super_syndicate");
        View root = activity.getWindow().getDecorView();
        await(activity, R.id.shareQuantityView2).performClick();
        ListView counts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 2 is the third entry of the count list, which the asserts below expect to mean
        // three shares. The row's own view is passed as the clicked view so the list's item-click
        // handling gets a real row.
        counts.performItemClick(counts.getAdapter().getView(2, null, counts), 2, 2);
        // Three shares at a unit price of 12.50 give 3 × 12.50 = 37.50, so the button is awaited
        // with that total.
        await("three shares priced", () -> textView(activity.findViewById(R.id.btnAddToCart), "$37.50") != null);
        assertNotNull(textView(root, "$37.50"));
        activity.findViewById(R.id.btnAddToCart).findViewById(R.id.buttonContainer).performClick();
        await("the stand-in's cart got the shares", () -> backend().cartItems(email).size() == 1);
        JSONObject item = backend().cartItems(email).get(0);
        assertEquals("syndicate_share", item.getString("product_type"));
        assertEquals("syn-super-1", item.getString("syndicate_encoded_id"));
        assertEquals(3, item.getInt("quantity"));
        assertEquals("12.50", item.getJSONObject("unit_price").getString("amount"));
    }
}
