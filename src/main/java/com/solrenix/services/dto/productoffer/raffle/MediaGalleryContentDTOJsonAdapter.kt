/*
 * Reads and writes MediaGalleryContentDTO as a JSON object whose only known key is items. Each
 * element of that list is decoded through the ImageDTO adapter that Moshi supplies. Any other key
 * is skipped, and a missing items key leaves the list null.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.ImageDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MediaGalleryContentDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MediaGalleryContentDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    /**
     * Types.newParameterizedType describes List<ImageDTO> at runtime so Moshi can find an adapter
     * for the element type, which the erased List::class alone would not give.
     */
    private val nullableListOfImageDTOAdapter: JsonAdapter<List<ImageDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageDTO::class.java),
            emptySet(), "items")

    public override fun fromJson(reader: JsonReader): MediaGalleryContentDTO {
        var items: List<ImageDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated items key replaces the earlier list.
                0 -> items = nullableListOfImageDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MediaGalleryContentDTO(
            items = items
        )
    }

    /**
     * A null value is refused here, and a non-null value always produces an object holding the
     * items key.
     */
    public override fun toJson(writer: JsonWriter, `value`: MediaGalleryContentDTO?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfImageDTOAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    /**
     * 44 is 21 characters of GeneratedJsonAdapter( plus 22 of MediaGalleryContentDTO plus the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("MediaGalleryContentDTO").append(')')
    }
}
