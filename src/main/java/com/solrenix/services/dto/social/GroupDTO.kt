/*
 * Models a group as read from JSON by a Moshi-generated adapter and passed between Android
 * components as a Parcelable. Derived members turn the raw nullable fields into ready answers:
 * members picked as admins, counts that default to zero, a privacy flag, and case-insensitive
 * admin and member checks. writeToParcel and ParcelCreator.createFromParcel must read and write
 * the fields in the same order. Each nullable list or count is preceded by an int flag so that
 * null can be told apart from a value.
 */
package com.solrenix.services.dto.social

import android.os.Parcel
import android.os.Parcelable
import app.json.annotation.JsonAdapterConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class GroupDTO(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String,
        @Json(name = "description")
        val description: String?,
        @Json(name = "created")
        val created: Date?,
        @Json(name = "join_token")
        val joinToken: String,
        @Json(name = "join_url")
        val joinUrl: String,
        @Json(name = "members")
        val members: List<SyndicatePlayerDTO>?,
        @Json(name = "status")
        val status: Status,
        @Json(name = "open_session_count")
        val openSessionCountInternal: Int?,
        @Json(name = "total_session_count")
        val totalSessionCountInternal: Int?,
        @Json(name = "publicity_status")
        val publicityStatus: Publicity,
        @Json(name = "admins")
        val admins: List<String>?
) : Parcelable {

    /**
     * Computed once, on first access, and cached. It keeps members whose id is found in admins by
     * exact, case-sensitive match, unlike the case-insensitive isAdmin. A null members or admins
     * list gives an empty list.
     */
    val adminMembers: List<SyndicatePlayerDTO> by lazy {
        members?.filter { member ->
            admins?.contains(member.id) ?: false
        } ?: emptyList()
    }

    val openSessionCountOrZero: Int get() = openSessionCountInternal ?: 0

    val totalSessionCountOrZero: Int get() = totalSessionCountInternal ?: 0

    /**
     * Unknown publicity is treated as private, so only Promoted makes this false.
     */
    val isPrivate: Boolean
        get() = publicityStatus == Publicity.Private || publicityStatus == Publicity.Unknown

    fun isAdmin(customerId: String?): Boolean {
        // Elvis binds tighter than &&, so a null customerId or a null admins list both give false.
        // Ids are compared ignoring case, so "ab1" matches "AB1".
        return customerId != null && admins?.any {
            it.equals(customerId, ignoreCase = true)
        } ?: false
    }

    fun isMember(customerId: String?): Boolean =
            customerId != null && members?.any {
                it.id.equals(customerId, ignoreCase = true)
            } ?: false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeSerializable(created)
        dest.writeString(joinToken)
        dest.writeString(joinUrl)
        // A non-null list writes 1, then its size, then each element; null writes only 0. For
        // example, two members write 1, 2 and then two parcelables, while an empty list writes 1,
        // 0. This keeps empty distinct from null.
        members.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach {
                    dest.writeParcelable(it, flags)
                }
            } else {
                dest.writeInt(0)
            }
        }
        // Enums are stored by name. createFromParcel uses valueOf, which throws for a name it does
        // not know, so both sides must share the same constants.
        dest.writeString(status.name)
        openSessionCountInternal.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(it)
            } else {
                dest.writeInt(0)
            }
        }
        totalSessionCountInternal.let {
            if (it != null) {
                dest.writeInt(1)
                dest.writeInt(it)
            } else {
                dest.writeInt(0)
            }
        }
        dest.writeString(publicityStatus.name)
        // writeStringList also accepts a null list, which createStringArrayList returns as null on
        // the reading side.
        dest.writeStringList(admins)
    }

    @JsonAdapterConfig
    enum class Status {
        Open, Closed, Unknown
    }

    @JsonAdapterConfig
    enum class Publicity {
        Promoted, Private, Unknown
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupDTO> = ParcelCreator()
    }

    private class ParcelCreator : Parcelable.Creator<GroupDTO> {
        override fun createFromParcel(source: Parcel): GroupDTO {
            // The !! calls mirror the non-null constructor fields and depend on the parcel having
            // been written by writeToParcel in exactly this order.
            val id = source.readString()!!
            val name = source.readString()!!
            val description = source.readString()
            val created = source.readSerializable() as Date?
            val joinToken = source.readString()!!
            val joinUrl = source.readString()!!
            val members = if (source.readInt() != 0) {
                val size = source.readInt()
                (0 until size).map {
                    // The class loader lets the SyndicatePlayerDTO class be found while
                    // unparceling. Each element is read in the order writeToParcel wrote it.
                    source.readParcelable<SyndicatePlayerDTO>(GroupDTO::class.java.classLoader)
                }
            } else {
                null
            }
            val status = Status.valueOf(source.readString()!!)
            val openSessionCount = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }
            val totalSessionCount = if (source.readInt() != 0) {
                source.readInt()
            } else {
                null
            }
            val publicityStatus = Publicity.valueOf(source.readString()!!)
            val admins = source.createStringArrayList()

            return GroupDTO(
                    id = id,
                    name = name,
                    description = description,
                    created = created,
                    joinToken = joinToken,
                    joinUrl = joinUrl,
                    members = members,
                    status = status,
                    openSessionCountInternal = openSessionCount,
                    totalSessionCountInternal = totalSessionCount,
                    publicityStatus = publicityStatus,
                    admins = admins
            )
        }

        override fun newArray(size: Int): Array<GroupDTO?> {
            return arrayOfNulls(size)
        }
    }
}
