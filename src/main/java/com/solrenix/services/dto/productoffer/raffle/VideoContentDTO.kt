/*
 * Holds a video block's raw provider, id and thumbnail; videoProvider is recomputed from the raw
 * string on each read and excluded from equals.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.ImageDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoContentDTO(
    @Json(name = "video_provider") val videoProviderInternal: String?,
    @Json(name = "video_id") val videoId: String?,
    @Json(name = "thumbnail") val thumbnail: ImageDTO?
) : BaseContentDTO() {
  val videoProvider: VideoProvider
    get() = VideoProvider.fromString(videoProviderInternal)
}
