/*
 * Reads and writes Joda LocalDate values, and the two directions are configured separately. Output
 * uses the given formatter. Input goes through LocalDate.parse, and when the adapter is lenient
 * any time part is removed first.
 */
package app.json.tokens

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class LocalDateAdapter(private val formatter: DateTimeFormatter, private val lenient: Boolean) : JsonAdapter<LocalDate>() {

    override fun fromJson(reader: JsonReader): LocalDate? {
        when (reader.peek() ?: return null) {
            JsonReader.Token.NULL -> {
                reader.nextNull<Any>()
                return null
            }
            else -> {
                val string = reader.nextString()
                // When lenient, any time part starting at 'T' is ignored
                val indexT = if (lenient) string.indexOf('T') else -1
                try {
                    // Text without a 'T', or any text when the adapter is not lenient, is parsed
                    // whole. Every parse failure is rethrown as JsonDataException.
                    return if (indexT >= 0) LocalDate.parse(string.substring(0, indexT)) else LocalDate.parse(string)
                } catch (e: Exception) {
                    throw JsonDataException(e)
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, date: LocalDate?) {
        if (date == null) {
            writer.nullValue()
        } else {
            writer.value(date.toString(formatter))
        }
    }

    companion object {

        /**
         * DEFAULT writes yyyy-MM-dd and is lenient, so a date-time string reads back as only its
         * date.
         */
        val DEFAULT: LocalDateAdapter = LocalDateAdapter(DateTimeFormat.forPattern("yyyy-MM-dd"), true)
    }
}
