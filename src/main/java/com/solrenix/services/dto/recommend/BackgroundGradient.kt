/*
 * Describes a two-colour background gradient whose colours and orientation stay as raw strings
 * from JSON or a parcel. They are interpreted only through the startColor, endColor and
 * orientationType properties. The nested Orientation enum maps wire codes to directions, and
 * create builds an instance from an enum value by storing its code.
 */
package com.solrenix.services.dto.recommend

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class BackgroundGradient(
        @Json(name = "start") val startInternal: String?,
        @Json(name = "end") val endInternal: String?,
        @Json(name = "orientation") val orientationInternal: String?
) : Parcelable {

    /**
     * Read back in this same order by BackgroundGradientCreator.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startInternal)
        parcel.writeString(endInternal)
        parcel.writeString(orientationInternal)
    }

    override fun describeContents(): Int = 0

    /**
     * Both colours pass white as the fallback to parseColorOrDefault.
     */
    val startColor: Int
        get() = startInternal.parseColorOrDefault(Color.WHITE)

    val endColor: Int
        get() = endInternal.parseColorOrDefault(Color.WHITE)

    val orientationType: Orientation
        get() = Orientation.parseOrientation(orientationInternal)

    enum class Orientation(val code: String) {

        TopBottom("TOP_BOTTOM"),

        TopLeftBottomRight("TL_BR"),

        TopRightBotomLeft("TR_BL"),

        LeftRight("LEFT_RIGHT");

        companion object {
            /**
             * Null and unmatched values fall back to TopBottom. Matching ignores case, so "tl_br"
             * gives TopLeftBottomRight and "diagonal" gives TopBottom.
             */
            fun parseOrientation(value: String?): Orientation {
                if (value == null) {
                    return TopBottom
                }
                val upperValue = value.uppercase(Locale.US)
                return values().firstOrNull { upperValue == it.code } ?: TopBottom
            }
        }
    }

    companion object {

        /**
         * Builds a [BackgroundGradient] from an orientation and its start and end colours
         */
        @JvmStatic
        fun create(orientation: Orientation, start: String?, end: String?): BackgroundGradient {
            // Storing the code lets orientationType parse it back to the same enum value.
            return BackgroundGradient(start, end, orientation.code)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BackgroundGradient> = BackgroundGradientCreator()

    }

    class BackgroundGradientCreator : Parcelable.Creator<BackgroundGradient> {
        override fun createFromParcel(source: Parcel): BackgroundGradient {
            return BackgroundGradient(source.readString(), source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<out BackgroundGradient?> {
            return arrayOfNulls(size)
        }
    }
}
