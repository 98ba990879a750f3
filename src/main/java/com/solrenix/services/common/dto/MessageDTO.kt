/*
 * Holds one server message (code, level, text and target), which Moshi reads from JSON and which
 * can travel in a Parcel or through Java serialization. The companion builds instances.
 * createFromLevelName turns a level name into a MessageLevel through parseMessageLevel. The
 * companion also provides the CREATOR, which rebuilds an instance through the private Parcel
 * constructor. writeToParcel and that constructor must handle the fields in the same order, with
 * an int marker saying whether a level follows.
 */
package com.solrenix.services.common.dto

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class MessageDTO(
    @Json(name = "code")
    val codeRaw: String?,

    @Json(name = "level")
    val level: MessageLevel?,

    @Json(name = "message")
    val message: String?,

    @Json(name = "target")
    val target: String?
) : Serializable, Parcelable {

    companion object {

        /**
         * Builds an ERROR-level message with no code and no target.
         */
        fun error(message: String?): MessageDTO {
            return create(
                    code = null,
                    level = MessageLevel.ERROR,
                    message = message,
                    target = null
            )
        }

        @JvmStatic
        fun create(
            code: String?,
            level: MessageLevel?,
            message: String?,
            target: String?
        ): MessageDTO {
            return MessageDTO(
                codeRaw = code,
                level = level,
                message = message,
                target = target
            )
        }

        /**
         * The level name is resolved by parseMessageLevel, the same function the lookup JSON
         * adapter uses for incoming level strings.
         */
        @JvmStatic
        fun createFromLevelName(
            code: String?,
            levelName: String?,
            message: String?,
            target: String?
        ): MessageDTO {
            return MessageDTO(
                codeRaw = code,
                level = parseMessageLevel(levelName),
                message = message,
                target = target
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageDTO> {
            override fun createFromParcel(parcel: Parcel) = MessageDTO(parcel)
            override fun newArray(size: Int) = arrayOfNulls<MessageDTO>(size)
        }
    }

    /**
     * isInfoOrHigher is true only for INFO, WARN and ERROR; TRACE, DEBUG and UNKNOWN report false.
     */
    @app.json.annotation.JsonAdapterConfig
    enum class MessageLevel {
        TRACE {
            override val isInfoOrHigher: Boolean
                get() = false
        },
        DEBUG {
            override val isInfoOrHigher: Boolean
                get() = false
        },
        INFO {
            override val isInfoOrHigher: Boolean
                get() = true
        },
        WARN {
            override val isInfoOrHigher: Boolean
                get() = true
        },
        ERROR {
            override val isInfoOrHigher: Boolean
                get() = true
        },
        UNKNOWN {
            override val isInfoOrHigher: Boolean
                get() = false
        };

        abstract val isInfoOrHigher: Boolean
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(codeRaw)
        // A 1 or 0 marker comes before the level so that a null level can be told apart from a
        // present one. The level is written as its enum name, so WARN writes 1 and then "WARN".
        if (level != null) {
            dest.writeInt(1)
            dest.writeString(level.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(message)
        dest.writeString(target)
    }

    /**
     * Reads the fields in writeToParcel's order. A nonzero marker leads to valueOf on the
     * following name, which throws if the name is not a constant of this enum.
     */
    private constructor(parcelIn: Parcel) : this(
        codeRaw = parcelIn.readString(),
        level = if (parcelIn.readInt() != 0) MessageLevel.valueOf(parcelIn.readString()!!) else null,
        message = parcelIn.readString(),
        target = parcelIn.readString()
    )

    override fun describeContents() = 0
}
