/*
 * Logs in, adds a group at the backend under another customer's email, opens the syndicates home
 * and waits until the group's name appears somewhere under the pager. The first test goes straight
 * to the pager's second page. The second starts with the backend in maintenance so the first load
 * shows an error action, then turns maintenance off and taps Retry before doing the same check.
 * findText does the search: a depth-first walk of the view tree.
 */
package com.solrenix.jumbolotto.components.socialsyndicates;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.SocialHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 28: the syndicates home lists the customer's groups and the sessions to join. */
@RunWith(RobolectricTestRunner.class)
public class SocialHomeTest extends AppTest {

    @Test
    public void homeListsTheCustomersGroups() throws Exception {
        logIn();
        String name = "Home group " + System.nanoTime();
        backend().addGroup("jane@example.com", name);

        SocialHomeActivity activity = launch(SocialHomeActivity.class, SocialHomeActivity.Companion.newIntent(
                androidx.test.core.app.ApplicationProvider.getApplicationContext()));
        ViewPager2 pager = await(activity, R.id.pager);
        // Passing false skips the smooth scroll, so no page animation has to settle before the
        // search.
        pager.setCurrentItem(1, false);
        await("the new group is listed", () -> findText(activity.findViewById(R.id.pager), name) != null);
    }

    @Test
    public void aFailedLoadOffersRetryWhichListsTheGroups() throws Exception {
        logIn();
        String name = "Retry group " + System.nanoTime();
        backend().addGroup("jane@example.com", name);
        // Maintenance is on only while the first load runs, so that load fails and the error
        // action is what appears.
        backend().setMaintenance(true);
        SocialHomeActivity activity;
        try {
            activity = launch(SocialHomeActivity.class, SocialHomeActivity.Companion.newIntent(
                    androidx.test.core.app.ApplicationProvider.getApplicationContext()));
            await(activity, R.id.errorAction);
        } finally {
            // Being in the finally, this runs even if the error action never shows, so the Retry
            // below always meets a working backend.
            backend().setMaintenance(false);
        }
        // Found by the visible text "Retry", not by an id.
        tap(activity.getWindow().getDecorView(), "Retry");
        ViewPager2 pager = await(activity, R.id.pager);
        pager.setCurrentItem(1, false);
        await("the group is listed after the retry", () -> findText(activity.findViewById(R.id.pager), name) != null);
    }

    static View findText(View root, String text) {
        // contentEquals needs the whole text to match, so a view showing "Home group 12" does not
        // match "Home group 1"; visibility is not checked.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Only reached when neither this view nor any child matched.
        return null;
    }
}
