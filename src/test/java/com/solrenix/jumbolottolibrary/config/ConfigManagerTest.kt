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
        assertNull(config.serverConfiguration.supportNumber)

        assertNull(config.refreshServerConfiguration().await().error)
        assertEquals("1300 000 000", config.serverConfiguration.supportNumber)
        // The hardcoded address wins over the server's.
        assertEquals("support@examplegames.example", config.serverConfiguration.supportEmailAddress)
        // Stored: a new manager over the same preferences reads it back.
        assertEquals("1300 000 000", com.solrenix.jumbolottolibrary.LibraryGraph(androidx.test.core.app.ApplicationProvider.getApplicationContext(), backend.baseUrl()).get<ConfigManager>("configManager").serverConfiguration.supportNumber)
    }
}
