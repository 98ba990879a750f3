/*
 * Reads and writes GooglePlaceDetails as a JSON object whose only known key is "result", and hands
 * that value to the Moshi adapter for PlaceResults. Unlike the predictions adapter, nothing here
 * is required: a missing "result" and a null "result" both yield a GooglePlaceDetails whose result
 * is null.
 */
package com.solrenix.jumbolottolibrary.utils.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class GooglePlaceDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<GooglePlaceDetails>() {

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullablePlaceResultsAdapter: JsonAdapter<PlaceResults?> = moshi.adapter(PlaceResults::class.java, emptySet(),
            "result")

    override fun toString(): String = "GeneratedJsonAdapter(GooglePlaceDetails)"

    override fun fromJson(reader: JsonReader): GooglePlaceDetails {
        var result: PlaceResults? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "result" appears more than once, the last occurrence wins, because each read
                // overwrites the variable.
                0 -> result = nullablePlaceResultsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GooglePlaceDetails(
                result = result
        )
    }

    override fun toJson(writer: JsonWriter, value: GooglePlaceDetails?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, even when result is null.
        writer.name("result")
        nullablePlaceResultsAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
