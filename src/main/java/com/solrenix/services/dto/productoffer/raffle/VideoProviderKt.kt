/*
 * Converts video providers to and from lowercase names; parsing ignores case, so "YouTube" gives
 * YouTube, and null or unrecognized names give Unknown.
 */
package com.solrenix.services.dto.productoffer.raffle

import java.util.Locale

fun parseVideoProvider(name: String?) = when(name?.lowercase(Locale.US)) {
    "youtube" -> VideoProvider.YouTube
    "unknown" -> VideoProvider.Unknown
    else -> defaultProvider
}

fun toVideoProviderName(provider: VideoProvider?) = when(provider) {
    null -> null
    VideoProvider.YouTube -> "youtube"
    VideoProvider.Unknown -> "unknown"
}

private val defaultProvider = VideoProvider.Unknown
