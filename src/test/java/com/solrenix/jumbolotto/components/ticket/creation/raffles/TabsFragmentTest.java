package com.solrenix.jumbolotto.components.ticket.creation.raffles;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment;
import com.solrenix.jumbolotto.screen.TicketCreationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabsFragmentTest extends AppTest {

    /** Job 12, raffle: the "winners" tab lists the raffle's past draws from the stand-in. */
    @Test
    public void winnersTabListsThePastDraws() {
        Activity activity = launch(TicketCreationActivity.class, TicketCreationActivity.createRaffleIntent(RuntimeEnvironment.getApplication(),
                "dream_home", null, TicketCreationRaffleTicketFragment.RaffleTab.WINNERS, "test"));
        View root = activity.getWindow().getDecorView();
        await("past draws listed", () -> pastDrawCards(root) >= 2);
    }

    /** Shown result cards' titles ("Draw 139"). */
    private static int pastDrawCards(View view) {
        if (!view.isShown()) {
            return 0;
        }
        int count = view instanceof TextView && ((TextView) view).getText().toString().matches("Draw \\d+") ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += pastDrawCards(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }
}
