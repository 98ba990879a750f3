package com.solrenix.services.dto.limit

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import java.io.Serializable

/**
 * @property id The (non-localised) ID to use when referencing this period at an API level
 * @property nameNullable The (localisable) human readable name describing this period
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SpendLimitPeriodDTO(
    @Json(name = "id") val id: String,
    @Json(name = "name") val nameNullable: String?
) : Serializable, Parcelable {

    /**
     * Gives an empty string when no name was supplied, so the result is never null.
     */
    val nameOrEmpty: String
        get() = this.nameNullable ?: ""

    companion object {

        /**
         * Returns a default weekly [SpendLimitPeriodDTO].
         */
        @JvmStatic
        fun getDefault(): SpendLimitPeriodDTO {
            // Builds a new instance on each call. "WEEK" is the API-level id and "Weekly" the
            // display name.
            return SpendLimitPeriodDTO("WEEK", "Weekly")
        }
    }
}
