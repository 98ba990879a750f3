/*
 * Reads and writes ActionButton as a JSON object with five nullable string fields, using one
 * shared Moshi string adapter for every value. fromJson collects fields by name into locals and
 * builds the button once the object closes; toJson writes all five names in a fixed order.
 */
package com.solrenix.services.dto.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ActionButtonJsonAdapter(moshi: Moshi) : JsonAdapter<ActionButton>() {
    /**
     * The order of names here sets the indices 0 to 4 matched in fromJson, so reordering them
     * requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "background_colour",
            "font_colour", "mobile_deep_link", "web_link")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    override fun toString(): String = "GeneratedJsonAdapter(" + "ActionButton" + ")"

    /**
     * Keys absent from the JSON leave their field null, and a key that appears twice keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): ActionButton {
        var title: String? = null
        var backgroundColour: String? = null
        var fontColour: String? = null
        var mobileDeepLink: String? = null
        var webLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching option or -1; unknown names are skipped
            // together with their value so the loop stays aligned on the next name.
            when (reader.selectName(options)) {
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    backgroundColour = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    fontColour = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    mobileDeepLink = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    webLink = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    /* Unknown name, skip it. */
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ActionButton(
                title,
                backgroundColour,
                fontColour,
                mobileDeepLink,
                webLink)
    }

    override fun toJson(writer: JsonWriter, value: ActionButton?) {
        // Null is rejected rather than written; callers that need JSON null must use the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("background_colour")
        nullableStringAdapter.toJson(writer, value.backgroundColourInternal)
        writer.name("font_colour")
        nullableStringAdapter.toJson(writer, value.fontColourInternal)
        writer.name("mobile_deep_link")
        nullableStringAdapter.toJson(writer, value.mobileDeepLink)
        writer.name("web_link")
        nullableStringAdapter.toJson(writer, value.webLink)
        writer.endObject()
    }
}
