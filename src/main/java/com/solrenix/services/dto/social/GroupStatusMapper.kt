/*
 * Maps group status strings to GroupDTO.Status and back. Parsing ignores case and yields Unknown
 * for null or unrecognised input, while toWireName returns null only for a null status.
 */
package com.solrenix.services.dto.social

import java.util.Locale

internal object GroupStatusMapper {

    private val defaultStatus = GroupDTO.Status.Unknown

    @JvmStatic
    fun parse(statusString: String?): GroupDTO.Status =
        when (statusString?.lowercase(Locale.US)) {
            // A string outside the three names, such as "pending", reaches the else branch and
            // gives Unknown, the same result as null.
            null -> defaultStatus
            "open" -> GroupDTO.Status.Open
            "closed" -> GroupDTO.Status.Closed
            "unknown" -> GroupDTO.Status.Unknown
            else -> defaultStatus
        }

    @JvmStatic
    fun toWireName(groupStatus: GroupDTO.Status?): String? {
        return when (groupStatus) {
            null -> null
            GroupDTO.Status.Open -> "open"
            GroupDTO.Status.Closed -> "closed"
            GroupDTO.Status.Unknown -> "unknown"
        }
    }
}
