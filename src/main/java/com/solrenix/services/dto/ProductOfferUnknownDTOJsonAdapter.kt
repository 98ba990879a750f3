/*
 * Converts ProductOfferUnknownDTO to and from a JSON object with Moshi. The constructor asks Moshi
 * once for a delegate adapter per field type. fromJson matches each incoming name against a fixed
 * options table, hands the value to the matching delegate and keeps the result in a local until
 * the object closes. Only "key" and "type" are required; every other field stays null when absent.
 * toJson walks the same fields in the same order and writes each one under its JSON name.
 */
package com.solrenix.services.dto

import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.productoffer.ProductOfferAvailability
import com.solrenix.services.dto.productoffer.RecurringPurchaseFlagsDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductOfferUnknownDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOfferUnknownDTO>() {
    /**
     * The position of each name here is its branch number in fromJson, so reordering or inserting
     * a name means renumbering the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "name",
        "recurring_purchase",
        "random_pick_name",
        "type",
        "url",
        "suspended",
        "suspended_info",
        "availability",
        "messages"
    )

    /**
     * Used only for "key". A JSON null read through it comes back as null, which fromJson rejects
     * as an unexpected null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "key"
    )

    /**
     * Shared by the three optional text fields: name, random_pick_name and url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "name"
    )

    private val nullableRecurringPurchaseFlagsDTOAdapter:
        JsonAdapter<RecurringPurchaseFlagsDTO?> = moshi.adapter(
        RecurringPurchaseFlagsDTO::class.java,
        emptySet(), "recurringPurchase"
    )

    /**
     * Whatever this delegate returns for a null token is rejected in fromJson, because type is
     * required.
     */
    @Suppress("DEPRECATION")
    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(
        ProductType::class.java,
        emptySet(), "type"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "suspended"
    )

    private val nullableSuspendedProductOfferInfoDTOAdapter:
        JsonAdapter<SuspendedProductOfferInfoDTO?> =
        moshi.adapter(
            SuspendedProductOfferInfoDTO::class.java,
            emptySet(), "suspendedInfo"
        )

    private val nullableProductOfferAvailabilityAdapter:
        JsonAdapter<ProductOfferAvailability?> =
        moshi.adapter(
            ProductOfferAvailability::class.java,
            emptySet(), "availability"
        )

    private val nullableListOfMessageDTOAdapter: JsonAdapter<List<MessageDTO>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MessageDTO::class.java
            ), emptySet(), "messages"
        )

    /**
     * A name that appears twice keeps its last value. For example, {"key":"a","key":"b",...}
     * builds with key "b". A key or type present as JSON null fails as soon as it is read. One
     * that is absent fails only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): ProductOfferUnknownDTO {
        var key: String? = null
        var name: String? = null
        var recurring: RecurringPurchaseFlagsDTO? = null
        var randomPickName: String? = null
        var productType: ProductType? = null
        var url: String? = null
        var recurringEnabled: Boolean? = null
        var suspendedInfo: SuspendedProductOfferInfoDTO? = null
        var availability: ProductOfferAvailability? = null
        var messages: List<MessageDTO>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Throws at this point, before the remaining names are read, so a null key is
                    // never treated as merely absent.
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key", "key", reader
                    )
                }

                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> recurring = nullableRecurringPurchaseFlagsDTOAdapter.fromJson(reader)
                3 -> randomPickName = nullableStringAdapter.fromJson(reader)
                4 -> productType = productTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type", "type", reader
                    )

                5 -> url = nullableStringAdapter.fromJson(reader)
                // The "suspended" value is held in recurringEnabled and passed as the seventh
                // constructor argument.
                6 -> recurringEnabled = nullableBooleanAdapter.fromJson(reader)
                7 -> suspendedInfo = nullableSuspendedProductOfferInfoDTOAdapter.fromJson(reader)
                8 -> availability = nullableProductOfferAvailabilityAdapter.fromJson(reader)
                9 -> messages = nullableListOfMessageDTOAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name and
                    // then its value are both skipped to leave the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The required fields are checked only here, after endObject, so a missing key or type is
        // reported as a missing property rather than an unexpected null.
        return ProductOfferUnknownDTO(
            key ?: throw Util.missingProperty("key", "key", reader),
            name,
            recurring,
            randomPickName,
            productType ?: throw Util.missingProperty("type", "type", reader),
            url,
            recurringEnabled,
            suspendedInfo,
            availability,
            messages
        )
    }

    /**
     * Writes every field, nulls included. Moshi's JsonWriter drops a name whose value is null
     * unless serializeNulls is set on the writer. A null DTO is refused here, so callers needing
     * null must use nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: ProductOfferUnknownDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("recurring_purchase")
        nullableRecurringPurchaseFlagsDTOAdapter.toJson(writer, value.recurringPurchase)

        writer.name("random_pick_name")
        nullableStringAdapter.toJson(writer, value.randomPickName)

        writer.name("type")
        productTypeAdapter.toJson(writer, value.type)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)

        writer.name("suspended")
        nullableBooleanAdapter.toJson(writer, value.suspended)

        writer.name("suspended_info")
        nullableSuspendedProductOfferInfoDTOAdapter.toJson(writer, value.suspendedInfo)

        writer.name("availability")
        nullableProductOfferAvailabilityAdapter.toJson(writer, value.availability)

        writer.name("messages")
        nullableListOfMessageDTOAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductOfferUnknownDTO)"
    }
}
