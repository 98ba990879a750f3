/*
 * Exercises app start. A launcher intent to MainActivity shows the results tab and starts a
 * QueueActivity. Its splash dialog shows a walkthrough, paged with Next until the queue finishes
 * with RESULT_OK. A second test puts the backend in maintenance so the start-up refresh fails and
 * Try again is offered, then lifts maintenance and taps it so the splash closes. splashView reads
 * views from the showing OzResultsSplashScreen dialog.
 */
package com.solrenix.jumbolotto.components.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.QueueFragment;
import com.solrenix.jumbolotto.components.common.OzResultsSplashScreen;
import com.solrenix.jumbolotto.components.results.ResultsListFragment;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.QueueActivity;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartupViewModelTest extends AppTest {

    @Test
    public void aLauncherStartShowsTheEditionsSplashWhileTheStartUpRefreshRunsThenTheFirstTab() {
        MainActivity main = launch(MainActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // The tab fragment is found by its "MainTab" tag and must be the results list.
        await("the first tab (results) shown", () -> main.getSupportFragmentManager().findFragmentByTag("MainTab") instanceof ResultsListFragment);

        // Robolectric only records the queue intent MainActivity started, so the activity is built
        // and set up by hand. The controller is kept to destroy it at the end.
        ActivityController<QueueActivity> splash = Robolectric.buildActivity(QueueActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        QueueActivity queue = splash.get();
        // The first start shows the Play edition's splash with its walkthrough once the refresh is
        // done and its entrance (4 s) has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The dialog can exist before its walkthrough is shown, so both non-null and isShown are
        // required.
        await("walkthrough shown after the refresh", () -> splashView(queue, R.id.butNext) != null && splashView(queue, R.id.butNext).isShown());
        // A tag from the loaded server configuration, which confirms the refresh finished.
        assertEquals("winners", ComponentHolder.getComponent().getConfigManagerProvider().get()
                .getServerConfiguration().getWinnersStoriesLotteryTag());
        // Pages at most five times, stopping early once no splash dialog is showing. Each tap gets
        // one second of main-looper time for its transition.
        for (int page = 0; page < 5 && splashView(queue, R.id.butNext) != null; page++) {
            splashView(queue, R.id.butNext).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertTrue("the queue ends with the splash", queue.isFinishing());
        // Finishing with RESULT_OK is how the queue reports that the splash step completed.
        assertEquals(Activity.RESULT_OK, shadowOf(queue).getResultCode());
        splash.pause().stop().destroy(); // the injected splash is destroyed as the system does once it has finished
    }

    @Test
    public void aFailedStartUpRefreshOffersTryAgainWhichCarriesOn() {
        // With maintenance on the start-up refresh fails, which makes the splash show its error
        // state.
        backend().setMaintenance(true);
        QueueActivity queue;
        // The finally block lifts maintenance even when the launch or the wait fails, so later
        // tests do not inherit a backend in maintenance.
        try {
            // The queue runs only the splash step, tagged as an app start.
            queue = launch(QueueActivity.class, QueueActivity.newIntent(RuntimeEnvironment.getApplication(),
                    Collections.singletonList(QueueFragment.Action.SplashScreen), QueueFragment.QueueTag.AppStart));
            await("the error shown", () -> splashView(queue, R.id.butTryAgain) != null && splashView(queue, R.id.butTryAgain).isShown());
        } finally {
            backend().setMaintenance(false);
        }
        // Maintenance is off again by now, so Try again re-runs the refresh, given three seconds
        // of looper time.
        splashView(queue, R.id.butTryAgain).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await("the splash closes once the refresh succeeds", queue::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(queue).getResultCode());
    }

    /**
     * Returns null when no OzResultsSplashScreen dialog is showing or when its dialog has no view
     * with that id. Callers check for null before isShown.
     */
    private static View splashView(QueueActivity queue, int id) {
        for (Fragment f : queue.getSupportFragmentManager().getFragments()) {
            if (f instanceof OzResultsSplashScreen && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog().findViewById(id);
            }
        }
        return null;
    }
}
