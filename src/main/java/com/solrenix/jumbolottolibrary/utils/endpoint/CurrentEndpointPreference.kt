package com.solrenix.jumbolottolibrary.utils.endpoint

import android.content.SharedPreferences
import com.solrenix.jumbolottolibrary.utils.preference.JsonSerializationPreference

/**
 * The preference name is the storage key, so renaming it loses the saved endpoint.
 */
class CurrentEndpointPreference(sharedPreferences: SharedPreferences) :
    JsonSerializationPreference<EndPointConfig>(
        sharedPreferences = sharedPreferences,
        contentClass = EndPointConfig::class.java,
        preferenceName = "CURRENT_ENDPOINT_PREFERENCE",
        moshi = ENDPOINT_MOSHI
    )
