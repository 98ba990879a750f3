/*
 * Converts CheckEmailCommunicationDTO to and from a JSON object with the keys "message" and
 * "actions". Each key has its own delegate adapter, created once in the constructor. The two
 * properties stay null when their keys are missing, and toJson writes both keys in a fixed order.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckEmailCommunicationDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckEmailCommunicationDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "message",
            "actions",
        )

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "messageInternal",
        )

    /**
     * MutableList::class.java is the same java.util.List class as List::class.java, so this
     * requests an ordinary list adapter for ActionDTO elements.
     */
    private val actionsAdapter: JsonAdapter<List<ActionDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(MutableList::class.java, ActionDTO::class.java),
            emptySet(),
            "actionsInternal",
        )

    /**
     * The DTO is built from the raw nullable values, so the orEmpty accessors, not this reader,
     * supply the empty defaults.
     */
    override fun fromJson(reader: JsonReader): CheckEmailCommunicationDTO {
        var messageInternal: String? = null
        var actionsInternal: List<ActionDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messageInternal = stringAdapter.fromJson(reader)
                1 -> actionsInternal = actionsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckEmailCommunicationDTO(
            messageInternal = messageInternal,
            actionsInternal = actionsInternal,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: CheckEmailCommunicationDTO?,
    ) {
        // A null value is rejected with a NullPointerException; use nullSafe to allow it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.messageInternal)
        writer.name("actions")
        actionsAdapter.toJson(writer, value.actionsInternal)
        writer.endObject()
    }

    /**
     * The fixed label matches the format of the other adapters' toString.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CheckEmailCommunicationDTO)"
}
