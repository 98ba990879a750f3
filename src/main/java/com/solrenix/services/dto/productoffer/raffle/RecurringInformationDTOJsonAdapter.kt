/*
 * Maps a JSON object with recurring_content, recurring_message and recurring_prize_information
 * onto RecurringInformationDTO and back. It parses no values itself: each value goes to a delegate
 * adapter that Moshi resolves at construction for the nested DTO or list type. The reader must
 * therefore be positioned on that value when the delegate is called. fromJson collects three
 * nullable locals and builds the DTO after the object closes, and toJson emits the three keys in a
 * fixed order.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecurringInformationDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RecurringInformationDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("recurring_content",
        "recurring_message", "recurring_prize_information")

    private val nullableRecurringContentDTOAdapter: JsonAdapter<RecurringContentDTO?> =
        moshi.adapter(RecurringContentDTO::class.java, emptySet(), "recurringContent")
    private val nullableRecurringMessageDTOAdapter: JsonAdapter<RecurringMessageDTO?> =
        moshi.adapter(RecurringMessageDTO::class.java, emptySet(), "recurringMessage")
    /**
     * The parameterized List<RecurringPrizeInformationDTO> type keeps the element type that
     * List::class.java alone would lose. This lets each array element be decoded as a
     * RecurringPrizeInformationDTO.
     */
    private val nullableListOfRecurringPrizeInformationDTOAdapter: JsonAdapter<List<RecurringPrizeInformationDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            RecurringPrizeInformationDTO::class.java), emptySet(), "recurringPrizeInformation")

    override fun fromJson(reader: JsonReader): RecurringInformationDTO {
        reader.beginObject()
        var recurringContent: RecurringContentDTO? = null
        var recurringMessage: RecurringMessageDTO? = null
        var recurringPrizeInformation: List<RecurringPrizeInformationDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its whole value, including any
                    // nested object or array, so extra fields do not disturb parsing of the known
                    // ones.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> recurringContent = nullableRecurringContentDTOAdapter.fromJson(reader)
                1 -> recurringMessage = nullableRecurringMessageDTOAdapter.fromJson(reader)
                2 -> recurringPrizeInformation = nullableListOfRecurringPrizeInformationDTOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RecurringInformationDTO(
            recurringContent = recurringContent,
            recurringMessage = recurringMessage,
            recurringPrizeInformation = recurringPrizeInformation
        )
    }

    override fun toJson(writer: JsonWriter, value: RecurringInformationDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recurring_content")
        nullableRecurringContentDTOAdapter.toJson(writer, value.recurringContent)
        writer.name("recurring_message")
        nullableRecurringMessageDTOAdapter.toJson(writer, value.recurringMessage)
        writer.name("recurring_prize_information")
        nullableListOfRecurringPrizeInformationDTOAdapter.toJson(writer, value.recurringPrizeInformation)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is 45: 21 characters for GeneratedJsonAdapter(, plus 23 for
        // RecurringInformationDTO, plus 1 for the parenthesis.
        return StringBuilder(45).run {
            append("GeneratedJsonAdapter(")
            append("RecurringInformationDTO")
            append(')')
            toString()
        }
    }
}
