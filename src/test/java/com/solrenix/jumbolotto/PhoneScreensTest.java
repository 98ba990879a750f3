/*
 * Runs a customer's path from the launcher. It visits four tabs, logs the seed customer in through
 * the form, logs out, signs a new customer up, then opens the Play tab from the account screen's
 * Play now banner. Each step goes through touch, which dispatches real MotionEvents to the decor
 * view so layout and hit testing decide which view responds. After each screen, assertUsable walks
 * the view tree and reports every shown text or clickable view that has no size or lies off the
 * screen.
 */
package com.solrenix.jumbolotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solrenix.jumbolotto.au.play.R;
import com.google.android.material.textfield.TextInputLayout;
import com.solrenix.jumbolotto.components.account.AccountSteps;
import com.solrenix.jumbolotto.components.results.ResultsListFragmentTest;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.session.SessionState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The screens within a few touches of the start on a 360 by 740 dp phone, with real text sizes: each is reached by
 * touching its label where it is drawn, and each shown text and control lies on the screen with a size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneScreensTest extends AppTest {

    @Test
    public void theTabsTheLogInAndThePlayTabAreUsableFromTheLauncherByTouch() throws Exception {
        MainActivity main = startFromLauncher();
        for (String tab : new String[] {"Upcoming", "Feedback", "Results", "Account"}) {
            touch(main, tab);
            assertUsable(main, tab);
        }
        ((TextInputLayout) await(main, R.id.txtInputEmail)).getEditText().setText("jane@example.com");
        touch(main, main.getString(R.string.account_login_button_continue));
        ((TextInputLayout) await(main, R.id.txtInputPassword)).getEditText().setText("Secret123!");
        assertUsable(main, "log in");
        touch(main, main.getString(R.string.account_login_button_login));
        // The log-out label only appears once the account screen shows a logged-in customer, so
        // waiting for it waits for the log-in answer.
        AccountSteps.awaitText(main.getWindow()::getDecorView, main.getString(R.string.log_out));
        assertUsable(main, "account");

        assertTrue(ComponentHolder.getComponent().getSessionManager().logout(SessionState.LoggedOutState.INSTANCE)
                .waitForCompletion(20, TimeUnit.SECONDS));
        AccountSteps.signUpAndLogIn(); // a new customer, with no tickets yet
        // The launcher start is repeated after the session changes, so the account tab is built
        // for the new customer.
        MainActivity account = startFromLauncher();
        touch(account, "Account");
        touch(account, account.getString(R.string.no_upcoming_tickets_play_now));
        // The banner starts another MainActivity, which Robolectric only records; the test
        // launches that intent by hand.
        Intent play = shadowOf(account).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), play.getComponent().getClassName());
        MainActivity playTab = launch(MainActivity.class, play);
        // The oz_lotto jackpot text, as ResultsListFragmentTest.offeredJackpot gives it, is used
        // as the sign that the lottery cards have loaded.
        String jackpot = ResultsListFragmentTest.offeredJackpot("oz_lotto");
        await("the lottery cards", () -> textView(playTab.getWindow().getDecorView(), jackpot) != null);
        assertUsable(playTab, "play");
    }

    /** Touches the shown label where it is drawn, as a finger does: a press and a release at its centre. */
    private static void touch(Activity activity, String label) {
        View view = AccountSteps.awaitText(activity.getWindow()::getDecorView, label);
        // Coordinates are taken in the window, the same space the decor view receives touch events
        // in.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A view at (40, 600) with size 100 by 48 is touched at (90, 624).
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Inside a scrolling container a view sets its pressed state only after the tap timeout,
        // so the looper is advanced by that much before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
        View target = view;
        // As in AppTest.tap, the label may be a plain text inside a clickable row, so the row is
        // the view expected to be pressed.
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        // Pressed proves the down event landed on this view and not on something drawn over it.
        assertTrue("a touch on '" + label + "' reaches it", target.isPressed());
        // The release comes 50 ms after the press at the same point; idling then runs the click
        // the view posts on release.
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Fails on a shown text or control of the screen that is 0 px, or off or cut off by the screen's edge. */
    private static void assertUsable(Activity activity, String screen) {
        // Idling first lets any pending layout from the last touch finish, so the sizes and
        // positions read below are current.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        List<String> faults = new ArrayList<>();
        // The screen is the decor view's full bounds in window coordinates, and the walk starts
        // outside any scrolling view.
        collect(root, new Rect(0, 0, root.getWidth(), root.getHeight()), false, faults);
        assertTrue(screen + ": " + faults, faults.isEmpty());
    }

    /** Views inside a scrolling one may lie past the screen's edge; they are checked for their size alone. */
    private static void collect(View view, Rect screen, boolean scrolled, List<String> faults) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // && binds before ||, so a view counts if it is clickable or is a TextView with some text.
        boolean control = view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect place = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
            // A zero size is reported even inside a scrolling view, since scrolling cannot make it
            // usable.
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(describe(view) + " is 0 px");
            } else if (!scrolled && !screen.contains(place)) {
                faults.add(describe(view) + " at " + place + " is off the screen");
            }
        }
        // Once set, the flag passes down to every descendant, but the scrolling view itself was
        // checked under its parent's flag.
        boolean scrolls = scrolled || view.canScrollVertically(1) || view.canScrollVertically(-1)
                || view.canScrollHorizontally(1) || view.canScrollHorizontally(-1);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), screen, scrolls, faults);
        }
    }

    private static String describe(View view) {
        // An id whose top byte is 0, such as one from View.generateViewId, has no resource name,
        // so the class name stands in.
        String id = view.getId() >>> 24 != 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        return view instanceof TextView ? id + " '" + ((TextView) view).getText() + "'" : id;
    }
}
