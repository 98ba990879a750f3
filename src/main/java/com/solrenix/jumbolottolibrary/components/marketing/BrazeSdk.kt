/*
 * Builds the process-wide Segment Analytics instance with the Appboy integration and publishes the
 * Appboy instance through a StateFlow once Segment reports that integration ready. appboyFlow
 * holds null until then, so collectors such as BrazeContentCardsManager wait on it.
 */
package com.solrenix.jumbolottolibrary.components.marketing

import android.content.Context
import com.appboy.Appboy
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.android.integrations.appboy.AppboyIntegration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

object BrazeSdk {

    /**
     * Set by the first initialize call and never reset.
     */
    private var initialized = false

    val isInitialized get() = initialized

    private val appboyState = MutableStateFlow<Appboy?>(null)
    val appboyFlow: StateFlow<Appboy?> get() = appboyState

    private object AppboyReadyCallback : Analytics.Callback<Appboy> {
        override fun onReady(appboy: Appboy) {
            // Assigning the value wakes every appboyFlow collector.
            appboyState.value = appboy
        }
    }

    fun initialize(
        context: Context, writeKey: String, flushQueueSize: Int,
        connectionFactory: ConnectionFactory?
    ) {

        // Later calls return here even if they pass another write key or queue size.
        if (initialized) return

        initialized = true

        val analyticsBuilder = Analytics.Builder(context, writeKey)
            .trackApplicationLifecycleEvents()
            .use(AppboyIntegration.FACTORY)
            .flushQueueSize(flushQueueSize)

        // A null factory leaves the builder's default in place.
        if (connectionFactory != null) {
            analyticsBuilder.connectionFactory(connectionFactory)
        }

        val analytics = analyticsBuilder.build()

        // Registers this instance as the Analytics singleton for the process.
        Analytics.setSingletonInstance(analytics)

        // Fires once the integration keyed Appboy is ready.
        analytics.onIntegrationReady("Appboy", AppboyReadyCallback)
    }
}
