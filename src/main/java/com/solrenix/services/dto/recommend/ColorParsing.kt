package com.solrenix.services.dto.recommend

/**
 * The colour this string names (see ColorParser), or defaultColor when it is null or not a colour.
 */
internal fun String?.parseColorOrDefault(defaultColor: Int): Int =
    ColorParser.parseColorOrDefault(this, defaultColor)
