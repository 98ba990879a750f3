package com.solrenix.jumbolotto.components.ticket.creation;

import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.ancestorClickable;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.openLottery;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.withId;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The rules the ticket screen rests on: complete games only, and the game and draw counts in the price. */
@RunWith(RobolectricTestRunner.class)
public class TicketCreationRulesTest extends AppTest {

    /** The harmless mistake: a ticket whose games have no numbers yet is not added; the incomplete-games dialog asks instead. */
    @Test
    public void ticketWithoutNumbersIsNotAdded() {
        int before = backend().cartRequests(null).size();
        Activity activity = pickYourNumbers("saturday_lotto");
        View root = activity.getWindow().getDecorView();
        withId(root, R.id.buttonContainer).get(0).performClick();
        await("the incomplete-games dialog shown", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(before, backend().cartRequests(null).size());
    }

    /** Four games for one draw cost the four-game price; a second draw doubles it. */
    @Test
    public void gameAndDrawCountsFeedThePrice() {
        Activity activity = pickYourNumbers("saturday_lotto");
        View root = activity.getWindow().getDecorView();
        TextView price = (TextView) withId(root, R.id.txtPrice).get(0);
        await("four games priced", () -> "$4.40".contentEquals(price.getText()));
        withId(root, R.id.switchMultiDraw).get(0).performClick();
        await("two draws priced", () -> "$8.80".contentEquals(((TextView) withId(root, R.id.text_price).get(0)).getText()));
    }

    static Activity pickYourNumbers(String lottery) {
        Activity activity = openLottery(lottery);
        View root = activity.getWindow().getDecorView();
        String pickNumbers = activity.getString(com.solrenix.jumbolottolibrary.R.string.pickMyNumbersName);
        await("pick-your-numbers offered", () -> withText(root, pickNumbers) != null);
        ancestorClickable(withText(root, pickNumbers)).performClick();
        await("game cards shown", () -> !withId(root, R.id.btnQuickpick).isEmpty());
        assertNotNull(activity);
        return activity;
    }
}
