/*
 * Reads and writes PlacementConfig.NativeDraw as a JSON object through Moshi's streaming API. Two
 * keys are required, lottery_key and product_type, and fromJson enforces them in two stages. An
 * explicit JSON null fails as soon as it is read, and a key that never appears fails after the
 * object ends. The other four fields are optional and default to null. toJson emits all six keys
 * in a fixed order, delegating each value to an adapter resolved from Moshi once, in the
 * constructor.
 */
package com.solrenix.services.dto.recommend

import com.solrenix.services.dto.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlacementConfig_NativeDrawJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlacementConfig.NativeDraw>() {
    /**
     * Order fixes the index selectName returns: lottery_key is 0 and button_text is 5, matching
     * the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lottery_key", "product_type",
            "draw_number", "headline", "incentive", "button_text")

    /**
     * Used only for the required lottery_key; the separate nullableStringAdapter serves the three
     * optional text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "lotteryKey")

    /**
     * How product_type text becomes a ProductType is left to whatever adapter this Moshi instance
     * resolves for that type.
     */
    private val productTypeAdapter: JsonAdapter<ProductType> =
            moshi.adapter<ProductType>(ProductType::class.java, emptySet(), "productType")

    /**
     * The boxed Integer class selects Moshi's null-tolerant int adapter, so draw_number may be
     * JSON null or absent.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "drawNumber")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "headline")

    override fun fromJson(reader: JsonReader): PlacementConfig.NativeDraw {
        reader.beginObject()
        var lotteryKey: String? = null
        var productType: ProductType? = null
        var drawNumber: Int? = null
        var headline: String? = null
        var incentive: String? = null
        var buttonText: String? = null
        while (reader.hasNext()) {
            // An unmatched key yields -1 and is not consumed, hence the skipName then skipValue
            // pair; unknown keys are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    lotteryKey = stringAdapter.fromJson(reader)
                    // A lottery_key that is present but null is reported here, naming both the
                    // Kotlin property and the JSON key along with the reader's path, instead of
                    // waiting for the end of the object.
                    if (lotteryKey == null) {
                        throw Util.unexpectedNull("lotteryKey", "lottery_key", reader)
                    }
                }

                1 -> {
                    productType = productTypeAdapter.fromJson(reader)
                    if (productType == null) {
                        throw Util.unexpectedNull("productType", "product_type", reader)
                    }
                }

                2 -> drawNumber = nullableIntAdapter.fromJson(reader)

                3 -> headline = nullableStringAdapter.fromJson(reader)

                4 -> incentive = nullableStringAdapter.fromJson(reader)

                5 -> buttonText = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared still hold null and are reported through missingProperty;
        // arguments are evaluated in order, so an object with neither required key reports
        // lotteryKey first.
        return PlacementConfig.NativeDraw(
                lotteryKey = lotteryKey ?: throw Util.missingProperty("lotteryKey", "lottery_key",
                        reader),
                productType = productType ?: throw Util.missingProperty("productType",
                        "product_type", reader),
                drawNumber = drawNumber,
                headline = headline,
                incentive = incentive,
                buttonText = buttonText
        )
    }

    override fun toJson(writer: JsonWriter,
            value: PlacementConfig.NativeDraw?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Optional fields left null are written as a name followed by null, and the writer omits
        // them unless serializeNulls is on.
        writer.beginObject()
        writer.name("lottery_key")
        stringAdapter.toJson(writer, value.lotteryKey)
        writer.name("product_type")
        productTypeAdapter.toJson(writer, value.productType)
        writer.name("draw_number")
        nullableIntAdapter.toJson(writer, value.drawNumber)
        writer.name("headline")
        nullableStringAdapter.toJson(writer, value.headline)
        writer.name("incentive")
        nullableStringAdapter.toJson(writer, value.incentive)
        writer.name("button_text")
        nullableStringAdapter.toJson(writer, value.buttonText)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 is 21 characters for GeneratedJsonAdapter( plus 26 for PlacementConfig.NativeDraw
        // plus 1 for the closing parenthesis.
        return StringBuilder(48).append("GeneratedJsonAdapter(").append("PlacementConfig.NativeDraw").append(')').toString()
    }
}
