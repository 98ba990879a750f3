/*
 * Checks that ConfigManager.refreshServerConfiguration fetches and stores the server
 * configuration, while the app's own support e-mail overrides the server's. The final check builds
 * a second manager from the component's providers, with one slot given a provider that returns
 * null, to show that the stored value is read back.
 */
package com.solrenix.jumbolottolibrary.config

import com.solrenix.jumbolottolibrary.StandInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigManagerTest : StandInTest() {

    @Test
    fun refreshStoresTheServerConfigurationWithTheAppsSupportAddress() {
        val config = graph.get<ConfigManager>("configManager")
        // Before any refresh there is no support number.
        assertNull(config.serverConfiguration.supportNumber)

        assertNull(config.refreshServerConfiguration().await().error)
        // The support number comes from the refreshed server configuration.
        assertEquals("1300 000 000", config.serverConfiguration.supportNumber)
        // The hardcoded address wins over the server's.
        assertEquals("support@examplegames.example", config.serverConfiguration.supportEmailAddress)
        // Stored: a new manager over the same preferences reads it back.
        assertEquals("1300 000 000", ConfigManager_Factory.create(graph.provider("jumboApi"), { null }, graph.provider("userAgentString"),
            graph.provider("adsOverrideBoolean"), graph.provider("trackingOverrideBoolean"), graph.provider("debugOverrideBoolean"),
            graph.provider("deviceIdentifier"), graph.provider("serverSuppliedConfigurationPreference"), graph.provider("supportEmailString"))
            .get().serverConfiguration.supportNumber)
    }
}
