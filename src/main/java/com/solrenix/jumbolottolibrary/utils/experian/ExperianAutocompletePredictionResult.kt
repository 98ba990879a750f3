package com.solrenix.jumbolottolibrary.utils.experian

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Wraps the list of predictions found under the JSON key results.
 */
@JsonClass(generateAdapter = true)
internal data class ExperianAutocompletePredictionResult(
    @Json(name = "results") val predictions: List<ExperianAutocompletePrediction>
)
