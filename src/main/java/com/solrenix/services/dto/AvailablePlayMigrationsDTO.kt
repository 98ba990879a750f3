/*
 * Holds the migrations parsed from available_migrations and finds the play migration info for one
 * subvariant.
 */
package com.solrenix.services.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvailablePlayMigrationsDTO(
    @Json(name = "available_migrations")
    val availablePlayMigrations: List<SubvariantLinkedMigrationInfoDTO>?
) {

    /**
     * Returns the first entry that lists the subvariant, or null if the list is absent or no entry
     * matches.
     */
    fun findBySubvariant(subvariant: String?) =
        availablePlayMigrations
            ?.find { migration -> migration.affectedSubvariants.contains(subvariant) }
            ?.playMigrationInfo
}
