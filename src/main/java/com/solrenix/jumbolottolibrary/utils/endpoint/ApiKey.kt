/*
 * Holds an API key and secret read from the JSON fields api_key and api_secret; either may be
 * null.
 */
package com.solrenix.jumbolottolibrary.utils.endpoint

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiKey(
    @Json(name = "api_key")
    val key: String?,
    @Json(name = "api_secret")
    val secret: String?
) {
    companion object {
        const val API_KEY_ANDROID = "android"
    }
}
