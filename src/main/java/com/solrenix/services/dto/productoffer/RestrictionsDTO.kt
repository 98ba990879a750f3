/*
 * Restriction data for a product type, with helpers that join message texts and test for two
 * specific restriction codes.
 */
package com.solrenix.services.dto.productoffer

import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.ProductType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RestrictionsDTO(
    @Json(name = "product_type")
    val productType: ProductType?,
    @Json(name = "messages")
    val messages: List<MessageDTO>?
) {

    /**
     * Null messages give null. Null texts are dropped and the rest are joined by a blank line, so
     * an empty list gives "".
     */
    fun buildMessageString(): String? {
        messages ?: return null

        return messages.mapNotNull{ it.message }.joinToString("\n\n") { it }
    }

    /**
     * Null messages give false.
     */
    fun hasMigrationRestriction(): Boolean {
        return messages?.any{ it.codeRaw == "migration_restriction" } == true
    }

    fun hasLicensingRestriction(): Boolean {
        return messages?.any{ it.codeRaw == "licensing_restriction" } == true
    }
}
