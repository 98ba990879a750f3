/*
 * Checks RegionalRulesManager.checkRegion against a stored located country. With the check on, AU
 * and NZ give YES, US gives INELIGIBLE and no stored country gives UNKNOWN. With the check off, US
 * gives YES.
 */
package com.solrenix.jumbolotto.components.home;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.solrenix.jumbolottolibrary.components.RegionalRulesManager;
import com.solrenix.jumbolottolibrary.components.RegionalRulesManager.RegionCheck;
import com.solrenix.jumbolottolibrary.utils.preference.RegionalCountryPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The countries the location lockout lets through once the regional check is on. */
@RunWith(RobolectricTestRunner.class)
public class RegionCheckTest {

    /**
     * Each call writes to the same "region-check" preferences file. A new manager is built over it
     * every time.
     */
    private static RegionCheck check(boolean enabled, String country) {
        RegionalCountryPreference located = new RegionalCountryPreference(ApplicationProvider.getApplicationContext()
                .getSharedPreferences("region-check", Context.MODE_PRIVATE));
        if (country != null) {
            located.set(country);
        } else {
            // Deleting on null stops a country stored by an earlier call from leaking into the
            // unknown case.
            located.delete();
        }
        return new RegionalRulesManager(null, located, enabled).checkRegion();
    }

    @Test
    public void onlyListedCountriesPassAndAnUnlocatedOneIsUnknown() {
        assertEquals(RegionCheck.YES, check(true, "AU"));
        assertEquals(RegionCheck.YES, check(true, "NZ"));
        assertEquals(RegionCheck.INELIGIBLE, check(true, "US"));
        assertEquals(RegionCheck.UNKNOWN, check(true, null));
    }

    @Test
    public void withTheCheckOffEveryCountryPasses() {
        assertEquals(RegionCheck.YES, check(false, "US"));
    }
}
