/*
 * Converts between a JSON object and PlacementConfig.Generic using Moshi's streaming reader and
 * writer, mapping snake_case keys such as font_colour to constructor parameters. All seven fields
 * are optional. fromJson gathers them into nullable locals in whatever order the keys arrive, then
 * builds the object after the JSON object closes. toJson writes the fields back in a fixed order.
 * Child values go to adapters fetched from the Moshi instance once, at construction, and reused on
 * every call.
 */
package com.solrenix.services.dto.recommend

import com.solrenix.services.dto.ImageDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlacementConfig_GenericJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlacementConfig.Generic>() {
    /**
     * selectName returns a key's index in this list, so the numbered branches in fromJson depend
     * on this exact order; inserting or reordering a key means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headline", "incentive",
            "font_colour", "dismissable", "background_gradient", "image", "action_button")

    /**
     * One adapter serves headline, incentive and font_colour; the last argument only labels the
     * lookup in Moshi's error messages, so the headline label does not limit where it is used.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "headline")

    /**
     * Asking for the boxed Boolean class gets Moshi's null-tolerant adapter, so a JSON null
     * decodes to null; the primitive class would reject it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "dismissable")

    private val nullableBackgroundGradientAdapter: JsonAdapter<BackgroundGradient?> =
            moshi.adapter<BackgroundGradient?>(BackgroundGradient::class.java, emptySet(),
            "backgroundGradient")

    private val nullableImageDTOAdapter: JsonAdapter<ImageDTO?> =
            moshi.adapter<ImageDTO?>(ImageDTO::class.java, emptySet(), "image")

    private val nullableActionButtonAdapter: JsonAdapter<ActionButton?> =
            moshi.adapter<ActionButton?>(ActionButton::class.java, emptySet(), "actionButton")

    override fun fromJson(reader: JsonReader): PlacementConfig.Generic {
        reader.beginObject()
        var headline: String? = null
        var incentive: String? = null
        var fontColour: String? = null
        var dismissable: Boolean? = null
        var backgroundGradient: BackgroundGradient? = null
        var image: ImageDTO? = null
        var actionButton: ActionButton? = null
        // An absent key and a key given as JSON null both leave its local at null; a repeated key
        // overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            // For a name not in options, selectName returns -1 without consuming it, so the -1
            // branch must skip the name before the value; unknown keys are ignored, not rejected.
            when (reader.selectName(options)) {
                0 -> headline = nullableStringAdapter.fromJson(reader)

                1 -> incentive = nullableStringAdapter.fromJson(reader)

                2 -> fontColour = nullableStringAdapter.fromJson(reader)

                3 -> dismissable = nullableBooleanAdapter.fromJson(reader)

                4 -> backgroundGradient = nullableBackgroundGradientAdapter.fromJson(reader)

                5 -> image = nullableImageDTOAdapter.fromJson(reader)

                6 -> actionButton = nullableActionButtonAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlacementConfig.Generic(
                headline = headline,
                incentive = incentive,
                fontColourInternal = fontColour,
                dismissable = dismissable,
                backgroundGradient = backgroundGradient,
                image = image,
                actionButton = actionButton
        )
    }

    override fun toJson(writer: JsonWriter, value: PlacementConfig.Generic?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; with the writer's default
        // serializeNulls off, Moshi drops a name whose value is null, so null fields are left out
        // of the output.
        writer.beginObject()
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value.headline)
        writer.name("incentive")
        nullableStringAdapter.toJson(writer, value.incentive)
        writer.name("font_colour")
        nullableStringAdapter.toJson(writer, value.fontColourInternal)
        writer.name("dismissable")
        nullableBooleanAdapter.toJson(writer, value.dismissable)
        writer.name("background_gradient")
        nullableBackgroundGradientAdapter.toJson(writer, value.backgroundGradient)
        writer.name("image")
        nullableImageDTOAdapter.toJson(writer, value.image)
        writer.name("action_button")
        nullableActionButtonAdapter.toJson(writer, value.actionButton)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 45 is the exact length: 21 characters for GeneratedJsonAdapter( plus 23 for
        // PlacementConfig.Generic plus 1 for the closing parenthesis.
        return StringBuilder(45).append("GeneratedJsonAdapter(").append("PlacementConfig.Generic").append(')').toString()
    }
}
