/*
 * Reads and writes a GoogleAutocompletePredictionResult as a JSON object with one required
 * "predictions" array. Each element is handed to the Moshi adapter obtained for
 * List<GoogleAutocompletePrediction>. Parsing walks the object's names once, keeps the list, skips
 * every other key, and builds the result only after the closing brace.
 */
package com.solrenix.jumbolottolibrary.utils.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
class GoogleAutocompletePredictionResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<GoogleAutocompletePredictionResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("predictions")

    private val listOfGoogleAutocompletePredictionAdapter: JsonAdapter<List<GoogleAutocompletePrediction>> = moshi.adapter(Types.newParameterizedType(List::class.java, GoogleAutocompletePrediction::class.java), emptySet(),
            "predictions")

    override fun toString(): String = "GeneratedJsonAdapter(GoogleAutocompletePredictionResult)"

    override fun fromJson(reader: JsonReader): GoogleAutocompletePredictionResult {
        var predictions: List<GoogleAutocompletePrediction>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once, while a missing key fails only after the loop,
                // so both {"predictions":null} and {} throw, but with different errors.
                0 -> predictions = listOfGoogleAutocompletePredictionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("predictions", "predictions", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GoogleAutocompletePredictionResult(
                predictions = predictions
                        ?: throw Util.missingProperty("predictions", "predictions", reader))
    }

    /**
     * Null values are refused rather than written as JSON null, and the output always holds
     * exactly the one "predictions" key.
     */
    override fun toJson(writer: JsonWriter, value: GoogleAutocompletePredictionResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("predictions")
        listOfGoogleAutocompletePredictionAdapter.toJson(writer, value.predictions)
        writer.endObject()
    }
}
