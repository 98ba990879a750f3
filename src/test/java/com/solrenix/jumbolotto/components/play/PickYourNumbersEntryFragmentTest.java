/*
 * Exercises the pick-your-numbers screen. Launched with the entry-point flag, it starts at an
 * intro whose Get started button leads to the entry; launched without the flag, it goes straight
 * to the entry. The deep link test checks this by launching MainActivity with each link and
 * reading the flag on the intent it starts. On the entry, tapping numbers on the selection view
 * enables add to cart. Adding then either opens MainActivity or, for a number one lottery cannot
 * take, shows a warning dialog and starts nothing. The entry fragment is found as the primary
 * navigation fragment of the navigation host in the content frame.
 */
package com.solrenix.jumbolotto.components.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.PickYourNumbersActivity;
import com.solrenix.jumbolotto.ui.ticket.NumberSelectionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PickYourNumbersEntryFragmentTest extends AppTest {

    @Test
    public void theIntroLeadsToTheEntryWhosePicksGoIntoTheCart() {
        PickYourNumbersActivity activity = launch(PickYourNumbersActivity.class,
                PickYourNumbersActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), true));
        tap(activity.getWindow().getDecorView(), "Get started");
        View addToCart = await(activity, R.id.butAddToCart);
        await("the games loaded", () -> activity.findViewById(R.id.labelTitle).isShown());
        assertFalse("nothing picked yet", addToCart.isEnabled());

        NumberSelectionView numbers = activity.findViewById(R.id.numberSelection);
        // notifySingleTap feeds numbers in as if the customer had tapped them.
        numbers.notifySingleTap(7);
        numbers.notifySingleTap(21);
        await("a pick enables the button", addToCart::isEnabled);
        tap(addToCart);
        await("the cart opened", () -> {
            // Peeking leaves the intent in the queue, so later polls see the same one.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }

    @Test
    public void aPickOutsideOneLotterysRangeWarnsInsteadOfAdding() {
        PickYourNumbersActivity activity = launch(PickYourNumbersActivity.class,
                PickYourNumbersActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), false));
        View addToCart = await(activity, R.id.butAddToCart);
        await("the games loaded", () -> activity.findViewById(R.id.labelTitle).isShown());
        // Oz Lotto goes to 47, Saturday Lotto only to 45.
        ((NumberSelectionView) activity.findViewById(R.id.numberSelection)).notifySingleTap(46);
        await("a pick enables the button", addToCart::isEnabled);
        tap(addToCart);
        // The warning is looked up by its tag in the entry fragment's child fragment manager, not
        // the activity's.
        await("the warning shown", () -> entry(activity).getChildFragmentManager().findFragmentByTag("pick_your_numbers_dialog_warning") != null);
        // Nothing has been started, so adding stopped at the warning.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void theDeepLinksSwitchBetweenTheIntroAndTheEntry() {
        Intent intro = openedBy("exampleapp://pick-my-numbers");
        Intent pickOnly = openedBy("exampleapp://pick-my-numbers/pick");
        // Each default is the opposite of the expected value, so a missing extra fails both
        // checks.
        assertTrue(intro.getBooleanExtra(PickYourNumbersActivity.Companion.isEntryPointKey(), false));
        assertFalse(pickOnly.getBooleanExtra(PickYourNumbersActivity.Companion.isEntryPointKey(), true));

        // Launching with the intent that MainActivity built shows what the link itself opens.
        PickYourNumbersActivity activity = launch(PickYourNumbersActivity.class, pickOnly);
        await(activity, R.id.butAddToCart);
        // entry returns null while the intro is the primary fragment, so a non-null result means
        // the intro was skipped.
        assertNotNull("the intro is skipped", entry(activity));
    }

    /** Clicks the view, or the first view inside it that takes the clicks (panels and buttons pass them on). */
    private static boolean tap(View view) {
        // A view with its own listener takes the click, and its children are not searched.
        if (view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            // Children are tried in order, and the search stops at the first whose performClick
            // returns true.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tap(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        // Without a listener anywhere in this subtree, nothing is clicked and the result is false.
        return false;
    }

    private static Intent openedBy(String link) {
        // Each call launches its own MainActivity, so the intent read below is the one started by
        // this link.
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PickYourNumbersActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    private static PickYourNumbersEntryFragment entry(FragmentActivity activity) {
        // The content frame must hold a NavHostFragment; any other fragment there makes this cast
        // throw.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        Fragment shown = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // Anything else on the navigation stack, such as the intro, gives null.
        return shown instanceof PickYourNumbersEntryFragment ? (PickYourNumbersEntryFragment) shown : null;
    }
}
