/*
 * Pairs the endpoint list with API keys indexed by app variant, then platform; findApiKey reads
 * the android entry.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EndpointDatabase(
    val endpoints: List<EndPointConfig>,
    val keys: Map<String, Map<String, ApiKey>>
) {

    fun findApiKey(appVariant: String): ApiKey? {
        return keys[appVariant]?.get("android")
    }
}
