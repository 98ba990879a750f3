/*
 * Maps a region code to a BrandingRegion, ignoring case; a null or unrecognised code gives
 * DEFAULT.
 */
package com.solrenix.logos.ozlotteries

import java.util.Locale

enum class BrandingRegion {
    QLD, SA, VIC, TAS, NT, DEFAULT;

    companion object {
        fun parse(value: String?) = when (value?.lowercase(Locale.US)) {
            "qld" -> QLD
            "sa" -> SA
            "vic" -> VIC
            "tas" -> TAS
            "nt" -> NT
            else -> DEFAULT
        }
    }
}
