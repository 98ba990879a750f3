package com.solrenix.jumbolotto.components.ticket.creation;

import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.ancestorClickable;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.openLottery;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.withId;
import static com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragmentTest.withText;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.ui.ticket.NumberSelectionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.IntStream;

/** The rules the ticket screen rests on: complete games only, the game and draw counts in the price, each game type's count of numbers. */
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
        tap(root, activity.getString(R.string.ticket_creation_duration_title));
        withId(root, R.id.switchMultiDraw).get(0).performClick();
        await("two draws priced", () -> "$8.80".contentEquals(((TextView) withId(root, R.id.text_price).get(0)).getText()));
    }

    /** Each game type's number groups: lottery, then per group its name, count and last number. */
    private static final Object[][] GAME_TYPES = {
        {"saturday_lotto", "main", 6, 45}, {"oz_lotto", "main", 7, 47}, {"powerball2018", "main", 7, 35}, {"powerball2018", "supp", 1, 20}};

    /** A game card's grid takes no more numbers than its game type asks for, the Powerball grid apart from the main one. */
    @Test
    public void gameCardTakesNoMoreNumbersThanItsGameTypesCount() {
        for (Object[] type : GAME_TYPES) {
            int count = (Integer) type[2];
            View root = pickYourNumbers((String) type[0]).getWindow().getDecorView();
            NumberSelectionView card = numberViews(root, (String) type[1]).get(0);
            for (int n = 1; n <= count + 1; n++) {
                card.notifySingleTap(n);
            }
            assertArrayEquals(IntStream.rangeClosed(1, count).toArray(), card.getSelectedNumbers());
        }
    }

    /** Quick pick fills every game card with its game type's count of distinct numbers in range, per number group. */
    @Test
    public void quickPickGivesDistinctNumbersInRangePerGameType() {
        for (Object[] type : GAME_TYPES) {
            int count = (Integer) type[2];
            int last = (Integer) type[3];
            View root = pickYourNumbers((String) type[0]).getWindow().getDecorView();
            withId(root, R.id.btnQuickpick).forEach(View::performClick);
            assertFalse(numberViews(root, (String) type[1]).isEmpty());
            for (NumberSelectionView card : numberViews(root, (String) type[1])) {
                int[] picked = card.getSelectedNumbers();
                assertEquals(count, IntStream.of(picked).distinct().count());
                assertTrue(IntStream.of(picked).allMatch(n -> n >= 1 && n <= last));
            }
        }
    }

    /** The shown number grids of one group ("main" or "supp") on the game cards. */
    static List<NumberSelectionView> numberViews(View root, String group) {
        List<NumberSelectionView> out = new ArrayList<>();
        if (root instanceof NumberSelectionView && root.isShown() && group.equals(root.getTag(R.id.espresso))) {
            out.add((NumberSelectionView) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(numberViews(((ViewGroup) root).getChildAt(i), group));
            }
        }
        return out;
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
