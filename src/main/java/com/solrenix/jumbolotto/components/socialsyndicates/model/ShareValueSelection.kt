/*
 * Describes one chosen share value, made up of an offer key, a game type, a monetary amount and
 * custom and validity flags, and makes it Parcelable. writeToParcel and the nested creator handle
 * the five fields in one fixed order, writing the amount as a nested Parcelable and each flag as
 * an int. createStandard builds the selection used when no specific offer applies.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.model

import android.os.Parcel
import android.os.Parcelable
import com.solrenix.services.dto.MonetaryAmountDTO

class ShareValueSelection(
    val offerKey: String,
    val gameType: String,
    val amount: MonetaryAmountDTO,
    val custom: Boolean,
    val isValid: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareValueSelection) return false

        if (offerKey != other.offerKey) return false
        if (gameType != other.gameType) return false
        if (amount != other.amount) return false
        if (custom != other.custom) return false
        if (isValid != other.isValid) return false

        return true
    }

    override fun hashCode(): Int {
        var result = offerKey.hashCode()
        result = 31 * result + gameType.hashCode()
        result = 31 * result + amount.hashCode()
        // Each flag adds 1 or 0, so two selections that differ only in a flag hash differently.
        result = 31 * result + (if (custom) 1 else 0)
        result = 31 * result + (if (isValid) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ShareValueSelection(" +
                "offerKey=$offerKey, " +
                "gameType=$gameType, " +
                "amount=$amount, " +
                "custom=$custom, " +
                "isValid=$isValid" +
                ")"
    }

    /**
     * The write order must match createFromParcel field by field; reordering either side corrupts
     * every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(offerKey)
        parcel.writeString(gameType)
        // The amount is nested as its own Parcelable, so its own CREATOR rebuilds it on read.
        parcel.writeParcelable(amount, flags)
        // Booleans are stored as ints; any nonzero value reads back as true.
        parcel.writeInt((if (custom) 1 else 0))
        parcel.writeInt((if (isValid) 1 else 0))
    }

    companion object {
        //region Companion object
        @JvmField
        val CREATOR: Parcelable.Creator<ShareValueSelection> = ShareValueSelectionCreator()

        /**
         * Uses the fixed key and game type "standard" and always marks the selection as custom, so
         * only the amount and validity vary between standard selections.
         */
        fun createStandard(
            amount: MonetaryAmountDTO,
            isValid: Boolean
        ): ShareValueSelection = ShareValueSelection(
            offerKey = "standard",
            gameType = "standard",
            amount = amount,
            custom = true,
            isValid = isValid
        )

        // endregion
    }

    //region Nested type: ShareValueSelectionCreator
    class ShareValueSelectionCreator : Parcelable.Creator<ShareValueSelection> {
        override fun createFromParcel(parcel: Parcel): ShareValueSelection =
            ShareValueSelection(
                offerKey = parcel.readString()!!,
                gameType = parcel.readString()!!,
                amount = parcel.readParcelable(ShareValueSelection::class.java.classLoader)!!,
                custom = parcel.readInt() != 0,
                isValid = parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ShareValueSelection?> {
            return arrayOfNulls(size)
        }
    }
    //endregion
}
