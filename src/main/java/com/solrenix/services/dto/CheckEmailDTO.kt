/*
 * Holds the email check result: two required flags and an optional list of communications.
 */
package com.solrenix.services.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckEmailDTO(
    @Json(name = "is_offline") val isOffline: Boolean,
    @Json(name = "customer_found") val customerFound: Boolean,
    @Json(name = "communications") val communicationsInternal: List<CheckEmailCommunicationDTO>?,
) {
    /**
     * Computed on each access, it gives an empty list when communications were absent or null, so
     * callers need no null check.
     */
    val communicationsOrEmpty: List<CheckEmailCommunicationDTO>
        get() = communicationsInternal.orEmpty()
}
