package com.solrenix.jumbolottolibrary.utils.preference

import android.content.SharedPreferences
import com.solrenix.services.dto.BrandingDTO
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Binds JsonSerializationPreference to the BRANDING key, passing a Moshi parameterized
 * List<BrandingDTO> type because List::class alone would lose the element type.
 */
class BrandingPreference(sp: SharedPreferences, moshi: Moshi) :
    JsonSerializationPreference<List<BrandingDTO>>(
        sp,
        Types.newParameterizedType(List::class.java, BrandingDTO::class.java),
        "BRANDING",
        moshi
    )
