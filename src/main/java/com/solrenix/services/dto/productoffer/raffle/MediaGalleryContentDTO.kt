/*
 * Holds an optional list of ImageDTO read from the JSON key items, as one kind of BaseContentDTO.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.ImageDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MediaGalleryContentDTO(
    @Json(name = "items")
    public val items: List<ImageDTO>?,
) : BaseContentDTO()
