/*
 * Binds EndPointConfig to a JSON-serialized preference under the key CURRENT_ENDPOINT_PREFERENCE,
 * using ENDPOINT_MOSHI; its key differs from the custom endpoint preference.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint

import android.content.SharedPreferences
import com.solrenix.jumbolottolibrary.utils.preference.JsonSerializationPreference

class CurrentEndpointPreference(sharedPreferences: SharedPreferences) :
    JsonSerializationPreference<EndPointConfig>(
        preferences = sharedPreferences,
        type = EndPointConfig::class.java,
        key = "CURRENT_ENDPOINT_PREFERENCE",
        moshi = ENDPOINT_MOSHI
    )
