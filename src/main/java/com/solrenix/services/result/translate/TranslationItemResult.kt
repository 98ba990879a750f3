/*
 * Models a JSON object whose required, non-null "result" member decodes to a single
 * TranslationItemDTO.
 */
package com.solrenix.services.result.translate

import com.solrenix.services.dto.translate.TranslationItemDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslationItemResult(
        @Json(name = "result")
        val result: TranslationItemDTO
)
