/*
 * Describes an asset endpoint by name, discovery URL, API key and secret, each a non-null string
 * bound to a snake_case JSON field.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssetEndpointConfig(
    @Json(name = "name")
    val name: String,
    @Json(name = "discovery_url")
    val discoveryUrl: String,
    @Json(name = "api_key")
    val apiKey: String,
    @Json(name = "api_secret")
    val apiSecret: String
)
