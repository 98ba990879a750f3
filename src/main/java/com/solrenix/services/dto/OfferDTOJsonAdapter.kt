/*
 * Reads and writes OfferDTO as a JSON object, mapping each JSON name to one constructor argument.
 * The init block builds one name table and one Moshi delegate per value type, and fromJson and
 * toJson share them; for example, the three Int? properties all go through nullableIntAdapter.
 * fromJson accepts names in any order and skips unknown ones, while toJson writes all twelve names
 * in a fixed order. Only "key" is required; every other property may be absent or null.
 */
package com.solrenix.services.dto

import com.solrenix.services.dto.productoffer.lottery.OfferPriceDTO
import com.solrenix.util.collections.ImmutableList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OfferDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OfferDTO>() {
  /**
   * This is the name table for selectName. Each name's position is the index matched in fromJson's
   * when, so reordering or inserting names here must be mirrored there.
   */
  private val options: JsonReader.Options

  private val stringAdapter: JsonAdapter<String>

  private val nullableIntAdapter: JsonAdapter<Int?>

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableBooleanAdapter: JsonAdapter<Boolean?>

  private val nullableImmutableListOfNullableNumberGroupDTOAdapter:
      JsonAdapter<ImmutableList<NumberGroupDTO>?>

  private val nullableListOfOfferPriceDTOAdapter: JsonAdapter<List<OfferPriceDTO>?>

  private val nullableMapOfNullableIntNullableListOfNullableIntAdapter:
      JsonAdapter<Map<Int, List<Int>>?>

  init {
    this.options = JsonReader.Options.of("key", "equivalent_games",
      "default_entry_count", "description", "name", "ordered", "number_sets", "price_currency", "prices",
      "combinations",
      "default_games",
      "overrideGameType"
    )
    // This and nullableStringAdapter come from the same String lookup. They differ only in that
    // fromJson rejects a null result from this one.
    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "key")
    // javaObjectType asks for the boxed Integer adapter, which reads JSON null as a null Int,
    // whereas the primitive int adapter would fail on it.
    this.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "equivalentGamesInternal")
    this.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(), "description")
    this.nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOrderedInternal")
    this.nullableImmutableListOfNullableNumberGroupDTOAdapter = moshi.adapter(
        Types.newParameterizedType(ImmutableList::class.java,
         NumberGroupDTO::class.java),
        emptySet(),
      "numberGroups")
    this.nullableListOfOfferPriceDTOAdapter = moshi.adapter(
        Types.newParameterizedType(List::class.java, OfferPriceDTO::class.java),
        emptySet(), "prices")
    // Keys are typed as boxed Integer to give Map<Int, List<Int>>. Because JSON object names are
    // always strings, the key adapter has to read each name as a number.
    this.nullableMapOfNullableIntNullableListOfNullableIntAdapter = moshi.adapter(
        Types.newParameterizedType(Map::class.java, Integer::class.java,
            Types.newParameterizedType(List::class.java, Integer::class.java)),
        emptySet(),
      "combinations")
  }

  override fun fromJson(reader: JsonReader): OfferDTO {
    var key: String? = null
    var equivalentGamesInternal: Int? = null
    var defaultEntryCountInternal: Int? = null
    var description: String? = null
    var offerName: String? = null
    var isOrderedInternal: Boolean? = null
    var numberGroups: ImmutableList<NumberGroupDTO>? = null
    var priceCurrency: String? = null
    var prices: List<OfferPriceDTO>? = null
    var combinations: Map<Int, List<Int>>? = null
    var defaultGamesNullable: Int? = null
    var overrideGameType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // For an unknown name, both the name and its whole value (possibly a nested object or
          // array) are skipped, so the loop stays aligned on the next name.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for "key" fails here with unexpectedNull, which names the property and the
        // reader's path.
        0 -> key = stringAdapter.fromJson(reader)
          ?: throw Util.unexpectedNull("key", "key", reader)
        1 -> equivalentGamesInternal = nullableIntAdapter.fromJson(reader)
        2 -> defaultEntryCountInternal = nullableIntAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> offerName = nullableStringAdapter.fromJson(reader)
        5 -> isOrderedInternal = nullableBooleanAdapter.fromJson(reader)
        6 ->  numberGroups = nullableImmutableListOfNullableNumberGroupDTOAdapter.fromJson(reader)
        7 -> priceCurrency = nullableStringAdapter.fromJson(reader)
        8 -> prices = nullableListOfOfferPriceDTOAdapter.fromJson(reader)
        9 -> combinations = nullableMapOfNullableIntNullableListOfNullableIntAdapter.fromJson(reader)
        10 -> defaultGamesNullable =
          nullableIntAdapter.fromJson(reader)
        11 -> overrideGameType = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // A "key" that never appeared fails with missingProperty instead. If any name appears twice,
    // the last value wins. For optional properties, absent and explicit null end up the same.
    return OfferDTO(
      key ?: throw Util.missingProperty("key", "key", reader),
      equivalentGamesInternal,
      defaultEntryCountInternal,
      description,
      offerName,
      isOrderedInternal,
      numberGroups,
      priceCurrency,
      prices,
      combinations,
      defaultGamesNullable,
      overrideGameType
    )
  }

  override fun toJson(writer: JsonWriter, value: OfferDTO?) {
    // A top-level null is refused; callers that must write a null OfferDTO wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Optional values go through the nullable adapters. Whether a null property's name and value
    // then appear in the output depends on the writer's serializeNulls setting.
    writer.name("key")
    stringAdapter.toJson(writer, value.key)

    writer.name("equivalent_games")
    nullableIntAdapter.toJson(writer, value.equivalentGamesInternal)

    writer.name("default_entry_count")
    nullableIntAdapter.toJson(writer, value.defaultEntryCountInternal)

    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)

    writer.name("name")
    nullableStringAdapter.toJson(writer, value.offerName)

    writer.name("ordered")
    nullableBooleanAdapter.toJson(writer, value.isOrderedInternal)

    writer.name("number_sets")
    nullableImmutableListOfNullableNumberGroupDTOAdapter.toJson(writer, value.numberGroups)

    writer.name("price_currency")
    nullableStringAdapter.toJson(writer, value.priceCurrency)

    writer.name("prices")
    nullableListOfOfferPriceDTOAdapter.toJson(writer, value.prices)

    writer.name("combinations")
    nullableMapOfNullableIntNullableListOfNullableIntAdapter.toJson(writer, value.combinations)

    writer.name("default_games")
    nullableIntAdapter.toJson(writer, value.defaultGamesNullable)

    writer.name("overrideGameType")
    nullableStringAdapter.toJson(writer, value.overrideGameType)

    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 30 is the exact result length: 21 characters for the prefix, 8 for "OfferDTO" and 1
    // for the closing parenthesis.
    return buildString(30) {
      append("GeneratedJsonAdapter(")
      append("OfferDTO")
      append(')')
    }
  }
}
