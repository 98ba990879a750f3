/*
 * Defines an A/B testing abstraction with three nested implementations, none adding members to the
 * interface: a no-op one, one that lazily builds a configured Firebase Remote Config instance, and
 * one holding a set of listeners.
 */
package com.solrenix.jumbolottolibrary.components

import android.annotation.SuppressLint
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.solrenix.jumbolottolibrary.R
interface ABTestManager {

    class NoOpABTestManager : ABTestManager

    @SuppressLint("VisibleForTests")
    class FirebaseABTestManager : ABTestManager {

        /**
         * Built on first access only, so defaults and settings are applied then, not at
         * construction.
         */
        private val remoteConfig: FirebaseRemoteConfig by lazy {

            // Fetched values are reused from cache for five seconds before a new fetch goes to the
            // server.
            val settings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(5L)
                .build()

            FirebaseRemoteConfig.getInstance().apply {
                // Both setters run asynchronously, so reads straight after first access may not
                // see them yet.
                setDefaultsAsync(R.xml.defaults)
                setConfigSettingsAsync(settings)
            }
        }

    }

    class ABTestListenerSet : ABTestManager {

        private val listeners: MutableSet<ABTestManagerListener> = HashSet()

        /**
         * Told about changes to the testing values.
         */
        interface ABTestManagerListener

    }
}
