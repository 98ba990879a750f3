/*
 * Converts MigrationPrompt to and from a JSON object with the fields time and customerId. Reading
 * walks the object's names, parses known fields with nullable Long and String adapters, skips
 * unknown ones, and records in a bitmask which fields appeared. The object is then built through
 * the Kotlin defaults constructor, which is looked up once by reflection and cached. Writing
 * always emits both fields, including null ones.
 */
package com.solrenix.jumbolottolibrary.components.session.preference

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class AccountMigrationPromptPreference_MigrationPromptJsonAdapter(moshi: Moshi) :
    JsonAdapter<AccountMigrationPromptPreference.MigrationPrompt>() {
  private val options: JsonReader.Options = JsonReader.Options.of("time", "customerId")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "time")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "customerId")

  @Volatile private var constructorRef:
      Constructor<AccountMigrationPromptPreference.MigrationPrompt>? = null


  override fun fromJson(reader: JsonReader): AccountMigrationPromptPreference.MigrationPrompt {
    var time: Long? = null
    var customerId: String? = null
    // With every bit set, every parameter takes its default, and each field that is read clears
    // its own bit.
    var _mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          time = nullableLongAdapter.fromJson(reader)
          // Clears bit 0, so a JSON object holding only time gives mask -2 and customerId falls
          // back to its default null.
          _mask = _mask and -2
        }
        1 -> {
          customerId = nullableStringAdapter.fromJson(reader)
          _mask = _mask and -3
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    val localConstructorRef =
        constructorRef
        ?: AccountMigrationPromptPreference.MigrationPrompt::class.java.getDeclaredConstructor(
            Long::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { constructorRef = it }

    // The last slot is the constructor marker and stays null
    val _arg0 = arrayOfNulls<Any?>(4)
    _arg0[0] = time
    _arg0[1] = customerId
    _arg0[2] = _mask
    // The mask tells the defaults constructor which arguments to replace with their default
    // values.
    return localConstructorRef.newInstance(*_arg0)
  }

  override fun toJson(writer: JsonWriter, value_: AccountMigrationPromptPreference.MigrationPrompt?) {
    if (value_ == null) {
      // Null is rejected here, so callers that need to write null must wrap this adapter with
      // nullSafe.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("time")
    nullableLongAdapter.toJson(writer, value_.time)
    writer.name("customerId")
    nullableStringAdapter.toJson(writer, value_.customerId)
    writer.endObject()
  }

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("AccountMigrationPromptPreference.MigrationPrompt").append(')')
    }
}
