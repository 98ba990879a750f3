/*
 * Converts group publicity between its lower-case wire string and GroupDTO.Publicity, in both
 * directions.
 */
package com.solrenix.services.dto.social

import java.util.Locale

object GroupPublicityMapper {

    private val fallbackPublicity: GroupDTO.Publicity = GroupDTO.Publicity.Unknown

    fun parse(s: String?): GroupDTO.Publicity {
        // Matching ignores case; null or any other string, such as "public", yields Unknown.
        return when (s?.lowercase(Locale.US)) {
            "private" -> GroupDTO.Publicity.Private
            "promoted" -> GroupDTO.Publicity.Promoted
            "unknown" -> GroupDTO.Publicity.Unknown
            else -> fallbackPublicity
        }
    }

    fun toValue(publicity: GroupDTO.Publicity?): String? {
        return when (publicity) {
            // A null publicity stays null instead of becoming "unknown".
            null -> null
            GroupDTO.Publicity.Private -> "private"
            GroupDTO.Publicity.Promoted -> "promoted"
            GroupDTO.Publicity.Unknown -> "unknown"
        }
    }
}
