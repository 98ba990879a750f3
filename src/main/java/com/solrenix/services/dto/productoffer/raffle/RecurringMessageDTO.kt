/*
 * Carries the title, paragraph and frequency strings of a recurring message. Each is nullable, so
 * a missing JSON key leaves it null.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RecurringMessageDTO(
    @Json(name = "title")
        val title: String?,
    @Json(name = "paragraph")
        val paragraph: String?,
    @Json(name = "frequency")
        val frequency: String?
) : Serializable
