/*
 * Request body carrying a new group description, sent under the JSON key group_description.
 */
package com.solrenix.services.dto.social

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ModifyGroupRequestDTO(

        @Json(name = "group_description")
        val description: String
)
