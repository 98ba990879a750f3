package com.solrenix.services.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a possible action.
 */
@JsonClass(generateAdapter = true)
data class ActionDTO(
    /**
     * Title of action for user to tap on.
     */
    @Json(name = "title") val title: String,
    /**
     * URL to mobile deep link to open in app
     */
    @Json(name = "mobile_deep_link") val mobileDeepLink: String,
    /**
     * URL to navigate on Web
     */
    @Json(name = "web_link") val webLink: String
)
