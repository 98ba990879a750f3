package com.solrenix.jumbolotto;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolottolibrary.components.session.SessionCredentials;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;

import bolts.Task;
import stubs.backend.JumboBackend;

/** Shared steps of the job tests: the app as the manifest starts it, against the one backend stand-in. */
public abstract class AppTest {

    protected static JumboBackend backend() {
        TestApplication.backendUrl();
        return TestApplication.backend;
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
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

    /** The view with {@code id} once it is shown. */
    @SuppressWarnings("unchecked")
    protected static <V extends View> V await(Activity activity, int id) {
        await("view " + activity.getResources().getResourceEntryName(id) + " shown", () -> {
            View view = activity.findViewById(id);
            return view != null && view.isShown();
        });
        return (V) activity.findViewById(id);
    }

    /** Logs the seed customer in through the app's SessionManager. */
    protected static void logIn() throws InterruptedException {
        Task<?> task = ComponentHolder.getComponent().getSessionManager()
                .login(new SessionCredentials.CustomerLogin("jane@example.com", "Secret123!"));
        assertTrue("log-in answered", task.waitForCompletion(20, TimeUnit.SECONDS));
        assertNull(task.getError());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
