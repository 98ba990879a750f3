/*
 * Converts PendingType to and from its API strings. Parsing ignores case and maps null or unknown
 * text to Unknown, while writing maps null back to null.
 */
@file:JvmName("PendingTypeConverter")

package com.solrenix.services.dto.limit

import java.util.Locale

fun parsePendingType(input: String?): PendingType {
    val mappedInput: PendingType? =
            when (input?.lowercase(Locale.US)) {
                "unknown" -> PendingType.Unknown
                "update" -> PendingType.Update
                "deletion" -> PendingType.Deletion
                else -> null
            }
    // Example: "Deletion" lowercases to "deletion" and gives Deletion. "delete" matches nothing
    // and becomes Unknown.
    return mappedInput ?: defaultPendingType
}

fun toApiValue(pendingType: PendingType?): String? =
        when (pendingType) {
            PendingType.Unknown -> "unknown"
            PendingType.Update -> "update"
            PendingType.Deletion -> "deletion"
            null -> null
        }

private val defaultPendingType: PendingType = PendingType.Unknown
