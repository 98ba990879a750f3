/*
 * Reads and writes ProductOfferLotteryTicketDTO as a JSON object with Moshi, using per-type
 * adapters fetched once from the Moshi instance at construction. fromJson accepts member names in
 * any order and matches each against a fixed options table by index into a local variable. It
 * builds the DTO only after the object closes, failing if key or type never arrived. toJson writes
 * all fifteen names in a fixed order, taking each value from a property of the DTO.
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

class ProductOfferLotteryTicketDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductOfferLotteryTicketDTO>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; for example "type" is 4 and "days" is 12, and inserting a
     * name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "name",
            "recurring_purchase", "random_pick_name", "type", "url", "suspended",
            "suspended_info", "availability", "messages", "game_types", "draws", "days",
            "multi_draw_days", "quickpick_sizes")

    /**
     * The trailing name argument, here and in the adapters below, only labels the field in Moshi's
     * lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "key")

    /**
     * One nullable String adapter serves name, random_pick_name and url.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableRecurringPurchaseFlagsDTOAdapter:
            JsonAdapter<RecurringPurchaseFlagsDTO?> = moshi.adapter(RecurringPurchaseFlagsDTO::class.java,
            emptySet(), "recurringPurchase")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
            emptySet(), "type")

    /**
     * javaObjectType requests the boxed Boolean, whose adapter accepts a JSON null instead of
     * failing on it.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "suspended")

    private val nullableSuspendedProductOfferInfoDTOAdapter:
            JsonAdapter<SuspendedProductOfferInfoDTO?> = moshi.adapter(SuspendedProductOfferInfoDTO::class.java,
            emptySet(), "suspendedInfo")

    private val nullableProductOfferAvailabilityAdapter:
            JsonAdapter<ProductOfferAvailability?> = moshi.adapter(ProductOfferAvailability::class.java,
            emptySet(), "availability")

    /**
     * Lists are requested as parameterized List<T> types so that Moshi resolves the element
     * adapter for T.
     */
    private val nullableListOfMessageDTOAdapter: JsonAdapter<List<MessageDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            MessageDTO::class.java), emptySet(), "messages")

    private val nullableListOfGameTypeDTOAdapter: JsonAdapter<List<GameTypeDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            GameTypeDTO::class.java), emptySet(), "gameTypes")

    private val nullableListOfDrawDateDTOAdapter: JsonAdapter<List<DrawDateDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            DrawDateDTO::class.java), emptySet(), "drawDates")

    private val nullableListOfLotteryDayDTOAdapter: JsonAdapter<List<LotteryDayDTO>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            LotteryDayDTO::class.java), emptySet(), "days")

    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            Int::class.javaObjectType), emptySet(), "quickpickSizes")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductOfferLotteryTicketDTO)"
    }

    /**
     * Every local starts null so that an absent member can be told apart from a present one. A
     * repeated name overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): ProductOfferLotteryTicketDTO {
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
        var gameTypes: List<GameTypeDTO>? = null
        var drawDates: List<DrawDateDTO>? = null
        var days: List<LotteryDayDTO>? = null
        var multiDrawDays: List<LotteryDayDTO>? = null
        var quickpickSizes: List<Int>? = null
        // Fails unless the next token opens an object, so an array or a bare null at this position
        // is rejected.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the name's index in options and consumes it. For an unlisted name
            // it returns -1 and leaves the name in place, which is why the -1 branch calls
            // skipName before skipValue.
            when (reader.selectName(options)) {
            // A key that is present but null is rejected here, with a different error from the
            // missing-key check after endObject.
            0 -> {
                key =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
            }
            1 -> name = nullableStringAdapter.fromJson(reader)
            2 -> recurringPurchase = nullableRecurringPurchaseFlagsDTOAdapter.fromJson(reader)
            3 -> randomPickName = nullableStringAdapter.fromJson(reader)
            4 -> {
                type =
                        productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
            }
            5 -> url = nullableStringAdapter.fromJson(reader)
            6 -> suspended = nullableBooleanAdapter.fromJson(reader)
            7 -> suspendedInfo = nullableSuspendedProductOfferInfoDTOAdapter.fromJson(reader)
            8 -> availability = nullableProductOfferAvailabilityAdapter.fromJson(reader)
            9 -> messages = nullableListOfMessageDTOAdapter.fromJson(reader)
            10 -> gameTypes = nullableListOfGameTypeDTOAdapter.fromJson(reader)
            11 -> drawDates = nullableListOfDrawDateDTOAdapter.fromJson(reader)
            12 -> days = nullableListOfLotteryDayDTOAdapter.fromJson(reader)
            // multi_draw_days reuses the days adapter because both hold LotteryDayDTO lists.
            13 -> multiDrawDays = nullableListOfLotteryDayDTOAdapter.fromJson(reader)
            14 -> quickpickSizes = nullableListOfIntAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    // Closing the object here leaves the reader positioned after it for the caller.
    reader.endObject()
    // Only key and type are required. {"key":"x"} fails here for lacking type, while a key and
    // type alone yield a DTO whose other members are all null.
    return ProductOfferLotteryTicketDTO(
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
            gameTypes = gameTypes,
            drawDates = drawDates,
            days = days,
            multiDrawDays = multiDrawDays,
            quickpickSizes = quickpickSizes
    )
}

override fun toJson(writer: JsonWriter, value: ProductOfferLotteryTicketDTO?) {
    // Null is refused rather than written; callers that need a JSON null wrap this adapter with
    // nullSafe().
    if (value == null) {
        throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every name is written even when its value is null; whether the null is emitted or the pair
    // dropped follows the writer's serializeNulls setting.
    writer.name("key")
    // key, name, recurring_purchase, type, url and suspended take their values from title,
    // subtitle, recurringFlags, productType, code and recurringEnabled. The remaining names read
    // same-named properties.
    stringAdapter.toJson(writer, value.title)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.subtitle)
    writer.name("recurring_purchase")
    nullableRecurringPurchaseFlagsDTOAdapter.toJson(writer, value.recurringFlags)
    writer.name("random_pick_name")
    nullableStringAdapter.toJson(writer, value.randomPickName)
    writer.name("type")
    productTypeAdapter.toJson(writer, value.productType)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.code)
    writer.name("suspended")
    nullableBooleanAdapter.toJson(writer, value.recurringEnabled)
    writer.name("suspended_info")
    nullableSuspendedProductOfferInfoDTOAdapter.toJson(writer, value.suspendedInfo)
    writer.name("availability")
    nullableProductOfferAvailabilityAdapter.toJson(writer, value.availability)
    writer.name("messages")
    nullableListOfMessageDTOAdapter.toJson(writer, value.messages)
    writer.name("game_types")
    nullableListOfGameTypeDTOAdapter.toJson(writer, value.gameTypes)
    writer.name("draws")
    nullableListOfDrawDateDTOAdapter.toJson(writer, value.drawDates)
    writer.name("days")
    nullableListOfLotteryDayDTOAdapter.toJson(writer, value.days)
    writer.name("multi_draw_days")
    nullableListOfLotteryDayDTOAdapter.toJson(writer, value.multiDrawDays)
    writer.name("quickpick_sizes")
    nullableListOfIntAdapter.toJson(writer, value.quickpickSizes)
    writer.endObject()
}
}
