/*
 * Maps DrawDuration to JSON that is either the word autoplay or an integer, and back again, with
 * null passing through both ways. Reading accepts the integer as a JSON number or a numeric
 * string, so 5 and "5" both give a numeric duration of 5. Writing emits a JSON number or lowercase
 * "autoplay".
 */
package app.dto.switchmaps

import com.solrenix.services.dto.DrawDuration
import com.solrenix.util.misc.exhaustive
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

object DrawDurationAdapter : JsonAdapter<DrawDuration>() {

    override fun fromJson(reader: JsonReader): DrawDuration? {
        return when (reader.peek()) {
            JsonReader.Token.NULL -> {
                reader.nextNull()
            }
            JsonReader.Token.STRING -> {
                val value = reader.nextString()
                // The match ignores case, so "AUTOPLAY" also selects autoplay. Any other string
                // must parse as an Int, or a JsonDataException names the value.
                if (AUTOPLAY_VALUE.equals(value, ignoreCase = true)) {
                    DrawDuration.createAutoplay()
                } else {
                    try {
                        DrawDuration.createNumeric(value.toInt())
                    } catch (ex: NumberFormatException) {
                        throw JsonDataException("Expected autoplay or number but was $value")
                    }
                }
            }
            JsonReader.Token.NUMBER -> {
                DrawDuration.createNumeric(reader.nextInt())
            }
            else -> throw JsonDataException("Expected string or number")
        }
    }

    override fun toJson(writer: JsonWriter, duration: DrawDuration?) {
        if (duration == null) {
            writer.nullValue()
        } else {
            // A non-null duration must carry a type, because the !! throws when it is null.
            when (duration.type!!) {
                DrawDuration.Type.Numeric -> writer.value(duration.numericValue)
                DrawDuration.Type.Autoplay -> writer.value(AUTOPLAY_VALUE)
            }.exhaustive
        }
    }

    private const val AUTOPLAY_VALUE = "autoplay"
}
