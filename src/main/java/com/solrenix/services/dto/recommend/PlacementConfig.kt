/*
 * Defines the recommendation placement payloads as a sealed family of three parcelable,
 * Moshi-annotated data classes: Generic, NativeDraw and FastPlay. Each class keeps the raw JSON
 * field values, mostly nullable, as constructor properties. Computed getters then supply defaults
 * at read time, so callers never handle the null raw values directly.
 */
package com.solrenix.services.dto.recommend

import android.graphics.Color
import android.os.Parcelable
import androidx.annotation.ColorInt
import com.solrenix.services.dto.ImageDTO
import com.solrenix.services.dto.ProductType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Sealed, so a `when` over a PlacementConfig value can be exhaustive across the three subclasses
 * declared here.
 */
sealed class PlacementConfig : Parcelable {

    /**
     * Every field is nullable, so a JSON object missing any or all of these keys still parses.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class Generic(

        @Json(name = "headline")
        val headline: String?,

        @Json(name = "incentive")
        val incentive: String?,

        @Json(name = "font_colour")
        val fontColourInternal: String?,

        @Json(name = "dismissable")
        val dismissable: Boolean?,

        @Json(name = "background_gradient")
        val backgroundGradient: BackgroundGradient?,

        @Json(name = "image")
        val image: ImageDTO?,

        @Json(name = "action_button")
        val actionButton: ActionButton?

    ) : PlacementConfig() {

        /**
         * Has no backing field, so it is not parcelled; it re-parses fontColourInternal on each
         * access, and Color.BLACK is the fallback passed to ColorParser.
         */
        @get:ColorInt
        val fontColourArgb: Int
            get() = ColorParser.parseColorOrDefault(fontColourInternal, Color.BLACK)

        /**
         * A missing or null dismissable counts as true, so only an explicit false makes the
         * placement non-dismissable.
         */
        val isDismissable: Boolean
            get() = dismissable ?: true
    }

    /**
     * lotteryKey and productType are non-null, so the generated adapter rejects JSON that omits
     * them.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class NativeDraw(

        @Json(name = "lottery_key")
        val lotteryKey: String,

        @Json(name = "product_type")
        val productType: ProductType,

        @Json(name = "draw_number")
        val drawNumber: Int?,

        @Json(name = "headline")
        val headline: String?,

        @Json(name = "incentive")
        val incentive: String?,

        @Json(name = "button_text")
        val buttonText: String?
    ) : PlacementConfig()

    /**
     * Same required pair as NativeDraw, plus a modal heading and an optional option list.
     */
    @Parcelize
    @JsonClass(generateAdapter = true)
    data class FastPlay(

        @Json(name = "lottery_key")
        val lotteryKey: String,

        @Json(name = "product_type")
        val productType: ProductType,

        @Json(name = "draw_number")
        val drawNumber: Int?,

        @Json(name = "headline")
        val headline: String?,

        @Json(name = "incentive")
        val incentive: String?,

        @Json(name = "modal_heading")
        val modalHeading: String?,

        @Json(name = "button_text")
        val buttonText: String?,

        @Json(name = "options")
        val optionsInternal: List<FastPlayOption>?

    ) : PlacementConfig() {

        /**
         * Maps a missing or null options list to an empty list, so callers can iterate without
         * null checks.
         */
        val optionsOrEmpty: List<FastPlayOption>
            get() = this.optionsInternal ?: emptyList()
    }
}
