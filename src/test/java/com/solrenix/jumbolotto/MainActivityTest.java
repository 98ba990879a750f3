package com.solrenix.jumbolotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.AccountFragment;
import com.solrenix.jumbolotto.components.cart.CartFragment;
import com.solrenix.jumbolotto.components.feedback.FeedbackFragment;
import com.solrenix.jumbolotto.components.play.PlayTabsFragment;
import com.solrenix.jumbolotto.components.results.ResultsListFragment;
import com.solrenix.jumbolotto.components.ticket.AllTicketsFragment;
import com.solrenix.jumbolotto.components.ticket.TicketsTest;
import com.solrenix.jumbolotto.screen.DrawDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void startsFromTheManifestToTheFirstTabWithTheStandInsDraws() {
        // Built with no intent of its own, so the activity opens on its default first tab.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView drawNumber = await(activity, R.id.txtDrawNumber);
        // The pattern asks for a text ending in one or more digits, as in "Draw 1234".
        assertTrue("a past draw from the stand-in is listed", drawNumber.getText().toString().matches(".*\\d+$"));
    }

    @Test
    public void eachTabOpensItsScreen() {
        Context context = ApplicationProvider.getApplicationContext();
        // Each row pairs a navigation item id with the fragment class that tab must show.
        Object[][] tabs = {
                {R.id.nav_play, PlayTabsFragment.class},
                {R.id.nav_results, ResultsListFragment.class},
                {R.id.nav_upcoming, AllTicketsFragment.class},
                {R.id.nav_feedback, FeedbackFragment.class},
                {R.id.nav_cart, CartFragment.class},
                {R.id.nav_account, AccountFragment.class},
        };
        // The activity starts on Results, so the loop's first intent, for Play, is a real change
        // of tab.
        MainActivity activity = launch(MainActivity.class, MainActivity.createIntent(context, R.id.nav_results));
        for (Object[] tab : tabs) {
            // onNewIntent is called on the same instance, so every tab switch happens inside one
            // activity rather than in a new one.
            activity.onNewIntent(MainActivity.createIntent(context, (Integer) tab[0]));
            await(tab[1] + " shown", () -> {
                Fragment shown = activity.getSupportFragmentManager().findFragmentByTag("MainTab");
                // Being added is not enough: the fragment tagged "MainTab" must be the expected
                // class, resumed, and have its view created.
                return tab[1].equals(shown == null ? null : shown.getClass()) && shown.isResumed() && shown.getView() != null;
            });
        }
    }

    /** A link to a draw still to come opens its details, which say it is not drawn yet. */
    @Test
    public void aDeepLinkReachesItsScreen() throws Exception {
        JSONObject draw = TicketsTest.buyTicket(false).getJSONArray("draws").getJSONObject(0);
        MainActivity activity = launch(MainActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("exampleapp://draw/" + draw.getString("lottery_key") + "/" + draw.getString("draw_no"))));
        // MainActivity hands the link on to another screen, which Robolectric only records, so the
        // test launches the recorded intent itself.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("the draw link opens a screen", started);
        assertEquals(DrawDetailActivity.class.getName(), started.getComponent().getClassName());
        DrawDetailActivity details = launch(DrawDetailActivity.class, started);
        await("the draw not drawn yet", () -> textView(details.getWindow().getDecorView(),
                details.getString(R.string.account_ticket_details_text_draw_not_drawn)) != null);
    }
}
