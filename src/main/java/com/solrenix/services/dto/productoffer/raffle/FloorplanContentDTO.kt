/*
 * A content section that holds an optional list of floorplan images under the JSON key
 * "floorplans".
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.ImageDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FloorplanContentDTO(@Json(name = "floorplans") val floorplans: List<ImageDTO>?) : BaseContentDTO()
