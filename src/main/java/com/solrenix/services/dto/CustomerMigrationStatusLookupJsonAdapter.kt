/*
 * Reads and writes CustomerMigrationStatus as a single JSON string, leaving the conversion between
 * text and value to CustomerMigrationStatusMapper. A JSON null reads as null, and a null value is
 * written as JSON null.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
public class CustomerMigrationStatusLookupJsonAdapter : JsonAdapter<CustomerMigrationStatus>() {
    override fun fromJson(`in`: JsonReader): CustomerMigrationStatus? {
        if (`in`.peek() == JsonReader.Token.NULL) {
            return `in`.nextNull<CustomerMigrationStatus>()
        } else {
            val value = `in`.nextString()
            return CustomerMigrationStatusMapper.parse(value)
        }
    }

    override fun toJson(out: JsonWriter, value: CustomerMigrationStatus?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(CustomerMigrationStatusMapper.toWireValue(value))
        }
    }

    public companion object {
        /**
         * Compares only the raw type, so any type whose erasure is CustomerMigrationStatus
         * matches.
         */
        @JvmStatic
        public fun adapts(type: Type): Boolean = Types.getRawType(type) == CustomerMigrationStatus::class.java
    }
}
