/*
 * Reads and writes MessageDTO as a JSON object with the keys code, level, message and target.
 * fromJson walks the object's names, matches each against the prebuilt options table by index, and
 * hands each value to a Moshi adapter obtained at construction. The level adapter is whatever
 * Moshi resolves for MessageLevel. toJson writes all four keys in a fixed order, null values
 * included, and rejects a null DTO.
 */
package com.solrenix.services.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDTO>() {
    /**
     * The index positions here must match the when branches in fromJson: 0 is code, 1 level, 2
     * message and 3 target.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "level",
            "message",
            "target")

    /**
     * One nullable String adapter serves code, message and target.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "codeRaw")

    private val nullableMessageLevelAdapter: JsonAdapter<MessageDTO.MessageLevel?> =
            moshi.adapter(MessageDTO.MessageLevel::class.java, emptySet(), "level")

    /**
     * Every field starts as null, so a missing key leaves that field null rather than failing. A
     * repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MessageDTO? {
        var codeRaw: String? = null
        var level: MessageDTO.MessageLevel? = null
        var message: String? = null
        var target: String? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> codeRaw = this.nullableStringAdapter.fromJson(reader)
                1 -> level = this.nullableMessageLevelAdapter.fromJson(reader)
                2 -> message = this.nullableStringAdapter.fromJson(reader)
                3 -> target = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped along with its value, so extra fields in the input
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MessageDTO(
            codeRaw = codeRaw,
            level = level,
            message = message,
            target = target
        )
    }

    override fun toJson(writer: JsonWriter, value: MessageDTO?) {
        // A null DTO throws here; to write null, callers wrap this adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("code")
            this.nullableStringAdapter.toJson(writer, value.codeRaw)
            writer.name("level")
            this.nullableMessageLevelAdapter.toJson(writer, value.level)
            writer.name("message")
            this.nullableStringAdapter.toJson(writer, value.message)
            writer.name("target")
            this.nullableStringAdapter.toJson(writer, value.target)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("MessageDTO").append(')')

        return sb.toString()
    }

}
