package com.solrenix.jumbolotto.components.ticket.creation;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TicketCreationBlendedSyndicateTicketFragmentTest extends AppTest {

    /** Job 12, syndicate: a share of the two-lottery syndicate goes to a new customer's cart at the cost per share. */
    @Test
    public void shareGoesToTheCustomersCart() throws Exception {
        String email = signUp("Secret123!");
        Activity activity = TicketCreationLotteryTicketFragmentTest.openLottery("super_syndicate");
        await(activity, R.id.btnAddToCart).findViewById(R.id.buttonContainer).performClick();
        await("the stand-in's cart got the share", () -> backend().cartItems(email).size() == 1);
        JSONObject item = backend().cartItems(email).get(0);
        assertEquals("syndicate_share", item.getString("product_type"));
        assertEquals("syn-super-1", item.getString("syndicate_encoded_id"));
        assertEquals(1, item.getInt("quantity"));
        assertEquals("12.50", item.getJSONObject("unit_price").getString("amount"));
    }
}
