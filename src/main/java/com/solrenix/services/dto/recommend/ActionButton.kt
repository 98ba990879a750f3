/*
 * Holds a recommendation button's title, raw colour strings and links as read from JSON, and
 * carries them between Android components as a Parcelable. The colour strings are turned into ARGB
 * ints only when read through the two colour properties.
 */
package com.solrenix.services.dto.recommend

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Button to display, with a title, colours and links
 */
@JsonClass(generateAdapter = true)
data class ActionButton(
        @Json(name = "title")
        val title: String?,
        @Json(name = "background_colour")
        val backgroundColourInternal: String?,
        @Json(name = "font_colour")
        val fontColourInternal: String?,
        @Json(name = "mobile_deep_link")
        val mobileDeepLink: String?,
        @Json(name = "web_link")
        val webLink: String?
) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in the same
     * order; changing one side without the other would swap values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(backgroundColourInternal)
        parcel.writeString(fontColourInternal)
        parcel.writeString(mobileDeepLink)
        parcel.writeString(webLink)
    }

    override fun describeContents(): Int = 0

    /**
     * Parsed on each access, with white passed as the fallback to parseColorOrDefault; the font
     * colour below uses black instead.
     */
    val backgroundColorArgb
        get() = backgroundColourInternal.parseColorOrDefault(Color.WHITE)

    val fontColorArgb
        get() = fontColourInternal.parseColorOrDefault(Color.BLACK)

    companion object {
        // @JvmField exposes CREATOR as a static field, which Android needs in order to unparcel
        // instances.
        @JvmField
        val CREATOR: Parcelable.Creator<ActionButton> = ActionButtonCreator()
    }

    class ActionButtonCreator : Parcelable.Creator<ActionButton> {
        override fun createFromParcel(source: Parcel): ActionButton {
            return ActionButton(source.readString(), source.readString(), source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<out ActionButton?> {
            return arrayOfNulls(size)
        }

    }
}
