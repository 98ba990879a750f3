/*
 * Maps TransactionDTO.TransactionType to and from a JSON string using parseTransactionType and
 * formatTransactionType. A JSON null is consumed and read as null, and a null value is written as
 * JSON null. adapts matches only that exact nested class.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class TransactionTypeLookupJsonAdapter : JsonAdapter<TransactionDTO.TransactionType?>() {
    override fun fromJson(`in`: JsonReader): TransactionDTO.TransactionType? {
        // Consuming the null keeps the reader on the next token.
        if (`in`.peek() == JsonReader.Token.NULL) {
            `in`.nextNull<Any?>()
            return null
        }
        // A number token is read as its text, and any other non-string token makes nextString
        // throw.
        val deviceCategoryString = `in`.nextString()
        return parseTransactionType(deviceCategoryString)
    }

    override fun toJson(out: JsonWriter, value: TransactionDTO.TransactionType?) {
        if (value == null) out.nullValue() else out.value(
            formatTransactionType(
                value
            )
        )
    }

    companion object {
        @JvmStatic
        fun adapts(type: Type): Boolean {
            return Types.getRawType(type) == TransactionDTO.TransactionType::class.java
        }
    }
}
