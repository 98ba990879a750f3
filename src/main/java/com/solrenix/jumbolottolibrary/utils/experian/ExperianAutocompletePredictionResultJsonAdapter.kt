/*
 * Reads and writes ExperianAutocompletePredictionResult as JSON. Its one key, results, is
 * delegated to a list adapter that Moshi resolves for ExperianAutocompletePrediction elements, so
 * each element goes through that type's own adapter. fromJson skips unknown keys and fails if
 * results is null or absent. toJson writes a single-key object.
 */
package com.solrenix.jumbolottolibrary.utils.experian

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// ===================================================
// region moshi json adapter
// ===================================================

internal class ExperianAutocompletePredictionResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExperianAutocompletePredictionResult>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("results")

    /**
     * Built from a parameterized List type so that Moshi can pick the element adapter for
     * ExperianAutocompletePrediction.
     */
    private val listOfExperianAutocompletePredictionAdapter: JsonAdapter<List<ExperianAutocompletePrediction>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ExperianAutocompletePrediction::class.java),
            emptySet(), "predictions"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExperianAutocompletePredictionResult)"
    }

    override fun fromJson(reader: JsonReader): ExperianAutocompletePredictionResult {
        var predictions: List<ExperianAutocompletePrediction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null list fails at once. An empty array gives an empty list,
                    // which is accepted.
                    predictions = listOfExperianAutocompletePredictionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("predictions", "results", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips both the name and its whole value, so nested objects under unknown
                    // keys are passed over intact.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked only after the object ends, so a response without results fails here with a
        // missing-property error.
        return ExperianAutocompletePredictionResult(
            predictions = predictions
                ?: throw Util.missingProperty("predictions", "results", reader)
        )
    }

    /**
     * A null value is rejected instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ExperianAutocompletePredictionResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        listOfExperianAutocompletePredictionAdapter.toJson(writer, value.predictions)
        writer.endObject()
    }
}

// endregion
