/*
 * Stores the endpoint database as JSON in shared preferences under ENDPOINT_DB_PREFERENCE,
 * serialized with ENDPOINT_MOSHI.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint

import android.content.SharedPreferences
import android.content.res.AssetManager
import com.solrenix.jumbolottolibrary.utils.preference.JsonSerializationPreference
import com.solrenix.util.io.json.readJsonAsset
import java.io.IOException
import timber.log.Timber

class EndpointDatabasePreference constructor(
    sharedPreferences: SharedPreferences,
    private val assetManager: AssetManager
) : JsonSerializationPreference<EndpointDatabase>(
    sharedPreferences,
    EndpointDatabase::class.java,
    "ENDPOINT_DB_PREFERENCE",
    ENDPOINT_MOSHI
) {

    /**
     * Supplies the fallback value by parsing the bundled devendpointdb.json asset; an IOException
     * is logged and replaced by an empty database, so that failure does not propagate.
     */
    override fun createDefault(): EndpointDatabase {
        return try {
            val jsonAdapter = ENDPOINT_MOSHI.adapter(EndpointDatabase::class.java)
            assetManager.readJsonAsset(jsonAdapter, "devendpointdb.json")
        } catch (ex: IOException) {
            Timber.e(ex, "Unable to load defaults, returning empty")
            EndpointDatabase(emptyList(), emptyMap())
        }
    }
}
