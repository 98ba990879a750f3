/*
 * Builds RegionalRulesManager by hand, with the regional check switched on, from the component's
 * API and country preference. The test walks it from an unknown region, through a located country
 * on the allow list, to a stored country that is not eligible.
 */
package com.solrenix.jumbolottolibrary.components

import com.solrenix.jumbolottolibrary.StandInTest
import com.solrenix.jumbolottolibrary.components.RegionalRulesManager.RegionCheck
import com.solrenix.jumbolottolibrary.utils.preference.RegionalCountryPreference
import com.solrenix.services.dto.LocateDTO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegionalRulesManagerTest : StandInTest() {

    @Test
    fun locatedCountryIsCheckedAgainstTheAllowList() {
        // The app's flavours with the regional check on (AppConfig.isFeatureDisabled) build it so.
        val rules = RegionalRulesManagerFactory.newInstance(graph.get("jumboApi"), graph.get("regionalCountryPreference"), true)
        // Nothing has been located yet, so the check cannot decide.
        assertEquals(RegionCheck.UNKNOWN, rules.checkRegion())

        var located: LocateDTO? = null
        rules.locate { located = it }
        // The locate result arrives through the main looper, so the test runs the looper until the
        // callback fires.
        idleMainUntil { located != null }
        assertEquals("AU", rules.country)
        assertEquals(RegionCheck.YES, rules.checkRegion())

        // Storing a different country changes the verdict for the same manager, even though
        // country still reads "AU".
        graph.get<RegionalCountryPreference>("regionalCountryPreference").set("US")
        assertEquals(RegionCheck.INELIGIBLE, rules.checkRegion())
    }
}
