/*
 * A translation item holding only a nullable type string, which hands itself to the visitor's
 * visitUnknown.
 */
package com.solrenix.services.dto.translate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslationUnknownDTO(
    @Json(name = "type")
    val type: String?
) : TranslationItemDTO() {
    override fun accept(visitor: Visitor) {
        visitor.visitUnknown(this)
    }
}
