/*
 * Turns changes to one preference key into a Flow. The current value is sent when collection
 * starts, and again on each change to that key, until the collector stops.
 */
package com.solrenix.jumbolottolibrary.utils

import android.content.SharedPreferences
import android.content.SharedPreferences.OnSharedPreferenceChangeListener
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

@Suppress("unused")
fun <T> SharedPreferences.asFlow(monitorKey: String, getValue: () -> T): Flow<T> = callbackFlow {
    val changeListener = OnSharedPreferenceChangeListener { _, key ->
        if (key == monitorKey && !isClosedForSend) {
            trySend(getValue())
        }
    }

    // The listener is registered before the first read, so a change that lands between the two
    // still gets sent.
    registerOnSharedPreferenceChangeListener(changeListener)
    if (!isClosedForSend) {
        trySend(getValue())
    }

    // Unregistering when the flow closes keeps the preferences from calling a dead channel.
    awaitClose {
        unregisterOnSharedPreferenceChangeListener(changeListener)
    }
}
