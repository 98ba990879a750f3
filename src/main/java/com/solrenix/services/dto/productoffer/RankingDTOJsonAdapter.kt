/*
 * Moshi adapter for RankingDTO that reads fields in any order into locals and builds the object
 * only after the JSON object closes. The two required fields throw on an explicit null while
 * reading and on absence afterwards. draw_no accepts null or absence. Unknown keys are skipped.
 * Writing emits all three keys in a fixed order.
 */
package com.solrenix.services.dto.productoffer

import com.solrenix.services.dto.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class RankingDTOJsonAdapter(moshi: Moshi): JsonAdapter<RankingDTO>() {

    /**
     * The order of these names fixes the selectName results 0, 1 and 2 used in fromJson, so
     * reordering them breaks the mapping.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("product_offer_key", "product_type", "draw_no")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "productOfferKey")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
        emptySet(), "productType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "drawNo")

    override fun fromJson(reader: JsonReader): RankingDTO {
        var productOfferKey: String? = null
        var productType: ProductType? = null
        var drawNo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required key fails at once, and the error names both the
                // property and the JSON key.
                0 -> productOfferKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productOfferKey", "product_offer_key", reader)
                1 -> productType = productTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productType", "product_type", reader)
                2 -> drawNo = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for keys not in options. Both the name and the value
                    // must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Keys that were never seen leave their local null, so an object with only product_type
        // fails here on productOfferKey.
        return RankingDTO(
            productOfferKey = productOfferKey
                ?: throw Util.missingProperty("productOfferKey", "product_offer_key", reader),
            productType = productType
                ?: throw Util.missingProperty("productType", "product_type", reader),
            drawNo = drawNo
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("product_offer_key")
        stringAdapter.toJson(writer, value.productOfferKey)
        writer.name("product_type")
        productTypeAdapter.toJson(writer, value.productType)
        writer.name("draw_no")
        nullableStringAdapter.toJson(writer, value.drawNo)
        writer.endObject()
    }

    /**
     * Capacity 32 equals the length of the result: 21 for the prefix, 10 for RankingDTO and 1 for
     * the parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("RankingDTO").append(')')
            .toString()
    }

}
