/*
 * Reads and writes CheckEmailDTO as a JSON object with the keys "is_offline", "customer_found" and
 * "communications". The two Boolean keys are required and the communications list may be null or
 * absent. fromJson gathers each key into a local variable while it walks the object, then builds
 * the DTO once the object is closed. toJson writes the three keys in a fixed order, and the
 * Boolean adapter is shared by both flags.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckEmailDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CheckEmailDTO>() {
    /**
     * The position of each name sets the index that selectName returns: 0, 1 and 2 in the when
     * below, so the two lists must stay in the same order.
     */
    private val options = JsonReader.Options.of("is_offline", "customer_found", "communications")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isOffline")

    private val nullableListOfCheckEmailCommunicationDTOAdapter =
        moshi.adapter<List<CheckEmailCommunicationDTO>?>(
            Types.newParameterizedType(List::class.java, CheckEmailCommunicationDTO::class.java),
            emptySet(), "communicationsInternal"
        )

    override fun fromJson(reader: JsonReader): CheckEmailDTO {
        var isOffline: Boolean? = null
        var customerFound: Boolean? = null
        var communications: List<CheckEmailCommunicationDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one. An explicit
                // JSON null here throws rather than leaving the flag unset.
                0 -> isOffline = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isOffline", "is_offline", reader)
                1 -> customerFound = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("customerFound", "customer_found", reader)
                // Unlike the flags, an explicit null or a missing key leaves communications null
                // without error.
                2 -> communications = nullableListOfCheckEmailCommunicationDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys (index -1) are skipped together with their values so the reader
                    // stays positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required flag that never appeared is only detected here, after the whole object has
        // been consumed.
        return CheckEmailDTO(
                isOffline = isOffline ?: throw Util.missingProperty("isOffline", "is_offline", reader),
                customerFound = customerFound ?: throw Util.missingProperty("customerFound", "customer_found", reader),
                communicationsInternal = communications
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckEmailDTO?) {
        if (value == null) {
            // A null value is rejected outright instead of being written as JSON null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_offline")
        booleanAdapter.toJson(writer, value.isOffline)
        writer.name("customer_found")
        booleanAdapter.toJson(writer, value.customerFound)
        writer.name("communications")
        nullableListOfCheckEmailCommunicationDTOAdapter.toJson(writer, value.communicationsInternal)
        writer.endObject()
    }

    /**
     * 35 is only the initial capacity of the builder and does not limit the result.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CheckEmailDTO").append(')')
    }
}
