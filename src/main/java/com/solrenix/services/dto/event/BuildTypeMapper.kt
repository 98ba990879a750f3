/*
 * Translates between BuildType and its lowercase wire keys: parse matches regardless of case and
 * falls back to Unknown, and render always emits the lowercase key, so an unrecognised input such
 * as "beta" is written back as "unknown".
 */
package com.solrenix.services.dto.event

import java.util.Locale

/** Maps wire strings to [BuildType]; null or unrecognised input yields Unknown. */
object BuildTypeMapper {
    private val defaultModelValue = BuildType.Unknown

    private const val releaseKey = "release"
    private const val qaKey = "qa"
    private const val developmentKey = "development"
    private const val unknownKey = "unknown"

    @JvmStatic
    fun parse(raw: String?): BuildType = when (raw?.lowercase(Locale.US)) {
        releaseKey -> BuildType.Release
        qaKey -> BuildType.QA
        developmentKey -> BuildType.Development
        unknownKey -> BuildType.Unknown
        null -> defaultModelValue
        else -> defaultModelValue
    }

    @JvmStatic
    fun render(model: BuildType?): String? = when (model) {
        BuildType.Release -> releaseKey
        BuildType.QA -> qaKey
        BuildType.Development -> developmentKey
        BuildType.Unknown -> unknownKey
        null -> null
    }
}
