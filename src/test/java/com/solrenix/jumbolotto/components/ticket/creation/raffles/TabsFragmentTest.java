/*
 * Checks the raffle screen's tabs. One test shows past draws on the winners tab. The other drives
 * the activity lifecycle by hand: it picks the first tab, stops and restarts the activity, waits
 * for the pager to get a new adapter, and then expects the first tab still to be chosen.
 * pastDrawCards counts shown titles of the form "Draw" plus a number.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment;
import com.solrenix.jumbolotto.screen.TicketCreationActivity;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solrenix.jumbolotto.au.play.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class TabsFragmentTest extends AppTest {

    /** Job 12, raffle: the "winners" tab lists the raffle's past draws from the stand-in. */
    @Test
    public void winnersTabListsThePastDraws() {
        Activity activity = launch(TicketCreationActivity.class, TicketCreationActivity.createRaffleIntent(RuntimeEnvironment.getApplication(),
                "dream_home", null, TicketCreationRaffleTicketFragment.RaffleTab.WINNERS, "test"));
        View root = activity.getWindow().getDecorView();
        // Waits for at least two past-draw titles, scrolling each time because the second card
        // starts out of view.
        await("past draws listed", () -> {
            scrollOn(activity); // the second card lies below the fold
            return pastDrawCards(root) >= 2;
        });
    }

    /** Job 12, raffle: the tab the user chose stays chosen when the screen comes back and the offers reload. */
    @Test
    public void chosenTabStaysAfterTheScreenComesBack() {
        // Built with Robolectric's controller rather than launch, so the lifecycle can be stepped
        // by hand below.
        ActivityController<TicketCreationActivity> controller = Robolectric.buildActivity(TicketCreationActivity.class,
                TicketCreationActivity.createRaffleIntent(RuntimeEnvironment.getApplication(),
                        "dream_home", null, TicketCreationRaffleTicketFragment.RaffleTab.WINNERS, "test")).setup();
        View root = controller.get().getWindow().getDecorView();
        await("past draws listed", () -> {
            scrollOn(controller.get());
            return pastDrawCards(root) >= 2;
        });
        ViewPager pager = controller.get().findViewById(R.id.pager);
        TabLayout tabs = controller.get().findViewById(R.id.tabs);
        // Clicking the tab's own view switches the pager the way a user's touch would.
        tabs.getTabAt(0).view.performClick();
        await("first tab chosen", () -> pager.getCurrentItem() == 0);
        PagerAdapter before = pager.getAdapter();
        // Pause and stop, then restart, start and resume, stand for leaving the screen and coming
        // back to it.
        controller.pause().stop();
        controller.restart().start().resume();
        // A different adapter instance shows the offers were reloaded. The tab is checked only
        // after that, so the check happens after the reload has had its chance to reset it.
        await("offers reloaded", () -> pager.getAdapter() != before);
        assertEquals(0, pager.getCurrentItem());
    }

    /** Shown result cards' titles ("Draw 139"). */
    private static int pastDrawCards(View view) {
        if (!view.isShown()) {
            return 0;
        }
        // matches needs the whole text to fit, so "Draw 139" counts but "Draw 139 results" does
        // not.
        int count = view instanceof TextView && ((TextView) view).getText().toString().matches("Draw \\d+") ? 1 : 0;
        // The instanceof check in the loop condition skips the loop for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += pastDrawCards(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }
}
