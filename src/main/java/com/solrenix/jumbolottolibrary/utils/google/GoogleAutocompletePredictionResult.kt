/*
 * Wraps the non-null list of predictions read from a JSON object's "predictions" array.
 */
package com.solrenix.jumbolottolibrary.utils.google

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GoogleAutocompletePredictionResult(
    @Json(name = "predictions")
    val predictions: List<GoogleAutocompletePrediction>
)
