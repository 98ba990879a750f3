/*
 * Holds the affected subvariants and migration info from one JSON object; either key may be
 * missing or null.
 */
package com.solrenix.services.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubvariantLinkedMigrationInfoDTO(

    @Json(name = "affected_subvariants")
    val internalAffectedSubvariants: List<String>?,

    @Json(name = "play_migration_info")
    val playMigrationInfo: PlayMigrationInfoDTO?
) {
    /**
     * Set once at construction, so a missing or null affected_subvariants reads as an empty list.
     */
    val affectedSubvariants: List<String> = internalAffectedSubvariants ?: emptyList()

}
