/*
 * Binds EndPointConfig to a JSON-serialized preference under the key CUSTOM_ENDPOINT_PREFERENCE,
 * with ENDPOINT_MOSHI; it is kept apart from the current endpoint by key.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint

import android.content.SharedPreferences
import com.solrenix.jumbolottolibrary.utils.preference.JsonSerializationPreference

class CustomEndpointPreference(sharedPreferences: SharedPreferences) :
    JsonSerializationPreference<EndPointConfig>(
        preferences = sharedPreferences,
        type = EndPointConfig::class.java,
        key = "CUSTOM_ENDPOINT_PREFERENCE",
        moshi = ENDPOINT_MOSHI
    )
