/*
 * Pairs an offer key with a size kept as its raw string, and is parcelable for passing between
 * Android components; sizeValue turns the size into an int.
 */
package com.solrenix.services.dto.recommend

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a fast play option: an offer key and a size
 */
@JsonClass(generateAdapter = true)
data class FastPlayOption(
        @Json(name = "offer_key")
        val offerKey: String?,
        @Json(name = "size")
        val sizeInternal: String?
): Parcelable {

    /**
     * The order must match createFromParcel, which reads the key first.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerKey)
        parcel.writeString(sizeInternal)
    }

    override fun describeContents(): Int = 0

    /**
     * Non-numeric or null sizes give 0: "3" yields 3, while "abc" yields 0.
     */
    val sizeValue: Int
        get() = sizeInternal?.toIntOrNull() ?: 0

    companion object {
        /**
         * Static CREATOR field that Android needs to recreate instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FastPlayOption> = FastPlayOptionCreator()
    }

    class FastPlayOptionCreator : Parcelable.Creator<FastPlayOption> {
        override fun createFromParcel(source: Parcel): FastPlayOption {
            return FastPlayOption(source.readString(), source.readString())
        }

        override fun newArray(size: Int): Array<out FastPlayOption?> {
            return arrayOfNulls(size)
        }
    }
}
