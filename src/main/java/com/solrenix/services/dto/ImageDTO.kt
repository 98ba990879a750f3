/*
 * Describes an image by URL, optional pixel width and height, and a description, and derives a
 * layout ratio from the size. Both the ratio string and the float ratio fall back to 16:9 when
 * either side is missing or not positive.
 */
package com.solrenix.services.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Locale
import kotlin.math.abs

@JsonClass(generateAdapter = true)
data class ImageDTO(
    @Json(name = "image_url")
    val imageUrl: String?,
    @Json(name = "image_width")
    val width: Int?,
    @Json(name = "image_height")
    val height: Int?,
    @Json(name = "content_description")
    val contentDescription: String?
) : Serializable {
    val ratioString: String
        get() {
            // For width 400 and height 300 this yields "H,400:300". A null, zero or negative side
            // yields "H,16:9" instead.
            if ((width ?: 0) > 0 && (height ?: 0) > 0) {
                return String.format(Locale.US, "H,%s:%s", width, height)
            }
            return "H,16:9"
        }

    val aspectRatio: Float
        get() = getAspectRatioWithFallback()

    fun getAspectRatioWithFallback(fallback: Float = 16f / 9f): Float {
        val intWidth = width?.toFloat() ?: 0f
        val intHeight = height?.toFloat() ?: 0f

        // Negative sizes are treated like missing ones. abs turns a negative fallback positive, so
        // a fallback of -2f returns 2f.
        if (intWidth <= 0 || intHeight <= 0) {
            return abs(fallback)
        }
        return intWidth / intHeight
    }
}
