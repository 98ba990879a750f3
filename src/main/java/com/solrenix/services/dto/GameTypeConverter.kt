/*
 * Maps game types to and from lower-case snake_case strings, with one branch per GameType in each
 * direction so that parsing a formatted type returns the same type. Unmatched or null input
 * becomes Unknown. JvmName makes Java callers reach these functions as static methods of
 * GameTypeConverter.
 */
@file:JvmName("GameTypeConverter")

package com.solrenix.services.dto

import java.util.Locale

private val defaultGameType = GameType.Unknown

fun parseGameType(value: String?): GameType? {
    return when (value?.lowercase(Locale.US)) {
        "standard" -> GameType.Standard
        "system" -> GameType.System
        "super_combo" -> GameType.SuperCombo
        "powerhit_super_combo" -> GameType.PowerHitSuperCombo
        "mega_combo" -> GameType.MegaCombo
        "random" -> GameType.Random
        "sequential" -> GameType.Sequential
        "syndicate" -> GameType.Syndicate
        "strike_standard" -> GameType.StrikeStandard
        "strike_boxed" -> GameType.StrikeBoxed
        "powerhit" -> GameType.PowerHit
        "powerpik" -> GameType.Powerpik
        "powerpik_system" -> GameType.PowerpikSystem
        "unknown" -> GameType.Unknown
        else -> defaultGameType
    }
}

/**
 * The when has no else, so each GameType needs its own branch for this to compile.
 */
fun formatGameType(type: GameType?): String? {
    return when (type) {
        GameType.Standard -> "standard"
        GameType.System -> "system"
        GameType.SuperCombo -> "super_combo"
        GameType.MegaCombo -> "mega_combo"
        GameType.Random -> "random"
        GameType.Sequential -> "sequential"
        GameType.Syndicate -> "syndicate"
        GameType.StrikeStandard -> "strike_standard"
        GameType.StrikeBoxed -> "strike_boxed"
        GameType.PowerHit -> "powerhit"
        GameType.Powerpik -> "powerpik"
        GameType.PowerHitSuperCombo -> "powerhit_super_combo"
        GameType.PowerpikSystem -> "powerpik_system"
        GameType.Unknown -> "unknown"
        null -> null
    }
}
