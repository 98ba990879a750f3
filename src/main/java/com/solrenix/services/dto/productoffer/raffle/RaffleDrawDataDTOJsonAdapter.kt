/*
 * Converts RaffleDrawDataDTO to and from JSON with Moshi. fromJson collects the eight fields into
 * nullable locals while walking the object, then builds the DTO once endObject has consumed the
 * closing brace; toJson writes all eight names in the declared order. The name field is the only
 * required one, and it is enforced in two places: once for an explicit null and once for a missing
 * key.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.ImageDTO
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.translate.TranslationItemDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class RaffleDrawDataDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RaffleDrawDataDTO>() {

    /**
     * The positions in this list are the indexes selectName returns, from 0 for name to 7 for
     * value; reordering the list without the when branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "name",
            "description",
            "draw_number",
            "draw_stop",
            "draw_date",
            "feature_image",
            "terms_and_conditions",
            "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val nullableTranslationItemDTOAdapter: JsonAdapter<TranslationItemDTO?> = moshi.adapter<TranslationItemDTO?>(TranslationItemDTO::class.java, emptySet(), "description")

    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null comes back as a Kotlin
     * null instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "drawNumberInternal")

    /**
     * One Date adapter serves both draw_stop and draw_date, and the TranslationItemDTO adapter
     * above likewise serves both description and terms_and_conditions.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(), "drawStop")

    private val nullableImageDTOAdapter: JsonAdapter<ImageDTO?> = moshi.adapter<ImageDTO?>(ImageDTO::class.java, emptySet(), "featureImage")

    private val nullableMonetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO?> = moshi.adapter<MonetaryAmountDTO?>(MonetaryAmountDTO::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): RaffleDrawDataDTO {
        var name: String? = null
        var description: TranslationItemDTO? = null
        var drawNumberInternal: Int? = null
        var drawStop: Date? = null
        var drawDate: Date? = null
        var featureImage: ImageDTO? = null
        var termsAndConditionsInternal: TranslationItemDTO? = null
        var value: MonetaryAmountDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // An explicit JSON null for name throws here at once, naming the reader's
                    // path, while the stream is still in the middle of the object.
                    name = this.stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("name", "name", reader)

                }
                1 -> {
                    description = this.nullableTranslationItemDTOAdapter.fromJson(reader)

                }
                2 -> {
                    drawNumberInternal = this.nullableIntAdapter.fromJson(reader)

                }
                3 -> {
                    drawStop = this.nullableDateAdapter.fromJson(reader)

                }
                4 -> {
                    drawDate = this.nullableDateAdapter.fromJson(reader)

                }
                5 -> {
                    featureImage = this.nullableImageDTOAdapter.fromJson(reader)

                }
                6 -> {
                    termsAndConditionsInternal = this.nullableTranslationItemDTOAdapter.fromJson(reader)

                }
                7 -> {
                    value = this.nullableMonetaryAmountDTOAdapter.fromJson(reader)

                }
                -1 -> {
                    // unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A name key that never appeared throws here, after the rest of the object has been read;
        // every other missing field simply stays null.
        return RaffleDrawDataDTO(
                name ?: throw Util.missingProperty("name", "name", reader),
                description,
                drawNumberInternal,
                drawStop,
                drawDate,
                featureImage,
                termsAndConditionsInternal,
                value)
    }

    override fun toJson(writer: JsonWriter, value: RaffleDrawDataDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("description")
        this.nullableTranslationItemDTOAdapter.toJson(writer, value.description)
        writer.name("draw_number")
        // draw_number is written from the raw nullable field, not the drawNumber getter, so a
        // missing number comes back as null rather than 0.
        this.nullableIntAdapter.toJson(writer, value.drawNumberInternal)
        writer.name("draw_stop")
        this.nullableDateAdapter.toJson(writer, value.drawStop)
        writer.name("draw_date")
        this.nullableDateAdapter.toJson(writer, value.drawDate)
        writer.name("feature_image")
        this.nullableImageDTOAdapter.toJson(writer, value.featureImage)
        writer.name("terms_and_conditions")
        this.nullableTranslationItemDTOAdapter.toJson(writer, value.termsAndConditionsInternal)
        writer.name("value")
        this.nullableMonetaryAmountDTOAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 39 is the exact length of the result: 21 characters for the prefix, 17 for
        // the class name and 1 for the closing parenthesis.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("RaffleDrawDataDTO").append(')')
        return sb.toString()
    }
}
