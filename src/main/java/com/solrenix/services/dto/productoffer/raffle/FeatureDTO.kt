/*
 * Holds a feature's description and raw icon string; icon re-parses iconString through
 * parseFeatureIcon on each access.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FeatureDTO(
    @Json(name = "description") val description: String?,
    @Json(name = "icon") val iconString: String?
) : Serializable {

    val icon: FeatureIcon
        get() = parseFeatureIcon(iconString)
}
