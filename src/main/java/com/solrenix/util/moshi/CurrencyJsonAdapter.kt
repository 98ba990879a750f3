/*
 * Converts java.util.Currency to and from its ISO 4217 code string, such as "EUR", with JSON null
 * mapping to a null Currency both ways.
 */
package com.solrenix.util.moshi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.util.Currency

internal object CurrencyJsonAdapter : JsonAdapter<Currency>() {
    override fun fromJson(reader: JsonReader): Currency? {
        return reader.peek().takeUnless {
            it == JsonReader.Token.NULL
        }?.let {
            try {
                Currency.getInstance(reader.nextString())
            } catch (e: IllegalArgumentException) {
                // An unknown code makes getInstance throw, which is reported as a Moshi data
                // error.
                throw JsonDataException(e)
            }
        } ?: reader.nextNull()
    }

    override fun toJson(writer: JsonWriter, value: Currency?) {
        value?.currencyCode?.let(writer::value) ?: writer.nullValue()
    }
}
