/*
 * Converts between JSON objects and ProductOfferSyndicateDTO values with Moshi. Each property is
 * handed to a per-type adapter that the constructor obtains once from the Moshi instance. Reading
 * walks the object's keys, matches each against the options table by index and stores the decoded
 * value in a local variable. The DTO is built only after the closing brace, so key order in the
 * input does not matter. key, type, syndicate_encoded_id, size and cost_per_share are required: a
 * JSON null for one of them fails at once, and an absent one fails after the object ends. Writing
 * emits all sixteen names in the same order as the table.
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

class ProductOfferSyndicateDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOfferSyndicateDTO>() {
    /**
     * The position of each name here is the index the when branches in fromJson switch on. A new
     * name must be appended at the end, or every later branch renumbered. Matching is exact, so
     * "Key" or "syndicateEncodedId" counts as unknown and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "name", "recurring_purchase",
            "random_pick_name", "type", "url", "suspended", "suspended_info", "availability", "messages",
            "syndicate_encoded_id", "size", "cost_per_share", "content", "draws", "tickets")

    /**
     * Shared by key and syndicate_encoded_id. The non-null Kotlin type is only declared: a JSON
     * null still comes back as null, and fromJson turns that into an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    /**
     * The same String adapter is reused for name, random_pick_name and url, where null is accepted
     * and passed through unchanged.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    private val nullableRecurringPurchaseFlagsDTOAdapter: JsonAdapter<RecurringPurchaseFlagsDTO?> =
            moshi.adapter(RecurringPurchaseFlagsDTO::class.java, emptySet(), "recurringPurchase")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java, emptySet(),
            "type")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "suspended")

    private val nullableSuspendedProductOfferInfoDTOAdapter: JsonAdapter<SuspendedProductOfferInfoDTO?> =
            moshi.adapter(SuspendedProductOfferInfoDTO::class.java, emptySet(), "suspendedInfo")

    private val nullableProductOfferAvailabilityAdapter: JsonAdapter<ProductOfferAvailability?> =
            moshi.adapter(ProductOfferAvailability::class.java, emptySet(), "availability")

    private val nullableListOfMessageDTOAdapter: JsonAdapter<List<MessageDTO>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, MessageDTO::class.java), emptySet(), "messages")

    /**
     * The boxed Int type lets a JSON null decode to null instead of failing inside the adapter;
     * the size branch then rejects that null itself with a named error.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "size")

    /**
     * Used only for the required cost_per_share; a null result is rejected in fromJson rather than
     * here.
     */
    private val monetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO> = moshi.adapter(MonetaryAmountDTO::class.java,
            emptySet(), "costPerShare")

    private val nullableSyndicateContentDTOAdapter: JsonAdapter<SyndicateContentDTO?> =
            moshi.adapter(SyndicateContentDTO::class.java, emptySet(), "content")

    private val nullableListOfSyndicateDrawDTOAdapter: JsonAdapter<List<SyndicateDrawDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SyndicateDrawDTO::class.java), emptySet(),
                    "draws")

    private val nullableListOfSyndicateTicketDTOAdapter: JsonAdapter<List<SyndicateTicketDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SyndicateTicketDTO::class.java), emptySet(),
                    "tickets")

    /**
     * Builds a fixed label naming the DTO. 46 is only the builder's starting capacity, not a
     * length limit.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ProductOfferSyndicateDTO").append(')')
    }

    /**
     * Every local starts null. After the loop, null means either absent or explicitly null, and a
     * key repeated in the input simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ProductOfferSyndicateDTO {
        var key: String? = null
        var name: String? = null
        var recurringPurchase: RecurringPurchaseFlagsDTO? = null
        var randomPickName: String? = null
        var type: ProductType? = null
        var url: String? = null
        var suspended: Boolean? = null
        var suspendedInfo: SuspendedProductOfferInfoDTO? = null
        var availability: ProductOfferAvailability? = null
        var messages: List<MessageDTO>? = null
        var encodedId: String? = null
        var size: Int? = null
        var costPerShare: MonetaryAmountDTO? = null
        var content: SyndicateContentDTO? = null
        var draws: List<SyndicateDrawDTO>? = null
        var tickets: List<SyndicateTicketDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index from options, or -1 for a name not in the
            // table.
            when (reader.selectName(options)) {
                // A JSON null for a required field fails here, naming both the Kotlin property and
                // the JSON key; for example, {"key": null} throws before the rest of the object is
                // read.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> recurringPurchase = nullableRecurringPurchaseFlagsDTOAdapter.fromJson(reader)
                3 -> randomPickName = nullableStringAdapter.fromJson(reader)
                4 -> type = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                5 -> url = nullableStringAdapter.fromJson(reader)
                6 -> suspended = nullableBooleanAdapter.fromJson(reader)
                7 -> suspendedInfo = nullableSuspendedProductOfferInfoDTOAdapter.fromJson(reader)
                8 -> availability = nullableProductOfferAvailabilityAdapter.fromJson(reader)
                9 -> messages = nullableListOfMessageDTOAdapter.fromJson(reader)
                // The property is encodedId but the JSON key is syndicate_encoded_id, which is why
                // the two names in the error differ.
                10 -> encodedId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encodedId",
                        "syndicate_encoded_id", reader)
                11 -> size = integerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("size", "size", reader)
                12 -> costPerShare = monetaryAmountDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "costPerShare", "cost_per_share", reader)
                13 -> content = nullableSyndicateContentDTOAdapter.fromJson(reader)
                14 -> draws = nullableListOfSyndicateDrawDTOAdapter.fromJson(reader)
                15 -> tickets = nullableListOfSyndicateTicketDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must run first.
                    // skipValue then drops the value whole, including nested content such as
                    // "extra": {"a": [1]}, leaving the reader at the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. The required-field checks below run only after it, so a
        // missing key is reported once the whole object has been read.
        reader.endObject()
        // Optional fields pass through as read, or null if absent. The elvis throws cover required
        // fields that never appeared; for example, an object without "size" fails with
        // missingProperty even if every other key is present.
        return ProductOfferSyndicateDTO(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                name = name,
                recurringPurchase = recurringPurchase,
                randomPickName = randomPickName,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                url = url,
                suspended = suspended,
                suspendedInfo = suspendedInfo,
                availability = availability,
                messages = messages,
                encodedId = encodedId ?: throw Util.missingProperty("encodedId", "syndicate_encoded_id", reader),
                size = size ?: throw Util.missingProperty("size", "size", reader),
                costPerShare = costPerShare ?: throw Util.missingProperty("costPerShare", "cost_per_share", reader),
                content = content,
                draws = draws,
                tickets = tickets
        )
    }

    /**
     * A null DTO is rejected rather than written as JSON null. Nullable output needs the nullSafe
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, `value`: ProductOfferSyndicateDTO?) {
        if (`value` == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // A name is written for every field, including those whose values are null. Whether a name
        // with a null value survives in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, `value`.key)
        writer.name("name")
        nullableStringAdapter.toJson(writer, `value`.name)
        writer.name("recurring_purchase")
        nullableRecurringPurchaseFlagsDTOAdapter.toJson(writer, `value`.recurringPurchase)
        writer.name("random_pick_name")
        nullableStringAdapter.toJson(writer, `value`.randomPickName)
        writer.name("type")
        productTypeAdapter.toJson(writer, `value`.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, `value`.url)
        writer.name("suspended")
        nullableBooleanAdapter.toJson(writer, `value`.suspended)
        writer.name("suspended_info")
        nullableSuspendedProductOfferInfoDTOAdapter.toJson(writer, `value`.suspendedInfo)
        writer.name("availability")
        nullableProductOfferAvailabilityAdapter.toJson(writer, `value`.availability)
        writer.name("messages")
        nullableListOfMessageDTOAdapter.toJson(writer, `value`.messages)
        writer.name("syndicate_encoded_id")
        // Written under syndicate_encoded_id so that branch 10 of fromJson reads it back, keeping
        // the names used for reading and writing the same.
        stringAdapter.toJson(writer, `value`.encodedId)
        writer.name("size")
        integerAdapter.toJson(writer, `value`.size)
        writer.name("cost_per_share")
        monetaryAmountDTOAdapter.toJson(writer, `value`.costPerShare)
        writer.name("content")
        nullableSyndicateContentDTOAdapter.toJson(writer, `value`.content)
        writer.name("draws")
        nullableListOfSyndicateDrawDTOAdapter.toJson(writer, `value`.draws)
        writer.name("tickets")
        nullableListOfSyndicateTicketDTOAdapter.toJson(writer, `value`.tickets)
        writer.endObject()
    }
}
