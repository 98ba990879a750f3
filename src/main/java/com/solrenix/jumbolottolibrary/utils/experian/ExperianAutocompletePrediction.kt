/*
 * Holds one autocomplete suggestion decoded from JSON and exposes it as a PlacePrediction: the
 * suggestion text becomes description and the format URL becomes placeId.
 */
package com.solrenix.jumbolottolibrary.utils.experian

import com.solrenix.jumbolottolibrary.utils.PlacePrediction
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExperianAutocompletePrediction(
    @Json(name = "suggestion") val suggestion: String,
    @Json(name = "format") val formatUrl: String?,
    @Json(name = "jumboInternalIsHelperItem") override val isHelperItem: Boolean = false,
    @Json(name = "jumboInternalConstraint") override val constraint: String? = null
) : PlacePrediction {
    override val description: CharSequence
        get() = this.suggestion

    override val placeId: String?
        get() = this.formatUrl

    companion object {
        /**
         * Builds a helper row with no format URL, so its placeId is null and isHelperItem is true.
         */
        fun createHelper(description: String, constraint: String?): ExperianAutocompletePrediction {
            return ExperianAutocompletePrediction(description, null, true, constraint)
        }
    }
}
