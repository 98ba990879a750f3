/*
 * Tests adding lottery tickets to a cart by driving the real screens, and holds the view-search
 * helpers that the other ticket tests import statically. Tests reach ticket creation in one of two
 * ways: from the launcher's results list through playFromResults, or directly through openLottery.
 * They find views by shown text or id with depth-first walks of the view tree, then click the
 * nearest ancestor that has a click listener. Cart checks compare against a snapshot of requests
 * taken before the click, so requests left by earlier tests do not count.
 */
package com.solrenix.jumbolotto.components.ticket.creation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.TicketCreationActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TicketCreationLotteryTicketFragmentTest extends AppTest {

    /** Job 12, anonymous: the lottery's quick pick of 4 games goes to the anonymous cart at the offer's price. */
    @Test
    public void quickPickAddsALotteryTicketToTheAnonymousCart() throws Exception {
        // The snapshot is taken before launching so the new request can be told apart by
        // membership. A null account reads the anonymous cart.
        List<JSONObject> before = backend().cartRequests(null);
        Activity activity = playFromResults("Saturday Lotto");
        await("quick picks priced", () -> withText(activity.getWindow().getDecorView(), "$4.40") != null);
        // The price text itself need not be clickable, so the click goes to the nearest ancestor
        // with a listener.
        ancestorClickable(withText(activity.getWindow().getDecorView(), "$4.40")).performClick();
        await("the stand-in's cart got the ticket", () -> backend().cartRequests(null).size() == before.size() + 1);
        // The first request missing from the snapshot is the one this click created. The await
        // above guarantees there is one, so get() finds it.
        JSONObject request = backend().cartRequests(null).stream().filter(r -> !before.contains(r)).findFirst().get();
        assertEquals("saturday_lotto", request.getString("lottery"));
        assertEquals(4, request.getJSONArray("games").length());
    }

    /** Job 12, anonymous: once the quick pick is in the cart, the list is enabled again for the next one. */
    @Test
    public void quickPickListIsEnabledAgainOnceTheTicketIsInTheCart() throws Exception {
        List<JSONObject> before = backend().cartRequests(null);
        Activity activity = playFromResults("Saturday Lotto");
        await("quick picks priced", () -> withText(activity.getWindow().getDecorView(), "$4.40") != null);
        View quickPick = ancestorClickable(withText(activity.getWindow().getDecorView(), "$4.40"));
        quickPick.performClick();
        await("the stand-in's cart got the ticket", () -> backend().cartRequests(null).size() == before.size() + 1);
        // Walks up from the clicked quick-pick row to the RecyclerView that holds it, whose
        // enabled state is what the test checks.
        View list = quickPick;
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        // Polled rather than asserted at once, so re-enabling may happen some time after the cart
        // request is recorded.
        await("the list is enabled again", list::isEnabled);
    }

    /** Job 12, logged in: numbers quick picked on each game card, kept as a favourite, go to the customer's cart. */
    @Test
    public void gameCardsPickedAndSavedAsFavouriteGoToTheCustomersCart() throws Exception {
        // Logging in makes the ticket go to the account's cart rather than the anonymous one. The
        // count is taken afterwards as the baseline for exactly one new request.
        logIn();
        int before = backend().cartRequests("jane@example.com").size();
        Activity activity = playFromResults("Saturday Lotto");
        View root = quickPickEachGameAndOpenTheDrawOptions(activity);
        // Takes the first shown favourite switch, in the depth-first order withId returns.
        withId(root, R.id.switchFavourite).get(0).performClick();
        withId(root, R.id.buttonContainer).get(0).performClick();
        await("the stand-in's cart got the ticket", () -> backend().cartRequests("jane@example.com").size() == before + 1);
        List<JSONObject> requests = backend().cartRequests("jane@example.com");
        // The newest request is the last in the list, since the count grew by exactly one.
        JSONObject request = requests.get(requests.size() - 1);
        assertTrue(request.getBoolean("favourite_ticket"));
        assertEquals(4, request.getJSONArray("games").length());
    }

    /** Opens pick-your-numbers, quick picks each game card and opens the draw options; returns the screen's root. */
    public static View quickPickEachGameAndOpenTheDrawOptions(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The label comes from the library module's string resources rather than the app's, so
        // that R is named in full.
        String pickNumbers = activity.getString(com.solrenix.jumbolottolibrary.R.string.pickMyNumbersName);
        await("pick-your-numbers offered", () -> withText(root, pickNumbers) != null);
        ancestorClickable(withText(root, pickNumbers)).performClick();
        // Waits until at least one quick-pick button is shown, because the loop below clicks every
        // one of them.
        await("game cards shown", () -> !withId(root, R.id.btnQuickpick).isEmpty());
        for (View quickPick : withId(root, R.id.btnQuickpick)) {
            quickPick.performClick();
        }
        // Opening the draw options here lets callers reach the favourite switch and the add button
        // straight away.
        tap(root, activity.getString(R.string.ticket_creation_duration_title));
        return root;
    }

    /** Shown views with {@code id}. */
    public static List<View> withId(View root, int id) {
        // Depth-first: a matching view is listed before its descendants. isShown also fails for
        // children of a hidden parent, so whole hidden subtrees add nothing.
        List<View> out = new java.util.ArrayList<>();
        if (root.isShown() && root.getId() == id) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(withId(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    /**
     * Starts ticket creation for a lottery key directly, with null as the third argument and
     * "test" as the last.
     */
    public static Activity openLottery(String key) {
        return launch(TicketCreationActivity.class,
                TicketCreationActivity.createLotteryDrawIntent(RuntimeEnvironment.getApplication(), key, null, "test"));
    }

    /** From the launcher, as a user plays a lottery: "Play now" on its latest draw's results card, swiped into view, opens its ticket creation. */
    public static Activity playFromResults(String lotteryName) {
        // Each pass of the await below does one thing: finds the started activity, scrolls half
        // the list height, or taps "Play now" on the lottery's card.
        MainActivity main = startFromLauncher();
        RecyclerView list = await(main, R.id.recycler);
        await("ticket creation opened", () -> {
            if (shadowOf(main).peekNextStartedActivity() != null) {
                return true;
            }
            View card = null;
            for (int i = 0; i < list.getChildCount(); i++) {
                View logo = list.getChildAt(i).findViewById(R.id.imgLogo);
                // When several children match, the last one wins. contentEquals lets the
                // description be any CharSequence.
                card = logo != null && lotteryName.contentEquals(logo.getContentDescription()) ? list.getChildAt(i) : card;
            }
            if (card == null) {
                list.scrollBy(0, list.getHeight() / 2); // a swipe up, until its card comes into view
                return false;
            }
            tap(card, main.getString(R.string.upcoming_draw_button_play));
            // Returning false after the tap makes the next pass check whether ticket creation was
            // started.
            return false;
        });
        // Robolectric records the started intent instead of starting it, so the intent is taken
        // and launched here.
        return launch(TicketCreationActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** The shown view whose text is {@code text}, or null. */
    public static TextView withText(View view, String text) {
        // A hidden view is pruned before its text or children are looked at.
        if (!view.isShown()) {
            return null;
        }
        // contentEquals matches styled text as well as plain strings.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View ancestorClickable(View view) {
        // Returns the view itself when it already has a listener, otherwise the nearest parent
        // that has one.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        return view;
    }
}
