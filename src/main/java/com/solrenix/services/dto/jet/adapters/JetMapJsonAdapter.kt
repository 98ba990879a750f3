/*
 * A write-only adapter that serialises an AnalyticsEvent's data map as a flat JSON object.
 */
package com.solrenix.services.dto.jet.adapters

import com.solrenix.services.dto.jet.AnalyticsEvent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.io.IOException

object JetMapJsonAdapter : JsonAdapter<AnalyticsEvent>() {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AnalyticsEvent =
        throw UnsupportedOperationException("Deserialization not supported")

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, event: AnalyticsEvent?) {
        val data = event?.data
        // A null event, null data and an empty map all write JSON null rather than an empty
        // object.
        if (data.isNullOrEmpty()) {
            writer.nullValue()
        } else {
            writer.beginObject()
            // Each entry becomes one name/value pair, in the map's iteration order.
            data.forEach { (key, value) ->
                writer
                    .name(key)
                    .value(value)
            }
            writer.endObject()
        }
    }

}
