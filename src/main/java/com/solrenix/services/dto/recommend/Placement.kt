/*
 * Models a recommended placement as a sealed family that Moshi decodes from JSON and that Android
 * moves between components through a Parcel. Generic, NativeDraw and FastPlay each carry a typed
 * PlacementConfig, while Unknown carries only the shared fields. The companion's adapter factory
 * picks the subtype during JSON decoding. For parceling, every subtype writes key, end date and
 * campaign id, then its config if it has one. Its CREATOR reads them back in the same order, so
 * any change to a writer must be matched in the reader beside it.
 */
package com.solrenix.services.dto.recommend

import android.os.Parcel
import android.os.Parcelable
import com.solrenix.util.moshi.DateJsonAdapter
import com.solrenix.util.moshi.JumboPolymorphicJsonAdapterFactory
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Because the class is sealed, a when over a Placement is exhaustive across its four nested
 * subtypes, including the Unknown fallback.
 */
sealed class Placement : Parcelable {

    /**
     * Key is non-null in every subtype, and each createFromParcel applies !! to the string it
     * reads, so a parcel holding a null key throws rather than producing a placement.
     */
    abstract val key: String

    /**
     * Campaign id is nullable, so each writer puts a presence flag in front of it instead of
     * writing a sentinel value.
     */
    abstract val campaignId: Int?

