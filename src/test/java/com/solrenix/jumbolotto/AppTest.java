package com.solrenix.jumbolotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.screen.QueueActivity;
import com.solrenix.jumbolottolibrary.components.session.SessionCredentials;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.GregorianCalendar;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import bolts.Task;
import butterknife.internal.DebouncingOnClickListener;
import stubs.backend.JumboBackend;

/** Shared steps of the job tests: the app as the manifest starts it, against the one backend stand-in. */
public abstract class AppTest {

    /**
     * ButterKnife's click debounce re-enables clicks through a post to the main looper; a test that ends before
     * that runs would leave every later test's clicks ignored.
     */
    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * The test's windows are removed: a late answer from the stand-in could otherwise lay out their views while the
     * next test is set up, before it has an application.
     */
    @After
    public void removeWindows() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
    }

    protected static JumboBackend backend() {
        TestApplication.backendUrl();
        return TestApplication.backend;
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Starts the app as the launcher does: MainActivity with ACTION_MAIN, then the splash it opens, which loads the
     * configuration; taps through the first visit's walkthrough until the splash closes and MainActivity is back.
     */
    protected static MainActivity startFromLauncher() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        Intent splash = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop();
        ActivityController<QueueActivity> queue = Robolectric.buildActivity(QueueActivity.class, splash).setup();
        await("the splash closes", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
                View next = root.findViewById(com.solrenix.jumbolotto.au.play.R.id.butNext);
                if (next != null && next.isShown()) {
                    next.performClick();
                }
            }
            return queue.get().isFinishing();
        });
        queue.pause().stop().destroy();
        main.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        return main.get();
    }

    /** The launcher start with the Account tab tapped. */
    protected static MainActivity accountTab() {
        MainActivity main = startFromLauncher();
        tap(main.getWindow().getDecorView(), "Account");
        return main;
    }

    /** The Play tab as a customer with no upcoming tickets reaches it: the account summary's Play now banner. */
    protected static MainActivity playTab() {
        return openFrom(accountTab(), RuntimeEnvironment.getApplication().getString(
                com.solrenix.jumbolotto.au.play.R.string.no_upcoming_tickets_play_now), MainActivity.class);
    }

    /** Taps {@code label} on {@code from} and opens the screen it starts, which must be a {@code type}. */
    protected static <T extends Activity> T openFrom(Activity from, String label, Class<T> type) {
        tap(from.getWindow().getDecorView(), label);
        Intent opened = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), opened.getComponent().getClassName());
        return launch(type, opened);
    }

    /** Taps the shown label with this text under {@code root} as a finger would: its nearest clickable view. */
    protected static void tap(View root, String label) {
        await("label '" + label + "' shown", () -> textView(root, label) != null);
        View view = textView(root, label);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        assertTrue("'" + label + "' can be tapped", view.isClickable() && view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until {@code done} holds, at most 20 s (answers come from the stand-in's thread). */
    protected static void await(String what, Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 20_000;
        try {
            while (!Boolean.TRUE.equals(done.call()) && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertTrue(what, done.call());
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** Swipes each shown list on {@code activity}'s screen up by half its height, bringing later items into view. */
    protected static void scrollOn(Activity activity) {
        scrollOn(activity.getWindow().getDecorView());
    }

    private static void scrollOn(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, view.getHeight() / 2);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollOn(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The view with {@code id} once it is shown. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V await(Activity activity, int id) {
        await("view " + activity.getResources().getResourceEntryName(id) + " shown", () -> {
            View view = activity.findViewById(id);
            return view != null && view.isShown();
        });
        return (V) activity.findViewById(id);
    }

    /** The first shown TextView under {@code root} whose text contains {@code text}, or null. */
    public static TextView textView(View root, String text) {
        if (root == null || !root.isShown()) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Logs the seed customer in through the app's SessionManager. */
    protected static void logIn() throws InterruptedException {
        Task<?> task = ComponentHolder.getComponent().getSessionManager()
                .login(new SessionCredentials.CustomerLogin("jane@example.com", "Secret123!"));
        assertTrue("log-in answered", task.waitForCompletion(20, TimeUnit.SECONDS));
        assertNull(task.getError());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs a new customer up through the app's SessionManager (then logged in as them); returns the e-mail. */
    protected static String signUp(String password) throws InterruptedException {
        String email = "c" + System.nanoTime() + "@example.com";
        Task<?> task = ComponentHolder.getComponent().getSessionManager().login(
                new SessionCredentials.CustomerSignUp.CustomerSignUpBuilder().setLocale("en_AU").setTitle("Mr")
                        .setFirstName("Sam").setLastName("Fresh").setEmail(email).setPassword(password)
                        .setDateOfBirth(new GregorianCalendar(1980, 4, 1).getTime()).setPhone("0400000001")
                        .setAddress("3 King St").setSuburb("Sydney").setState("NSW").setPostCode("2000").setCountry("AU").build());
        assertTrue("sign-up answered", task.waitForCompletion(20, TimeUnit.SECONDS));
        assertNull(task.getError());
        shadowOf(Looper.getMainLooper()).idle();
        return email;
    }
}
