/*
 * Looks up translation items saved as JSON in a private SharedPreferences file, one entry per key.
 * Each key gets its own JSON preference object, which is built on first request and cached so
 * later lookups reuse it.
 */
package com.solrenix.jumbolottolibrary.components.translate

import android.content.Context
import android.content.SharedPreferences
import com.solrenix.jumbolottolibrary.utils.preference.JsonSerializationPreference
import com.solrenix.services.dto.translate.TranslationItemDTO
import com.squareup.moshi.Moshi
import java.util.concurrent.ConcurrentHashMap

interface TranslateStorage {

    fun get(key: String): TranslationItemDTO?

    class SharedPreferencesTranslateStorage(
        private val context: Context,
        private val moshi: Moshi
    ) : TranslateStorage {

        // The file is opened only when a preference is first created, not when the storage is
        // constructed.
        private val sharedPrefsLazy = lazy {
            context.getSharedPreferences(
                "com.solrenix.jumbolotto.TranslateStorage",
                Context.MODE_PRIVATE
            )
        }

        private val sharedPrefs: SharedPreferences by sharedPrefsLazy

        private val preferenceCache = ConcurrentHashMap<String, JsonSerializationPreference<TranslationItemDTO?>>()

        private fun getPreference(key: String): JsonSerializationPreference<TranslationItemDTO?> {
            // The key serves both as the cache key and as the preference name.
            return preferenceCache.getOrPut(key) {
                JsonSerializationPreference(
                    sharedPrefs,
                    TranslationItemDTO::class.java,
                    key,
                    moshi
                )
            }
        }

        override fun get(key: String): TranslationItemDTO? {
            return getPreference(key).get()
        }
    }
}
