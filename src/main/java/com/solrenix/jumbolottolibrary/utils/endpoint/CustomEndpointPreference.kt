package com.solrenix.jumbolottolibrary.utils.endpoint

import android.content.SharedPreferences
import com.solrenix.jumbolottolibrary.utils.preference.JsonSerializationPreference

/**
 * Kept under a separate key from the current endpoint, so both can be stored independently.
 */
class CustomEndpointPreference(sharedPreferences: SharedPreferences) :
    JsonSerializationPreference<EndPointConfig>(
        sharedPreferences = sharedPreferences,
        contentClass = EndPointConfig::class.java,
        preferenceName = "CUSTOM_ENDPOINT_PREFERENCE",
        moshi = ENDPOINT_MOSHI
    )
