/*
 * Holds the paging figures offset, limit and total, read from JSON and able to travel in a Parcel
 * or through Java serialization.
 */
package com.solrenix.services.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PageDTO(
    @Json(name = "offset")
    val offset: Int,
    @Json(name = "limit")
    val limit: Int,
    @Json(name = "total")
    val total: Int
) : Serializable,
    Parcelable {

    /**
     * Writes offset, limit and total in this order. The private constructor must read them back in
     * the same order; otherwise, because all three are ints, the values would swap without any
     * error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(offset)
        dest.writeInt(limit)
        dest.writeInt(total)
    }

    private constructor(parcelIn: Parcel) : this(
        offset = parcelIn.readInt(),
        limit = parcelIn.readInt(),
        total = parcelIn.readInt()
    )

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PageDTO> {
            override fun createFromParcel(parcel: Parcel) = PageDTO(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PageDTO>(size)
        }
    }
}
