/*
 * Checks that the Application created from the manifest starts with animations on, and that its
 * static animation flag turns on once the global animator duration scale is 0 and onCreate runs
 * again.
 */
package com.solrenix.jumbolotto;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void startsFromManifestAndFollowsTheAnimatorScale() {
        BaseApplication app = ApplicationProvider.getApplicationContext();
        assertFalse(BaseApplication.isAnimationDisabled());

        // The setting is written before the second onCreate call, so the assertion below sees the
        // value that run reads.
        Settings.Global.putFloat(app.getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 0f);
        app.onCreate();
        assertTrue(BaseApplication.isAnimationDisabled());
    }
}
