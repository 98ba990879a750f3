/*
 * Reads and writes VideoContentDTO as a JSON object with three optional keys: video_provider,
 * video_id and thumbnail. fromJson starts every field at null, fills the ones it finds in any
 * order and skips other keys, so a missing key and a JSON null both give null. toJson writes all
 * three names on each call.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.ImageDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * See [VideoContentDTO].
 */
@Suppress("ComplexMethod")
public class VideoContentDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VideoContentDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("video_provider", "video_id",
      "thumbnail")

  /**
   * One nullable string adapter serves both video_provider and video_id.
   */
  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "videoProviderInternal")
  private val nullableImageDTOAdapter: JsonAdapter<ImageDTO> =
      moshi.adapter(ImageDTO::class.java, emptySet(), "thumbnail")

  override fun fromJson(reader: JsonReader): VideoContentDTO {
    var videoProviderInternal: String? = null
    var videoId: String? = null
    var thumbnail: ImageDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> videoProviderInternal = nullableStringAdapter.fromJson(reader)
        1 -> videoId = nullableStringAdapter.fromJson(reader)
        2 -> thumbnail = nullableImageDTOAdapter.fromJson(reader)
        -1 -> {
              reader.skipName()
              reader.skipValue()
            }
      }
    }
    reader.endObject()
    // No field is required, so an empty object yields a DTO with all three fields null; a repeated
    // key keeps its last value.
    return VideoContentDTO(videoProviderInternal, videoId, thumbnail)
  }

  override fun toJson(writer: JsonWriter, value: VideoContentDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("video_provider")
    nullableStringAdapter.toJson(writer, value.videoProviderInternal)
    writer.name("video_id")
    nullableStringAdapter.toJson(writer, value.videoId)
    writer.name("thumbnail")
    nullableImageDTOAdapter.toJson(writer, value.thumbnail)
    writer.endObject()
  }

  /**
   * Capacity 37 is the exact length: 21 prefix characters, 15 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("VideoContentDTO").append(')')
}
}
