/*
 * Holds one session's details as Moshi parses them from JSON, and lets Android pass them between
 * components through a Parcel. The nullable "Internal" fields keep the raw server values. Computed
 * properties turn missing values into defaults such as 0 or Unknown for callers. writeToParcel and
 * ParcelCreator.createFromParcel must handle the same fields in the same order with the same
 * presence markers, so a change to one must be mirrored in the other. CREATOR exposes the creator
 * under the static name the Parcelable machinery looks up.
 */
package com.solrenix.services.dto.social

import android.os.Parcel
import android.os.Parcelable
import app.json.annotation.JsonAdapterConfig
import com.solrenix.services.dto.BaseOrderPrizeDTO
import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The generated adapter maps the snake_case keys to constructor parameters; non-null parameters
 * such as sessionId, pricePerShare, draws and status have no defaults, so JSON lacking them fails
 * to parse.
 */
@JsonClass(generateAdapter = true)
data class SessionDetailsDTO(
    @Json(name = "session_id")
    val sessionId: String,
    @Json(name = "parent_session_id")
    val parentSessionId: String?,
    @Json(name = "group_name")
    val groupName: String,
    @Json(name = "group_id")
    val groupId: String,
    @Json(name = "prize_pool")
    val prizePool: MonetaryAmountDTO?,
    @Json(name = "price_per_share")
    val pricePerShare: MonetaryAmountDTO,
    @Json(name = "draws")
    val draws: List<DrawDTO>,
    @Json(name = "order")
    val order: String?,
    @Json(name = "max_total_shares")
    val maxTotalSharesInternal: Int?,
    @Json(name = "joiners")
    val joiners: List<JoinerDTO>?,
    @Json(name = "shares_purchased")
    val sharesPurchasedInternal: Int?,
    @Json(name = "number_of_games")
    val numberOfGamesInternal: Int?,
    @Json(name = "equivalent_games_purchased")
    val equivalentGamesPurchasedInternal: Int?,
    @Json(name = "status")
    val status: SessionStatus,
    @Json(name = "session_cart_item_id")
    val sessionCartItemId: String?,
    @Json(name = "prizes")
    val prizes: List<BaseOrderPrizeDTO>?,
    @Json(name = "autosession_status")
    val autosessionStatusInternal: AutosessionStatus?,
    @Json(name = "customer_data")
    val customerData: SessionCustomerDataDTO?,
    @Json(name = "games_breakdown_message")
    val gamesBreakdownMessage: String?,
    @Json(name = "publicity_status")
    val publicityStatusInternal: PublicityStatus?

) : Parcelable {

    // Falls back to Unknown only for callers; the parcel stores the raw null, so a round trip
    // keeps the value absent rather than turning it into Unknown.
    val publicityStatus
        get() = publicityStatusInternal ?: PublicityStatus.Unknown

    // The enum names must match the JSON values, and the parcel stores them by name too.
    @JsonAdapterConfig
    enum class PublicityStatus { Public, Promoted, Unknown }

    /** Status of the AutoSession derived from this session. */
    val autosessionStatus: AutosessionStatus
        get() = autosessionStatusInternal ?: AutosessionStatus.Unknown

    /** Number of shares a user has in the session. */
    val sharesPurchased: Int
        get() = sharesPurchasedInternal ?: 0
    /** Number of games a user has in the session. */
    val numberOfGames: Int
        get() = numberOfGamesInternal ?: 0

    /** Total price a user have paid to join the session. */
    val totalCost: MonetaryAmountDTO
        get() = pricePerShare.multiply2(sharesPurchased)

    /** Date of the first draw within the session. */
    val drawDate: Date?
        get() {
            // Only the first draw in list order counts; an empty draws list yields null instead of
            // throwing.
            return draws.firstOrNull()?.drawDate
        }

    /** Lottery key of the first draw within the session. */
    val lotteryKey: String?
        get() {
            // Same first-draw rule as drawDate, so both values always come from the same draw.
            return draws.firstOrNull()?.lotteryKey
        }

    /** Number of people who joined the session. */
    val joinerCount: Int
        get() = joiners?.size ?: 0

    /**
     * Returns true when the customer with given ID is in the session's joiners list.
     */
    fun hasJoiner(customerId: String) = joiners?.any { it.id == customerId } == true

    // status is non-null, so these flags compare it directly, and at most one of isCancelled,
    // isInitialising and isOpen can be true at once.
    val isCancelled: Boolean
        get() = status == SessionStatus.Cancelled

    val isInitialising: Boolean
        get() = status == SessionStatus.Initialising

    val isOpen: Boolean
        get() = status == SessionStatus.Open

    /** Flags whether the auto-session is currently derived from this session. */
    val isAutosessionOn: Boolean
        get() = autosessionStatus == AutosessionStatus.On

    // 0 means no contained file descriptors are flagged.
    override fun describeContents() = 0

    // Nullable strings rely on writeString to carry null itself, while nullable Ints, lists and
    // enums get a 1/0 presence marker with the value following only when present. For example,
    // sharesPurchasedInternal = 3 writes 1 then 3, and null writes just 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(parentSessionId)
        dest.writeString(groupName)
        dest.writeString(groupId)
        // writeParcelable accepts null here, and createFromParcel reads it back without !!, while
        // pricePerShare must be non-null when read.
        dest.writeParcelable(prizePool, flags)
        dest.writeParcelable(pricePerShare, flags)
        // The count precedes the elements so the reader can size its list and loop exactly that
        // many times.
        dest.writeInt(draws.size)
        draws.forEach { dest.writeParcelable(it, flags) }
        dest.writeString(order)
        if (maxTotalSharesInternal != null) {
            dest.writeInt(1)
            dest.writeInt(maxTotalSharesInternal)
        } else {
            dest.writeInt(0)
        }
        if (joiners != null) {
            dest.writeInt(1)
            dest.writeInt(joiners.size)
            joiners.forEach { dest.writeParcelable(it, flags) }
        } else {
            dest.writeInt(0)
        }
        if (sharesPurchasedInternal != null) {
            dest.writeInt(1)
            dest.writeInt(sharesPurchasedInternal)
        } else {
            dest.writeInt(0)
        }
        if (numberOfGamesInternal != null) {
            dest.writeInt(1)
            dest.writeInt(numberOfGamesInternal)
        } else {
            dest.writeInt(0)
        }
        if (equivalentGamesPurchasedInternal != null) {
            dest.writeInt(1)
            dest.writeInt(equivalentGamesPurchasedInternal)
        } else {
            dest.writeInt(0)
        }
        // Enums travel by constant name, and the reader uses valueOf, so the written name must
        // still match a constant at read time or reading throws.
        dest.writeString(status.name)
        dest.writeString(sessionCartItemId)
        if (prizes != null) {
            dest.writeInt(1)
            dest.writeInt(prizes.size)
            // Prizes go through Java serialization rather than Parcelable, so the reader casts
            // each readSerializable result back to BaseOrderPrizeDTO.
            prizes.forEach { prize -> dest.writeSerializable(prize) }
        } else {
            dest.writeInt(0)
        }
        if (autosessionStatusInternal != null) {
            dest.writeInt(1)
            dest.writeString(autosessionStatusInternal.name)
        } else {
            dest.writeInt(0)
        }
        // Like prizePool, customerData may be null and is read back without !!.
        dest.writeParcelable(customerData, flags)
        dest.writeString(gamesBreakdownMessage)
        if (publicityStatusInternal != null) {
            dest.writeInt(1)
            dest.writeString(publicityStatusInternal.name)
        } else {
            dest.writeInt(0)
        }
    }

    class ParcelCreator : Parcelable.Creator<SessionDetailsDTO> {

        /**
         * Reads fields strictly in writeToParcel order; reading one value too many or too few
         * shifts every later read.
         */
        override fun createFromParcel(source: Parcel): SessionDetailsDTO {
            // !! restores the non-null types; these strings were written from non-null properties.
            val sessionId = source.readString()!!
            val parentSessionId = source.readString()
            val groupName = source.readString()!!
            val groupId = source.readString()!!
            val prizePool = source.readParcelable<MonetaryAmountDTO>(SessionDetailsDTO::class.java.classLoader)
            val pricePerShare = source.readParcelable<MonetaryAmountDTO>(SessionDetailsDTO::class.java.classLoader)!!
            val drawCount = source.readInt()
            val draws = ArrayList<DrawDTO>(drawCount)
            repeat(drawCount) { draws.add(source.readParcelable(SessionDetailsDTO::class.java.classLoader)!!) }
            val order = source.readString()
            // The marker is read first, and the value is read only when it is nonzero. For
            // example, the sequence 1, 5 gives 5, while a single 0 gives null and consumes nothing
            // more.
            val maxTotalShares = if (source.readInt() != 0) source.readInt() else null
            val joiners = if (source.readInt() != 0) {
                val joinerCount = source.readInt()
                val joiners = ArrayList<JoinerDTO>(joinerCount)
                repeat(joinerCount) { joiners.add(source.readParcelable(SessionDetailsDTO::class.java.classLoader)!!) }
                joiners
            } else {
                null
            }
            val sharesPurchased = if (source.readInt() != 0) source.readInt() else null
            val numberOfGames = if (source.readInt() != 0) source.readInt() else null
            val equivalentGamesPurchased =
                if (source.readInt() != 0) source.readInt() else null
            // status was written unconditionally, so it has no presence marker, unlike
            // autosessionStatus below.
            val status = SessionStatus.valueOf(source.readString()!!)
            val sessionCartItemId = source.readString()
            val prizes = if (source.readInt() != 0) {
                val prizesCount = source.readInt()
                val prizes = ArrayList<BaseOrderPrizeDTO>(prizesCount)
                // Each element must deserialize to a BaseOrderPrizeDTO, or the cast throws a
                // ClassCastException.
                repeat(prizesCount) { prizes.add(source.readSerializable() as BaseOrderPrizeDTO) }
                prizes
            } else {
                null
            }
            val autosessionStatus =
                if (source.readInt() != 0) AutosessionStatus.valueOf(source.readString()!!) else null
            val customerData =
                source.readParcelable<SessionCustomerDataDTO>(SessionDetailsDTO::class.java.classLoader)
            val gamesBreakdownMessage = source.readString()
            val publicityStatus = if (source.readInt() != 0) {
                PublicityStatus.valueOf(source.readString()!!)
            } else {
                null
            }
            // Arguments are positional, so their order must match the constructor's parameter
            // order exactly.
            return SessionDetailsDTO(
                sessionId,
                parentSessionId,
                groupName,
                groupId,
                prizePool,
                pricePerShare,
                draws,
                order,
                maxTotalShares,
                joiners,
                sharesPurchased,
                numberOfGames,
                equivalentGamesPurchased,
                status,
                sessionCartItemId,
                prizes,
                autosessionStatus,
                customerData,
                gamesBreakdownMessage,
                publicityStatus
            )
        }

        /**
         * Returns an array of nulls, which the Parcel fills when it reads typed arrays.
         */
        override fun newArray(size: Int) = arrayOfNulls<SessionDetailsDTO>(size)
    }

    companion object {

        @JvmField val CREATOR = ParcelCreator()
    }
}
