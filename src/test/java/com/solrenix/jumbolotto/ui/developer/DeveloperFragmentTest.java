package com.solrenix.jumbolotto.ui.developer;

import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolotto.AppTest;
import com.solrenix.jumbolotto.screen.DeveloperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeveloperFragmentTest extends AppTest {

    /** This is the production build: the developer screen closes as soon as it is opened. */
    @Test
    public void theProductionBuildClosesTheDeveloperScreenAtOnce() {
        DeveloperActivity activity = launch(DeveloperActivity.class,
                DeveloperActivity.newIntent(ApplicationProvider.getApplicationContext()));
        assertTrue(activity.isFinishing());
    }
}
