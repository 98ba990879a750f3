/*
 * Reads and writes BigDecimal through its decimal text, so values never pass through double.
 */
package app.json.tokens

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import java.math.BigDecimal

/**
 * Deserialize a [BigDecimal] objects from Json numbers.
 */
object BigDecimalAdapter : JsonAdapter<BigDecimal>() {

    override fun fromJson(reader: JsonReader): BigDecimal? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return null
        } else {
            try {
                // nextString accepts a number as well as a string, so 1.10 and "1.10" both keep
                // their scale. Unparsable text becomes JsonDataException.
                return BigDecimal(reader.nextString())
            } catch (e: NumberFormatException) {
                throw JsonDataException(e)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: BigDecimal?) {
        if (value == null) {
            writer.nullValue()
        } else {
            // Emits a JSON string in plain notation, so 1E+3 is written as "1000".
            writer.value(value.toPlainString())
        }
    }
}
