package com.solrenix.jumbolotto;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start in its host, Robolectric: tools/start.sh runs this class alone (it is not one of the tests).
 * Robolectric creates the Application named by the manifest; MainActivity is not in the build yet, so it stops there.
 */
@RunWith(RobolectricTestRunner.class)
public class StartProgram {

    @Test
    public void start() {
        Application app = ApplicationProvider.getApplicationContext();
        System.out.println("Started " + app.getClass().getName() + " (" + app.getPackageName() + ")");
        System.out.println("MainActivity is not in the build yet: the Application alone was started.");
    }
}
