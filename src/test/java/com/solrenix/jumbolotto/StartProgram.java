package com.solrenix.jumbolotto;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start in its host, Robolectric: tools/start.sh runs this class alone (it is not one of the tests).
 * Robolectric creates the Application named by the manifest (the tests' subclass, which starts the backend
 * stand-in and points discovery at it), then the launcher activity and its splash; it prints each visible text with
 * its view id.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram extends AppTest {

    @Test
    public void start() throws InterruptedException {
        Activity activity = startFromLauncher();
        // Let the stand-in's answers arrive and the screen settle.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("Started " + activity.getApplication().getClass().getName() + " and "
                + activity.getClass().getName() + " against " + TestApplication.backendUrl());
        print(activity.getWindow().getDecorView(), activity.getResources());
    }

    private static void print(View view, Resources resources) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "-" : resources.getResourceEntryName(view.getId());
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), resources);
            }
        }
    }
}
