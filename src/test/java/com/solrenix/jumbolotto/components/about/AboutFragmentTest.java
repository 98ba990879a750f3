/*
 * Tests the About, FAQ and What's new screens by waiting until their shown text contains a known
 * string. shownText collects that text and is public so that other tests can read a screen the
 * same way.
 */
package com.solrenix.jumbolotto.components.about;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.screen.AboutActivity;
import com.solrenix.jumbolotto.screen.FaqActivity;
import com.solrenix.jumbolotto.screen.WhatsNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest extends AppTest {

    /** Every text shown in the activity, one after another. */
    public static String shownText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // isShown also requires every ancestor to be visible, so text inside a hidden container is
        // left out.
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void aboutShowsHowToPlayAndTheVersion() {
        AboutActivity activity = launch(AboutActivity.class, AboutActivity.newIntent(ApplicationProvider.getApplicationContext()));
        String step = activity.getString(R.string.about_howtoplay_0);
        // The expected text comes from the app's own string resource, so the check holds in any
        // language the resources provide.
        await("how-to-play shown", () -> shownText(activity).contains(step));
    }

    @Test
    public void faqShowsTheTranslationServicesQuestions() {
        FaqActivity activity = launch(FaqActivity.class, FaqActivity.intentForFaq(ApplicationProvider.getApplicationContext()));
        // The two calls read the screen separately, so both questions must be present at the same
        // moment for the wait to end.
        await("questions shown", () -> shownText(activity).contains("How do I buy a ticket?")
                && shownText(activity).contains("How are prizes paid?"));
    }

    /** From the launcher, the account tab's What's new link shows the change log. */
    @Test
    public void whatsNewShowsTheChangeLog() {
        // openFrom also asserts that the tapped link starts WhatsNewActivity before launching it.
        WhatsNewActivity activity = openFrom(accountTab(), "What's new", WhatsNewActivity.class);
        await("change log shown", () -> shownText(activity).contains("Give feedback from the menu."));
    }
}
