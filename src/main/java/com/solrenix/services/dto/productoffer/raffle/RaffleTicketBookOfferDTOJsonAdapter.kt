/*
 * Reads and writes RaffleTicketBookOfferDTO as a JSON object with snake_case keys for Moshi.
 * fromJson matches each name against a fixed option list and hands each value to a per-type
 * adapter taken from the Moshi instance at construction. It collects the results in local
 * variables, and only after the object is closed does it check the required fields and build the
 * DTO. toJson writes all eight keys in a fixed order, with nullable ones written as JSON null.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RaffleTicketBookOfferDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RaffleTicketBookOfferDTO?>() {
    /**
     * The positions in this list are the selectName results that the when branches in fromJson
     * match on, so reordering names here means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "name", "key", "num_tickets", "price", "price_per_ticket", "ribbon", "bonus_prize", "is_featured"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "numTickets")
    /**
     * Both price fields share this adapter; the last argument names the property in error
     * messages.
     */
    private val monetaryAmountDTOAdapter = moshi.adapter<MonetaryAmountDTO>(MonetaryAmountDTO::class.java, emptySet(), "price")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "ribbonRaw")
    private val nullableRaffleBonusPrizeDTOAdapter = moshi.adapter<RaffleBonusPrizeDTO?>(RaffleBonusPrizeDTO::class.java, emptySet(), "bonusPrize")
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null reads as null instead of failing
     * as a primitive would.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isFeaturedInternal")

    override fun fromJson(reader: JsonReader): RaffleTicketBookOfferDTO? {
        reader.beginObject()
        var name: String? = null
        var key: String? = null
        var numTickets: Int? = null
        var price: MonetaryAmountDTO? = null
        var pricePerTicket: MonetaryAmountDTO? = null
        var ribbonRaw: String? = null
        var bonusPrize: RaffleBonusPrizeDTO? = null
        var isFeaturedInternal: Boolean? = null
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the key is not in options; both the name and its value are skipped,
                    // so extra keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // A required field with an explicit JSON null fails here at once; a key that
                    // is absent is caught after the loop instead.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                1 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }

                2 -> {
                    numTickets = intAdapter.fromJson(reader)
                    if (numTickets == null) {
                        throw Util.unexpectedNull(
                            "numTickets",
                            "num_tickets",
                            reader
                        )
                    }
                }

                3 -> {
                    price = monetaryAmountDTOAdapter.fromJson(reader)
                    if (price == null) {
                        throw Util.unexpectedNull("price", "price", reader)
                    }
                }

                4 -> {
                    pricePerTicket = monetaryAmountDTOAdapter.fromJson(reader)
                    if (pricePerTicket == null) {
                        throw Util.unexpectedNull(
                            "pricePerTicket",
                            "price_per_ticket",
                            reader
                        )
                    }
                }

                // Optional fields accept JSON null and stay null when their key never appears.
                5 -> ribbonRaw = nullableStringAdapter.fromJson(reader)
                6 -> bonusPrize = nullableRaffleBonusPrizeDTOAdapter.fromJson(reader)
                7 -> isFeaturedInternal = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required local that is still null here means its key never appeared; for example, an
        // object without num_tickets fails with missingProperty for numTickets.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        if (key == null) {
            throw Util.missingProperty("key", "key", reader)
        }
        if (numTickets == null) {
            throw Util.missingProperty("numTickets", "num_tickets", reader)
        }
        if (price == null) {
            throw Util.missingProperty("price", "price", reader)
        }
        if (pricePerTicket == null) {
            throw Util.missingProperty(
                "pricePerTicket",
                "price_per_ticket",
                reader
            )
        }
        return RaffleTicketBookOfferDTO(
            name = name,
            key = key,
            numTickets = numTickets,
            price = price,
            pricePerTicket = pricePerTicket,
            ribbonRaw = ribbonRaw,
            bonusPrize = bonusPrize,
            isFeaturedInternal = isFeaturedInternal
        )
    }

    /**
     * This adapter does not accept null for writing, unlike the enum adapters, so callers writing
     * a nullable offer must wrap it with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: RaffleTicketBookOfferDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("num_tickets")
        intAdapter.toJson(writer, value.numTickets)
        writer.name("price")
        monetaryAmountDTOAdapter.toJson(writer, value.price)
        writer.name("price_per_ticket")
        monetaryAmountDTOAdapter.toJson(writer, value.pricePerTicket)
        writer.name("ribbon")
        // The raw ribbon string is written, not the parsed enum, so an unrecognised ribbon value
        // survives a round trip.
        nullableStringAdapter.toJson(writer, value.ribbonRaw)
        writer.name("bonus_prize")
        nullableRaffleBonusPrizeDTOAdapter.toJson(writer, value.bonusPrize)
        writer.name("is_featured")
        nullableBooleanAdapter.toJson(writer, value.isFeaturedInternal)
        writer.endObject()
    }

    override fun toString(): String {
        // 46 is the exact length of the finished text: 21 characters of prefix, 24 of class name
        // and the closing parenthesis.
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("RaffleTicketBookOfferDTO").append(')')
        return sb.toString()
    }
}
