/*
 * Converts ProductOfferRaffleTicketDTO to and from a JSON object with Moshi, using one child
 * adapter per property type. Each child adapter is fetched once from the Moshi instance at
 * construction and then reused for every read and write. fromJson reads properties in any order
 * into locals, matching names through a fixed options table, and builds the DTO only after the
 * object closes. toJson writes all thirteen names in a fixed order. Only key and type must be
 * present and non-null; every other property is null when absent.
 */
package com.solrenix.services.dto

import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.productoffer.ProductOfferAvailability
import com.solrenix.services.dto.productoffer.RecurringPurchaseFlagsDTO
import com.solrenix.services.dto.productoffer.raffle.RaffleDrawDTO
import com.solrenix.services.dto.productoffer.raffle.RecurringInformationDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductOfferRaffleTicketDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ProductOfferRaffleTicketDTO>() {
    /**
     * Each name's position in this list is the index that selectName returns, so the when branches
     * in fromJson depend on this exact order. Inserting or removing a name shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "name",
            "recurring_purchase", "random_pick_name", "type", "url", "suspended", "suspended_info",
            "availability", "messages", "recurring_purchase_information", "draws", "lottery")

    /**
     * The third argument only labels the property if Moshi cannot find an adapter. A JSON null
     * still comes back as null here and is rejected by the elvis in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(),
            "key")

    /**
     * Shared by name, random_pick_name and url, all of which may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "name")

    private val nullableRecurringPurchaseFlagsDTOAdapter: JsonAdapter<RecurringPurchaseFlagsDTO?> =
            moshi.adapter(RecurringPurchaseFlagsDTO::class.java, kotlin.collections.emptySet(), "recurringPurchase")

    private val productTypeAdapter: JsonAdapter<ProductType> = moshi.adapter(ProductType::class.java,
            kotlin.collections.emptySet(), "type")

    /**
     * javaObjectType requests the boxed Boolean, so a JSON null reads as null instead of failing
     * as it would for a primitive boolean.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            kotlin.collections.emptySet(), "suspended")

    private val nullableSuspendedProductOfferInfoDTOAdapter: JsonAdapter<SuspendedProductOfferInfoDTO?> =
            moshi.adapter(SuspendedProductOfferInfoDTO::class.java, kotlin.collections.emptySet(), "suspendedInfo")

    private val nullableProductOfferAvailabilityAdapter: JsonAdapter<ProductOfferAvailability?> =
            moshi.adapter(ProductOfferAvailability::class.java, kotlin.collections.emptySet(), "availability")

    /**
     * newParameterizedType builds List<MessageDTO>, so Moshi supplies a collection adapter that
     * decodes each element as a MessageDTO.
     */
    private val nullableListOfMessageDTOAdapter: JsonAdapter<List<MessageDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MessageDTO::class.java),
                    kotlin.collections.emptySet(), "messages")

    private val nullableRecurringInformationDTOAdapter: JsonAdapter<RecurringInformationDTO?> =
            moshi.adapter(RecurringInformationDTO::class.java, kotlin.collections.emptySet(), "recurringInformation")

    private val nullableListOfRaffleDrawDTOAdapter: JsonAdapter<List<RaffleDrawDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RaffleDrawDTO::class.java),
                    kotlin.collections.emptySet(), "draws")

    private val nullableLotteryDTOAdapter: JsonAdapter<LotteryDTO?> = moshi.adapter(LotteryDTO::class.java,
            kotlin.collections.emptySet(), "lottery")

    /**
     * Expects the reader to be positioned at the start of an object.
     */
    override fun fromJson(reader: JsonReader): ProductOfferRaffleTicketDTO {
        reader.beginObject()
        // All locals start as null, so a required property that never appeared can be detected
        // after the loop. For nullable properties, a missing value and a JSON null give the same
        // result.
        var key: String? = null
        var name: String? = null
        var recurringFlags: RecurringPurchaseFlagsDTO? = null
        var randomPickName: String? = null
        var productType: ProductType? = null
        var code: String? = null
        var recurringEnabled: Boolean? = null
        var suspendedInfo: SuspendedProductOfferInfoDTO? = null
        var availability: ProductOfferAvailability? = null
        var messages: List<MessageDTO>? = null
        var recurringInformation: RecurringInformationDTO? = null
        var draws: List<RaffleDrawDTO>? = null
        var lottery: LotteryDTO? = null
        // If a name appears more than once, the later value overwrites the earlier one, so the
        // last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for key throws at once, naming the property and the reader's current
                // path.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> recurringFlags = nullableRecurringPurchaseFlagsDTOAdapter.fromJson(reader)
                3 -> randomPickName = nullableStringAdapter.fromJson(reader)
                4 -> productType = productTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)

                // The url value is held in code and passed on as url when the DTO is built.
                5 -> code = nullableStringAdapter.fromJson(reader)
                // The suspended value is held in recurringEnabled and passed on as suspended.
                6 -> recurringEnabled = nullableBooleanAdapter.fromJson(reader)
                7 -> suspendedInfo = nullableSuspendedProductOfferInfoDTOAdapter.fromJson(reader)
                8 -> availability = nullableProductOfferAvailabilityAdapter.fromJson(reader)
                9 -> messages = nullableListOfMessageDTOAdapter.fromJson(reader)
                10 -> recurringInformation = nullableRecurringInformationDTOAdapter.fromJson(reader)
                11 -> draws = nullableListOfRaffleDrawDTOAdapter.fromJson(reader)
                12 -> lottery = nullableLotteryDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Calling skipName alone would leave the value unread and misalign the next
                    // hasNext call. Skipping both keeps the reader on the next name.
                    reader.skipValue()
                }
            }
        }
        // The required checks come after the whole object is read, because key and type may appear
        // anywhere in it. For example, an object holding only "type" gets past the loop and then
        // fails on key with a missing-property error.
        reader.endObject()
        // Named arguments let the constructor order differ from the reading order.
        return ProductOfferRaffleTicketDTO(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                type = productType ?: throw Util.missingProperty("type", "type", reader),
                recurringInformation = recurringInformation,
                name = name,
                recurringPurchase = recurringFlags,
                randomPickName = randomPickName,
                url = code,
                suspended = recurringEnabled,
                suspendedInfo = suspendedInfo,
                availability = availability,
                messages = messages,
                draws = draws,
                lottery = lottery
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductOfferRaffleTicketDTO?) {
        // Writing a null value throws. Callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every name is written even when its value is null. With Moshi's default serializeNulls
        // off, the writer drops any name whose value is null, so a null property comes out as a
        // missing key.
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
        writer.name("recurring_purchase_information")
        nullableRecurringInformationDTOAdapter.toJson(writer, value.recurringInformation)
        writer.name("draws")
        nullableListOfRaffleDrawDTOAdapter.toJson(writer, value.draws)
        writer.name("lottery")
        nullableLotteryDTOAdapter.toJson(writer, value.lottery)
        writer.endObject()
    }

    /**
     * Gives the adapter a readable label in logs and debugging output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "ProductOfferRaffleTicketDTO" + ")"
}
