/*
 * Persists one value of type T as Moshi JSON under a single SharedPreferences key. get() caches
 * the last parsed string and falls back to a default created once, when the key is absent or its
 * JSON fails to parse. Writes go through set() or commit(), and asFlow() and asLiveData() call
 * get() for the key.
 */
package com.solrenix.jumbolottolibrary.utils.preference

import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import com.solrenix.jumbolottolibrary.utils.asFlow
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import timber.log.Timber
import java.lang.reflect.Type

/**
 * Wrapper around a "single" value persisted to [SharedPreferences], stored as a JSON representation using [Moshi].
 */
open class JsonSerializationPreference<T>(
    private val preferences: SharedPreferences,
    private val type: Type,
    private val key: String,
    private val moshi: Moshi,
) {

    /**
     * Raw JSON last parsed successfully, paired with lastReadParsedValue, so an unchanged stored
     * string skips Moshi parsing.
     */
    private var lastReadValue: String? = null

    private var lastReadParsedValue: T? = null

    protected open fun createDefault(): T? = null

    private var defaultValue: T? = null

    @Synchronized
    fun get(): T? {
        val gson = preferences.getString(key, null)

        if (gson != null) {
            try {
                // A stored string that parses to null is returned as null, not replaced by the
                // default.
                val parsed = if (lastReadValue == gson) {
                    lastReadParsedValue
                } else {
                    adapter.fromJson(gson).also {
                        lastReadValue = gson
                        lastReadParsedValue = it
                    }
                }

                return parsed
            } catch (e: Exception) {
                Timber.e(e, "Error parsing saved value, falling back to default")
                // no return here - fall back to default
            }
        }

        // The default is created once and kept, but if createDefault() returns null it is called
        // again on every fallback.
        if (defaultValue == null) {
            defaultValue = createDefault()
        }
        return defaultValue
    }

    fun delete() {
        preferences.edit().remove(key).apply()
    }

    fun asFlow() = preferences.asFlow(key) { get() }

    fun asLiveData(): LiveData<T> = PreferenceLiveData(preferences, key) { get() }

    val liveData: LiveData<T>
        get() = asLiveData()

    fun isSet(): Boolean = preferences.contains(key)

    /**
     * This calls createDefault() again instead of using the cached default, and a null default
     * removes the key rather than storing anything.
     */
    fun resetToDefault() {
        val default = createDefault()
        if (default == null) {
            delete()
        } else {
            set(default)
        }
    }

    fun set(value: T) {
        preferences.edit().putString(key, adapter.toJson(value)).apply()
    }

    @SuppressLint("ApplySharedPref")
    fun commit(value: T) {
        preferences.edit().putString(key, adapter.toJson(value)).commit()
    }

    /**
     * A new adapter is built on every access; serializeNulls() writes null fields and lenient()
     * accepts relaxed JSON.
     */
    protected val adapter: JsonAdapter<T>
        get() = moshi.adapter<T>(type).serializeNulls().lenient()
}
