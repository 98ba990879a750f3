/*
 * Converts RaffleDrawDTO to and from JSON with Moshi, passing each of the four properties to a
 * nested adapter that is taken from the Moshi instance at construction. Reading maps JSON names to
 * slots through a shared Options table, so the order of that table must match the when branches in
 * fromJson. Writing emits the same four names in the same fixed order.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RaffleDrawDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RaffleDrawDTO>() {

    /**
     * selectName returns the position of a name in this list, from 0 for draw_data to 3 for
     * purchase_status, or -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "draw_data",
            "content",
            "offers",
            "purchase_status")

    private val nullableRaffleDrawDataDTOAdapter: JsonAdapter<RaffleDrawDataDTO?> = moshi.adapter<RaffleDrawDataDTO?>(RaffleDrawDataDTO::class.java, emptySet(), "drawData")

    private val nullableListOfBaseContentDTOAdapter: JsonAdapter<List<BaseContentDTO>?> = moshi.adapter<List<BaseContentDTO>?>(Types.newParameterizedType(List::class.java, BaseContentDTO::class.java), emptySet(), "content")

    private val nullableListOfRaffleTicketBookOfferDTOAdapter: JsonAdapter<List<RaffleTicketBookOfferDTO>?> = moshi.adapter<List<RaffleTicketBookOfferDTO>?>(Types.newParameterizedType(List::class.java, RaffleTicketBookOfferDTO::class.java), emptySet(), "offers")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "purchaseStatusRaw")

    /**
     * Every property is optional: an absent key leaves its local at null, and a repeated key
     * overwrites the earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): RaffleDrawDTO {
        var drawData: RaffleDrawDataDTO? = null
        var content: List<BaseContentDTO>? = null
        var offers: List<RaffleTicketBookOfferDTO>? = null
        var purchaseStatusRaw: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    drawData = this.nullableRaffleDrawDataDTOAdapter.fromJson(reader)

                }
                1 -> {
                    content = this.nullableListOfBaseContentDTOAdapter.fromJson(reader)

                }
                2 -> {
                    offers = this.nullableListOfRaffleTicketBookOfferDTOAdapter.fromJson(reader)

                }
                3 -> {
                    purchaseStatusRaw = this.nullableStringAdapter.fromJson(reader)

                }
                else -> {
                    // Unknown names reach this branch as -1; both the name and its whole value,
                    // nested objects included, are consumed so the loop stays aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RaffleDrawDTO(
                drawData,
                content,
                offers,
                purchaseStatusRaw)
    }

    /**
     * All four names are written even when a value is null; the null is handed to the nullable
     * adapter rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value: RaffleDrawDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("draw_data")
        this.nullableRaffleDrawDataDTOAdapter.toJson(writer, value.drawData)
        writer.name("content")
        this.nullableListOfBaseContentDTOAdapter.toJson(writer, value.content)
        writer.name("offers")
        this.nullableListOfRaffleTicketBookOfferDTOAdapter.toJson(writer, value.offers)
        writer.name("purchase_status")
        this.nullableStringAdapter.toJson(writer, value.purchaseStatusRaw)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("RaffleDrawDTO").append(')')
        return sb.toString()
    }
}
