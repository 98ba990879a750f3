/*
 * Translates JackpotStatus values to and from lowercase names. fromName ignores case and toName
 * emits lowercase, so each status round-trips.
 */
package com.solrenix.services.dto.draw

import java.util.Locale

object JackpotStatusConverter {

    private val defaultStatus = JackpotStatus.UNKNOWN

    fun fromName(name: String?): JackpotStatus {
        // A null or unrecognised name, such as "won", yields UNKNOWN instead of throwing.
        return when (name?.lowercase(Locale.US)) {
            "unknown" -> JackpotStatus.UNKNOWN
            "base" -> JackpotStatus.BASE
            "jackpotted" -> JackpotStatus.JACKPOTTED
            "pending" -> JackpotStatus.PENDING
            else -> defaultStatus
        }
    }

    fun toName(status: JackpotStatus?): String? {
        return when(status){
            JackpotStatus.UNKNOWN -> "unknown"
            JackpotStatus.BASE -> "base"
            JackpotStatus.JACKPOTTED -> "jackpotted"
            JackpotStatus.PENDING -> "pending"
            // A null status gives a null name.
            null -> null
        }
    }
}
