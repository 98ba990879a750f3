/*
 * Reads and writes PlacementConfig.FastPlay as JSON, mapping snake_case keys to the data class
 * properties. The constructor asks Moshi once for a delegate adapter per property type, and both
 * directions reuse those delegates. fromJson collects the fields into locals in whatever order the
 * keys arrive. It then builds the object, throwing when a required field is null or absent. toJson
 * emits the eight keys in a fixed order.
 */
package com.solrenix.services.dto.recommend

import com.solrenix.services.dto.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlacementConfig_FastPlayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlacementConfig.FastPlay>() {
    /**
     * The position of each name is the index returned by selectName, so it must match the 0 to 7
     * branches in fromJson. Reordering this list without reordering those branches would assign
     * values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lottery_key", "product_type",
            "draw_number", "headline", "incentive", "modal_heading", "button_text", "options")

    /**
     * The trailing string argument names the property that Moshi reports in errors raised by this
     * delegate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "lotteryKey")

    private val productTypeAdapter: JsonAdapter<ProductType> =
            moshi.adapter(ProductType::class.java, emptySet(), "productType")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null yields null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "drawNumber")

    /**
     * One nullable string delegate is shared by headline, incentive, modalHeading and buttonText.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "headline")

    /**
     * Builds the List<FastPlayOption> type, so each element is parsed by whatever adapter Moshi
     * supplies for FastPlayOption.
     */
    private val nullableListOfFastPlayOptionAdapter: JsonAdapter<List<FastPlayOption>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            FastPlayOption::class.java), emptySet(), "optionsInternal")

    override fun fromJson(reader: JsonReader): PlacementConfig.FastPlay {
        // Each local starts as null, so after the loop a null required field means its key never
        // appeared.
        var lotteryKey: String? = null
        var productType: ProductType? = null
        var drawNumber: Int? = null
        var headline: String? = null
        var incentive: String? = null
        var modalHeading: String? = null
        var buttonText: String? = null
        var optionsInternal: List<FastPlayOption>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not in that list.
            when (reader.selectName(this.options)) {
                // An explicit JSON null for a required key fails here at once, with unexpectedNull
                // rather than missingProperty.
                0 -> lotteryKey = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lotteryKey", "lottery_key", reader)
                1 -> productType = this.productTypeAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("productType", "product_type", reader)
                // If a key repeats, the later value overwrites the earlier one.
                2 -> drawNumber = this.nullableIntAdapter.fromJson(reader)
                3 -> headline = this.nullableStringAdapter.fromJson(reader)
                4 -> incentive = this.nullableStringAdapter.fromJson(reader)
                5 -> modalHeading = this.nullableStringAdapter.fromJson(reader)
                6 -> buttonText = this.nullableStringAdapter.fromJson(reader)
                7 -> optionsInternal = this.nullableListOfFastPlayOptionAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in order: for {"product_type": …} with no lottery_key,
        // missingProperty is thrown for lotteryKey.
        return PlacementConfig.FastPlay(
                lotteryKey = lotteryKey ?: throw Util.missingProperty("lotteryKey", "lottery_key",
                        reader),
                productType = productType ?: throw Util.missingProperty("productType",
                        "product_type", reader),
                drawNumber = drawNumber,
                headline = headline,
                incentive = incentive,
                modalHeading = modalHeading,
                buttonText = buttonText,
                optionsInternal = optionsInternal)
    }

    override fun toJson(writer: JsonWriter, value: PlacementConfig.FastPlay?) {
        // A null value is rejected here; callers that need to write nulls must wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in declaration order whatever order they were read in, and null
        // properties are passed to their delegates as null.
        writer.beginObject()
        writer.name("lottery_key")
        this.stringAdapter.toJson(writer, value.lotteryKey)
        writer.name("product_type")
        this.productTypeAdapter.toJson(writer, value.productType)
        writer.name("draw_number")
        this.nullableIntAdapter.toJson(writer, value.drawNumber)
        writer.name("headline")
        this.nullableStringAdapter.toJson(writer, value.headline)
        writer.name("incentive")
        this.nullableStringAdapter.toJson(writer, value.incentive)
        writer.name("modal_heading")
        this.nullableStringAdapter.toJson(writer, value.modalHeading)
        writer.name("button_text")
        this.nullableStringAdapter.toJson(writer, value.buttonText)
        writer.name("options")
        this.nullableListOfFastPlayOptionAdapter.toJson(writer, value.optionsInternal)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is only the StringBuilder's initial capacity.
        return buildString(46) {
            append("GeneratedJsonAdapter(")
            append("PlacementConfig.FastPlay")
            append(')')
        }
    }
}
