/*
 * Converts between MessageDTO.MessageLevel and lowercase level names. parseMessageLevel turns null
 * or unrecognised text into UNKNOWN, and messageLevelName returns null for a null level.
 */
package com.solrenix.services.common.dto

import com.solrenix.services.common.dto.MessageDTO.MessageLevel.DEBUG
import com.solrenix.services.common.dto.MessageDTO.MessageLevel.ERROR
import com.solrenix.services.common.dto.MessageDTO.MessageLevel.INFO
import com.solrenix.services.common.dto.MessageDTO.MessageLevel.TRACE
import com.solrenix.services.common.dto.MessageDTO.MessageLevel.UNKNOWN
import com.solrenix.services.common.dto.MessageDTO.MessageLevel.WARN
import java.util.Locale

private val defaultLevel = MessageDTO.MessageLevel.UNKNOWN

internal fun parseMessageLevel(s: String?): MessageDTO.MessageLevel {
    // The fixed US locale makes case folding the same on every device locale, so "WARN" and "Warn"
    // both match "warn", while "fatal" falls to the else branch.
    return when (s?.lowercase(Locale.US)) {
        "trace" -> TRACE
        "debug" -> DEBUG
        "info" -> INFO
        "warn" -> WARN
        "error" -> ERROR
        "unknown" -> UNKNOWN
        else -> defaultLevel
    }
}

internal fun messageLevelName(level: MessageDTO.MessageLevel?): String? {
    return when (level) {
        TRACE -> "trace"
        DEBUG -> "debug"
        INFO -> "info"
        WARN -> "warn"
        ERROR -> "error"
        UNKNOWN -> "unknown"
        null -> null
    }
}
