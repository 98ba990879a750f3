/*
 * Reads and writes ActionDTO as a JSON object with the keys title, mobile_deep_link and web_link,
 * sharing one String adapter for all three. fromJson accepts the keys in any order and skips
 * unknown ones. It throws if any of the three holds null or is still missing after the object
 * closes. toJson rejects a null DTO and writes the three keys in a fixed order.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ActionDTO>() {
    /**
     * selectName returns the position in this list, so the order must match the when branches 0, 1
     * and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title",
        "mobile_deep_link",
        "web_link"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "title")

    override fun fromJson(reader: JsonReader): ActionDTO {
        var title: String? = null
        var mobileDeepLink: String? = null
        var webLink: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for title throws at once instead of leaving the field unset, and a
                // repeated key overwrites the earlier value.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                1 ->
                        mobileDeepLink = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("mobileDeepLink", "mobile_deep_link", reader)
                2 ->
                        webLink = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("webLink", "web_link", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, so {"title":"A","web_link":"w"} fails
        // here on mobileDeepLink.
        return ActionDTO(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            mobileDeepLink = mobileDeepLink ?: throw Util.missingProperty("mobileDeepLink",
                "mobile_deep_link", reader),
            webLink = webLink ?: throw Util.missingProperty("webLink", "web_link", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ActionDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("mobile_deep_link")
        stringAdapter.toJson(writer, value.mobileDeepLink)
        writer.name("web_link")
        stringAdapter.toJson(writer, value.webLink)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(31)
        .append("GeneratedJsonAdapter(").append("ActionDTO").append(')')
        .toString()
}
