/*
 * Reads and writes RestrictionsDTO as a JSON object with "product_type" and "messages" keys,
 * passing each value to an adapter taken from the supplied Moshi at construction. Both fields are
 * nullable, so a missing or null key leaves that property null.
 */
package com.solrenix.services.dto.productoffer

import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.ProductType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RestrictionsDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RestrictionsDTO>() {
  /**
   * The order of names here fixes the selectName results 0 and 1 that fromJson matches on, so
   * reordering the names means reordering its branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("product_type", "messages")

  private val nullableProductTypeAdapter: JsonAdapter<ProductType?> = moshi.adapter(ProductType::class.java,
      emptySet(), "productType")

  private val nullableListOfMessageDTOAdapter: JsonAdapter<List<MessageDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageDTO::class.java), emptySet(),
      "messages")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RestrictionsDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): RestrictionsDTO {
    var productType: ProductType? = null
    var messages: List<MessageDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for names outside options; a repeated key is read again and
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> productType = nullableProductTypeAdapter.fromJson(reader)
        1 -> messages = nullableListOfMessageDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName consumes the unmatched key and skipValue its whole
          // value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RestrictionsDTO(
        productType = productType,
        messages = messages
    )
  }

  override fun toJson(writer: JsonWriter, value: RestrictionsDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product_type")
    nullableProductTypeAdapter.toJson(writer, value.productType)
    writer.name("messages")
    nullableListOfMessageDTOAdapter.toJson(writer, value.messages)
    writer.endObject()
  }
}
