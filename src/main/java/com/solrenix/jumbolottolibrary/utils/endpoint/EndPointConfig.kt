/*
 * Describes one endpoint as read from JSON, and picks out the entries whose variant is AU; the
 * constructor defaults fill in fields that the JSON leaves out.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndPointConfig(
    @Json(name = "variant") val variant: String? = "AU",
    @Json(name = "name") val name: String?,
    @Json(name = "discovery_service") val discoveryService: String? = null,
    @Json(name = "use_basic_auth") val useBasicAuth: Boolean = false,
    @Json(name = "basic_auth_user") val basicAuthUsername: String? = null,
    @Json(name = "basic_auth_password") val basicAuthPassword: String? = null
) {

    companion object {
        @JvmStatic
        fun filterForVariant(items: List<EndPointConfig>?): List<EndPointConfig> {
            // A null list yields an empty one; case is ignored, and an entry whose variant is null
            // is dropped.
            return items?.filter { it.variant.equals("AU", ignoreCase = true) }.orEmpty()
        }
    }
}
