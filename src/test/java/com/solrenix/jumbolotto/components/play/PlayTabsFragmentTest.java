/*
 * Checks the play tab against the product offers the backend serves. The offer list shows each
 * lottery's jackpot, formatted as ResultsListFragmentTest.offeredJackpot formats it, under the
 * lotto and raffles titles. Tapping a lottery or raffle card starts TicketCreationActivity with
 * the offer in its extras. Cards may lie below the screen, so polls scroll first, and the tests
 * sleep past the 500 ms window in which taps are dropped before tapping. The view helpers walk the
 * tree recursively: texts gathers every visible TextView's text, and clickableCard finds the first
 * shown CardView that has a click listener.
 */
package com.solrenix.jumbolotto.components.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.AccountSteps;
import com.solrenix.jumbolotto.components.results.ResultsListFragmentTest;
import com.solrenix.jumbolotto.screen.TicketCreationActivity;
import com.solrenix.services.dto.ProductOfferDTO;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayTabsFragmentTest extends AppTest {

    @Test
    public void thePlayTabListsTheStandInsLotteryOffersWithTheirJackpotsUnderTheirTabs() throws Exception {
        // The jackpot is read from the backend first, because it changes between draws and can't
        // be written into the test.
        String jackpot = ResultsListFragmentTest.offeredJackpot("oz_lotto");
        // The intent opens MainActivity directly on the play tab, skipping the launcher path.
        MainActivity activity = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), R.id.nav_play));
        await("the lotto offers with their jackpots", () -> {
            scrollOn(activity);
            return texts(activity).contains(jackpot);
        });
        List<String> shown = texts(activity);
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.play_lotto_title)));
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.play_raffles_title)));
    }

    /** A new customer, from the launcher: the account summary's no-tickets banner, then a lottery's card, opens its ticket creation. */
    @Test
    public void aNewCustomerTapsALotteryCardFromTheSummaryBannerToItsTicketCreation() throws Exception {
        AccountSteps.signUpAndLogIn();
        MainActivity play = playTab();
        String jackpot = ResultsListFragmentTest.offeredJackpot("oz_lotto");
        await("the lottery cards", () -> {
            scrollOn(play);
            // The jackpot text marks the oz_lotto card, and the tap below goes to the view that
            // holds that text.
            return textView(play.getWindow().getDecorView(), jackpot) != null;
        });
        Thread.sleep(600); // taps within 500 ms of the screen's creation are dropped
        tap(play.getWindow().getDecorView(), jackpot);
        Intent opened = shadowOf(play).getNextStartedActivity();
        assertEquals(TicketCreationActivity.class.getName(), opened.getComponent().getClassName());
        // The offer comes from a serializable extra keyed by the activity's class name plus
        // .EXTRA_PRODUCT_OFFER, and its title carries the lottery key.
        ProductOfferDTO offer = (ProductOfferDTO) opened.getSerializableExtra(TicketCreationActivity.class.getName() + ".EXTRA_PRODUCT_OFFER");
        assertEquals("oz_lotto", offer.getTitle());
    }

    @Test
    public void tappingARaffleCardOpensItsTicketCreation() throws Exception {
        MainActivity activity = launch(MainActivity.class, MainActivity.createIntent(RuntimeEnvironment.getApplication(), R.id.nav_play));
        await("the raffles tab", () -> texts(activity).contains(activity.getString(R.string.play_raffles_title)));
        ((View) textView(activity.getWindow().getDecorView(), activity.getString(R.string.play_raffles_title)).getParent()).performClick();
        // Clicking the raffles title's parent switches tabs; a card then counts only once it is
        // shown.
        await("a raffle card", () -> clickableCard(activity.getWindow().getDecorView()) != null);
        Thread.sleep(600); // taps within 500 ms of the last accepted one are dropped
        clickableCard(activity.getWindow().getDecorView()).performClick();
        assertEquals(TicketCreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static View clickableCard(View view) {
        // Only a shown CardView with a click listener qualifies, so cards on the tab that isn't
        // selected are skipped.
        if (view instanceof CardView && view.hasOnClickListeners() && view.isShown()) {
            return view;
        }
        // The search is depth first in child order, and the first match anywhere in the tree wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View card = clickableCard(((ViewGroup) view).getChildAt(i));
            if (card != null) {
                return card;
            }
        }
        return null;
    }

    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that isn't VISIBLE is skipped with its whole subtree, so text on a hidden tab is
        // left out.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // Texts are added in tree order, parents before their children.
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
