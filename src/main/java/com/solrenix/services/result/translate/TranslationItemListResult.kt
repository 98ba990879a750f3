/*
 * Models a JSON object whose required "result" member is an object read as a map from string keys
 * to TranslationItemDTO values.
 */
package com.solrenix.services.result.translate

import com.solrenix.services.dto.translate.TranslationItemDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslationItemListResult(
        /**
         * Translation item objects keyed by string
         */
        @Json(name = "result")
        val result: Map<String, TranslationItemDTO>
)