    @JsonClass(generateAdapter = true)
    data class Generic(
        @Json(name = "key")
        override val key: String,
        @DateJsonAdapter.DateJsonAdapterFactory.Lenient
        @Json(name = "campaign_end")
        val end: Date?,
        @Json(name = "campaign_id")
        override val campaignId: Int?,
        @Json(name = "config")
        val config: PlacementConfig.Generic
    ) : Placement(), Parcelable {

        // Returns 0, which tells Android that no subtype parcels file descriptors.
        override fun describeContents(): Int =
            0

        // Writes key, then end through writeSerializable so a null date round-trips, then the id
        // block, then the config. For campaignId 42 the ints are 1, 42; for null they are a single
        // 0.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(key)
            writeSerializable(end)

            // A leading 1 marks a present campaign id, 0 a missing one
            if (campaignId != null) {
                writeInt(1)
                writeInt(campaignId)
            } else {
                writeInt(0)
            }

            // The config is appended last and written with flags 0. The reader rebuilds it only
            // after the id block, so the config must consume exactly the bytes it wrote.
            config.writeToParcel(dest, 0)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Generic> {
                // Fills the array with nulls, as the Creator contract expects callers to populate
                // it.
                override fun newArray(size: Int): Array<Generic?> =
                    arrayOfNulls(size)

                // Reads in the writer's order. The flag int is read first, and a second int is
                // read only when the flag is non-zero, mirroring the 1/0 marker. The serializable
                // read is cast to Date?, so any other stored type fails with a cast error.
                override fun createFromParcel(source: Parcel): Generic =
                    Generic(
                        source.readString()!!,
                        source.readSerializable() as Date?,
                        if (source.readInt() != 0) source.readInt() else null,
                        parcelableCreator<PlacementConfig.Generic>().createFromParcel(source) as PlacementConfig.Generic
                    )
            }
        }
    }

    /**
     * Same parcel layout and JSON fields as Generic, but the config is PlacementConfig.NativeDraw.
     */
    @JsonClass(generateAdapter = true)
    data class NativeDraw(
        @Json(name = "key")
        override val key: String,
        @DateJsonAdapter.DateJsonAdapterFactory.Lenient
        @Json(name = "campaign_end")
        val end: Date?,
        @Json(name = "campaign_id")
        override val campaignId: Int?,
        @Json(name = "config")
        val config: PlacementConfig.NativeDraw
    ) : Placement(), Parcelable {

        override fun describeContents(): Int =
            0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(key)
            writeSerializable(end)

            // A leading 1 marks a present campaign id, 0 a missing one
            if (campaignId != null) {
                writeInt(1)
                writeInt(campaignId)
            } else {
                writeInt(0)
            }

            config.writeToParcel(dest, 0)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<NativeDraw> {
                override fun newArray(size: Int): Array<NativeDraw?> =
                    arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): NativeDraw =
                    NativeDraw(
                        source.readString()!!,
                        source.readSerializable() as Date?,
                        if (source.readInt() != 0) source.readInt() else null,
                        parcelableCreator<PlacementConfig.NativeDraw>().createFromParcel(source) as PlacementConfig.NativeDraw
                    )
            }
        }
    }

    /**
     * Same parcel layout and JSON fields as Generic, but the config is PlacementConfig.FastPlay.
     */
    @JsonClass(generateAdapter = true)
    data class FastPlay(
        @Json(name = "key")
        override val key: String,
        @DateJsonAdapter.DateJsonAdapterFactory.Lenient
        @Json(name = "campaign_end")
        val end: Date?,
        @Json(name = "campaign_id")
        override val campaignId: Int?,
        @Json(name = "config")
        val config: PlacementConfig.FastPlay
    ) : Placement(), Parcelable {

        override fun describeContents(): Int =
            0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(key)
            writeSerializable(end)

            // A leading 1 marks a present campaign id, 0 a missing one
            if (campaignId != null) {
                writeInt(1)
                writeInt(campaignId)
            } else {
                writeInt(0)
            }

            config.writeToParcel(dest, 0)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<FastPlay> {
                override fun newArray(size: Int): Array<FastPlay?> =
                    arrayOfNulls(size)

                override fun createFromParcel(source: Parcel): FastPlay =
                    FastPlay(
                        source.readString()!!,
                        source.readSerializable() as Date?,
                        if (source.readInt() != 0) source.readInt() else null,
                        parcelableCreator<PlacementConfig.FastPlay>().createFromParcel(source) as PlacementConfig.FastPlay
                    )
            }
        }
    }

    /**
     * Has no config field, so its parcel ends after the campaign id block.
     */
    @JsonClass(generateAdapter = true)
    data class Unknown(
        @Json(name = "key")
        override val key: String,
        @DateJsonAdapter.DateJsonAdapterFactory.Lenient
        @Json(name = "campaign_end")
        val end: Date?,
        @Json(name = "campaign_id")
        override val campaignId: Int?
    ) : Placement(), Parcelable {

        override fun describeContents(): Int =
            0

        /**
         * Writes only three fields, so it cannot be read back by another subtype's CREATOR, which
         * expects config bytes afterwards.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(key)
            writeSerializable(end)

            // A leading 1 marks a present campaign id, 0 a missing one
            if (campaignId != null) {
                writeInt(1)
                writeInt(campaignId)
            } else {
                writeInt(0)
            }
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Unknown> {
                override fun newArray(size: Int): Array<Unknown?> =
                    arrayOfNulls(size)

                // Stops reading after the id. It stays aligned with its writer only because
                // neither side handles a config.
                override fun createFromParcel(source: Parcel): Unknown =
                    Unknown(
                        source.readString()!!,
                        source.readSerializable() as Date?,
                        if (source.readInt() != 0) source.readInt() else null
                    )
            }
        }
    }

    companion object {

        /**
         * These tag strings are compared against the "campaign_type" value when choosing a
         * subtype. Renaming one changes which JSON decodes into which class.
         */
        private const val TYPE_GENERIC = "generic"
        private const val TYPE_NATIVE_DRAW = "native_draw"
        private const val TYPE_FAST_PLAY = "fast_play"

        // Chooses the subtype from the "campaign_type" field; unmatched types become Unknown
        fun createAdapterFactory(): JsonAdapter.Factory =
            JumboPolymorphicJsonAdapterFactory.of(Placement::class.java, "campaign_type", true)
                .withSubtype(Generic::class.java, TYPE_GENERIC)
                .withSubtype(NativeDraw::class.java, TYPE_NATIVE_DRAW)
                .withSubtype(FastPlay::class.java, TYPE_FAST_PLAY)
                .withFallbackType(Unknown::class.java)
    }
}
