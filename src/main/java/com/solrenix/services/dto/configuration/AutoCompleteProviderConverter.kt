/*
 * Maps AutoCompleteProvider values to and from string names in both directions. fromName ignores
 * case, so the mixed-case names that toName produces still map back to the same value.
 */
package com.solrenix.services.dto.configuration

import java.util.Locale

object AutoCompleteProviderConverter {

    private val defaultProvider = AutoCompleteProvider.UNKNOWN

    fun fromName(name: String?): AutoCompleteProvider {
        // A null or unrecognised name, such as "bing", falls back to UNKNOWN instead of throwing.
        return when (name?.lowercase(Locale.US)) {
            "unknown" -> AutoCompleteProvider.UNKNOWN
            "google" -> AutoCompleteProvider.GOOGLE
            "experian" -> AutoCompleteProvider.EXPERIAN
            else -> defaultProvider
        }
    }

    fun toName(provider: AutoCompleteProvider?): String? {
        return when (provider){
            AutoCompleteProvider.UNKNOWN -> "unknown"
            AutoCompleteProvider.GOOGLE -> "GOOGLE"
            AutoCompleteProvider.EXPERIAN -> "EXPERIAN"
            // A null provider gives a null name.
            null -> null
        }
    }
}
