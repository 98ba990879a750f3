/*
 * Reads and writes PurchaseDTO as a JSON object with seven fixed keys. Each key is matched through
 * options, whose positions are the branch numbers in fromJson. It is then decoded by one of the
 * field adapters, which are built once from the Moshi instance in the constructor. fromJson
 * requires id and leaves absent optional keys null, while toJson writes every key in a fixed
 * order.
 */
package com.solrenix.services.dto

import com.solrenix.services.dto.orders.BaseOrderDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PurchaseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseDTO>() {

    /**
     * Key order here sets the index selectName returns, so reordering it requires renumbering the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "orders",
        "failed_purchases",
        "tracking_data",
        "total",
        "promotions",
        "pending_poll"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    /**
     * Shared by orders and failed_purchases, since both hold lists of BaseOrderDTO.
     */
    private val nullableListOfBaseOrderDTOAdapter: JsonAdapter<List<BaseOrderDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BaseOrderDTO::class.java
            ), emptySet(), "orders"
        )

    private val nullableTrackingDataDTOAdapter: JsonAdapter<TrackingDataDTO?> =
        moshi.adapter(
            TrackingDataDTO::class.java,
            emptySet(), "trackingData"
        )

    private val nullableMonetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO?> =
        moshi.adapter(
            MonetaryAmountDTO::class.java,
            emptySet(), "total"
        )

    private val nullableListOfReceiptPromotionItemDTOAdapter: JsonAdapter<List<ReceiptPromotionItemDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ReceiptPromotionItemDTO::class.java
            ), emptySet(), "promotionItems"
        )

    /**
     * Uses the boxed Integer type because List elements must be objects in Java generics.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType
            ), emptySet(), "pendingPoll"
        )

    override fun fromJson(reader: JsonReader): PurchaseDTO {
        reader.beginObject()

        // Locals stay null until their key is seen; a key seen twice keeps the later value.
        var orderId: String? = null
        var orders: List<BaseOrderDTO>? = null
        var failedPurchases: List<BaseOrderDTO>? = null
        var trackingData: TrackingDataDTO? = null
        var total: MonetaryAmountDTO? = null
        var promotionItems: List<ReceiptPromotionItemDTO>? = null
        var pendingPoll: List<Int>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for id fails here immediately, while a missing id is caught only
                // after the object ends.
                0 -> orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "orderId", "id", reader
                )
                1 -> orders = nullableListOfBaseOrderDTOAdapter.fromJson(reader)
                2 -> failedPurchases = nullableListOfBaseOrderDTOAdapter.fromJson(reader)
                3 -> trackingData = nullableTrackingDataDTOAdapter.fromJson(reader)
                4 -> total = nullableMonetaryAmountDTOAdapter.fromJson(reader)
                5 -> promotionItems = nullableListOfReceiptPromotionItemDTOAdapter.fromJson(reader)
                6 -> pendingPoll = nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"A1","extra":1} gives orderId A1 with all other fields null, the extra
        // key being skipped.
        return PurchaseDTO(
            orderId = orderId ?: throw Util.missingProperty(
                "orderId", "id", reader
            ),
            orders = orders,
            failedPurchases = failedPurchases,
            trackingData = trackingData,
            total = total,
            promotionItems = promotionItems,
            pendingPoll = pendingPoll
        )
    }

    override fun toJson(writer: JsonWriter, value: PurchaseDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the keys in the same order as options, passing null fields on to their adapters
        // rather than omitting the key.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("orders")
        nullableListOfBaseOrderDTOAdapter.toJson(writer, value.orders)
        writer.name("failed_purchases")
        nullableListOfBaseOrderDTOAdapter.toJson(writer, value.failedPurchases)
        writer.name("tracking_data")
        nullableTrackingDataDTOAdapter.toJson(writer, value.trackingData)
        writer.name("total")
        nullableMonetaryAmountDTOAdapter.toJson(writer, value.total)
        writer.name("promotions")
        nullableListOfReceiptPromotionItemDTOAdapter.toJson(writer, value.promotionItems)
        writer.name("pending_poll")
        nullableListOfIntAdapter.toJson(writer, value.pendingPoll)
        writer.endObject()
    }

    /**
     * Capacity 33 is exactly the length of GeneratedJsonAdapter(PurchaseDTO): 21 for the prefix,
     * 11 for the name, 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PurchaseDTO").append(')')
    }
}
