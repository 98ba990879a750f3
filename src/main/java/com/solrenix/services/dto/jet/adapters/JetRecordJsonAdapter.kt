/*
 * A write-only adapter for Event. It serialises each event with the adapter Moshi resolves for
 * that event's eventClass, so the class the event reports decides the output.
 */
package com.solrenix.services.dto.jet.adapters

import com.solrenix.services.dto.jet.Event
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class JetRecordJsonAdapter(private val moshi: Moshi) : JsonAdapter<Event>() {

    /**
     * error() throws IllegalStateException on every read.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Event = error("Deserialization not supported")

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, event: Event?) {
        if (event == null) {
            writer.nullValue()
        } else {
            // The adapter is looked up on each call from the event's own eventClass.
            moshi.adapter<Event>(event.eventClass).toJson(writer, event)
        }
    }

}
