/*
 * Holds one communication with a nullable message and nullable actions, plus accessors that turn
 * nulls into empty values.
 */
package com.solrenix.services.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckEmailCommunicationDTO(
    @Json(name = "message") val messageInternal: String?,
    @Json(name = "actions") val actionsInternal: List<ActionDTO>?,
) {
    /**
     * Computed on each access; it substitutes an empty list when actions were absent or null.
     */
    val actionsOrEmpty: List<ActionDTO>
        get() = actionsInternal.orEmpty()

    val messageOrEmpty: String
        get() = messageInternal.orEmpty()
}
