/*
 * Checks that SplashScreenFragment.create picks the expected splash class for each of three
 * editions and stores the given display context in the fragment's arguments under "ARG_CONTEXT".
 * Each table row pairs an Edition with the class expected for it.
 */
package com.solrenix.jumbolotto.components.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.solrenix.jumbolotto.BuildConfig;
import com.solrenix.jumbolotto.WhitelabelBrand;
import com.solrenix.jumbolotto.edition.Edition;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenFragmentTest {

    @Test
    public void splashIsChosenPerEditionAndKeepsItsDisplayContext() {
        // The edition-to-splash table holds only for this brand, so a build for another brand
        // stops here before any row is checked.
        assertEquals(WhitelabelBrand.JUMBO, BuildConfig.WHITELABEL_BRAND); // the brand this build is compiled for
        Object[][] table = {
                {Edition.Play, OzResultsSplashScreen.class},
                {Edition.Premium, AnimatedTicketsSplashScreen.class},
                {Edition.Charity, AnimatedLogoSplashScreen.class},
        };
        for (Object[] row : table) {
            SplashScreenFragment splash = SplashScreenFragment.create(SplashScreenFragment.DisplayContext.Walkthrough, (Edition) row[0]);
            // The edition's name is the failure message, so a mismatch names its row.
            assertSame(row[0].toString(), row[1], splash.getClass());
            assertEquals(SplashScreenFragment.DisplayContext.Walkthrough, splash.getArguments().getSerializable("ARG_CONTEXT"));
        }
    }
}
