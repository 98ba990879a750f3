/*
 * Converts cart game JSON to and from CartGameDTO. The JSON object holds game_offer, an optional
 * entry_count and any other keys whose values are number lists. Reading loads the whole object as
 * a map and sorts its keys into quantity, game offer and a selections map. Writing emits the same
 * flat layout, so each selection key becomes a top-level field again.
 */
package app.dto.switchmaps

import com.solrenix.services.dto.CartGameDTO
import com.solrenix.util.collections.ImmutableList
import com.solrenix.util.collections.ImmutableMap
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * Cart game objects carry the game offer, the entry count and further keys holding lists of numbers.
 * This adapter handles these.
 */
object CartGameAdapter : JsonAdapter<CartGameDTO>() {

    override fun fromJson(reader: JsonReader): CartGameDTO? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }
        // readJsonValue consumes the entire object, so an early return below still leaves the
        // reader past it, and the numbers inside arrive as Double.
        val map = reader.readJsonValue() as Map<String, *>
        // An object without game_offer yields null, not a partly filled DTO.
        if (!map.containsKey("game_offer")) {
            return null
        }
        val builder = CartGameDTO.builder()
        val switchMap = HashMap<String, ImmutableList<Int>>()
        for ((key, value) in map) {
            when (key) {
                "entry_count" -> {
                    // A missing or non-numeric entry_count sets quantity to null, so toJson then
                    // leaves entry_count out.
                    builder.setQuantity((value as? Number)?.toInt())
                }
                "game_offer" -> {
                    builder.setGameOffer(value as? String)
                }
                else -> {
                    // Any other key whose value is not a list is dropped. Null and non-numeric
                    // elements are skipped and numbers are truncated, so [1, 2.7, null, "a"]
                    // becomes [1, 2].
                    if (value is List<*>) {
                        val list = ArrayList<Int>()
                        for (o in value) {
                            val intValue = if (o != null && o is Number) {
                                o.toInt()
                            } else {
                                null
                            }
                            intValue?.let { list.add(it) }
                        }
                        switchMap[key] = ImmutableList.copyOf(list)
                    }
                }
            }
        }
        builder.setSelections(ImmutableMap.copyOf(switchMap))
        return builder.build()
    }

    override fun toJson(writer: JsonWriter, dto: CartGameDTO?) {
        if (dto == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        writer.name("game_offer")
            .value(dto.gameOffer)
        dto.quantity?.let {
            writer.name("entry_count")
                .value(it)
        }
        dto.selections?.let {
            for ((key, value) in it) {
                writer.name(key)
                writer.beginArray()
                for (i in value) {
                    writer.value(i)
                }
                writer.endArray()
            }
        }
        writer.endObject()
    }
}
