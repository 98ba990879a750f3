/*
 * Pairs a lottery key with a price and makes the pair Parcelable so it can travel in Android
 * bundles and intents. writeToParcel and the nested creator must handle the fields in the same
 * order, key then price. Equality and hashing both work from the key and the double's bit-level
 * comparison.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.model

import android.os.Parcel
import android.os.Parcelable

class LotteryPrice(val lotteryKey: String, val price: Double) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LotteryPrice) return false

        if (lotteryKey != other.lotteryKey) return false
        // compareTo rather than == makes two NaN prices equal and keeps 0.0 and -0.0 apart, which
        // matches the Double.hashCode used below.
        if (price.compareTo(other.price) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lotteryKey.hashCode()
        result = 31 * result + price.hashCode()
        return result
    }

    override fun toString(): String {
        return "LotteryPrice(" +
                "lotteryKey=$lotteryKey, " +
                "price=$price" +
                ")"
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lotteryKey)
        parcel.writeDouble(price)
    }

    companion object {
        //region Companion object
        @JvmField
        val CREATOR: Parcelable.Creator<LotteryPrice> = LotteryPriceCreator()
        // endregion
    }

    //region Nested type: LotteryPriceCreator
    class LotteryPriceCreator : Parcelable.Creator<LotteryPrice> {
        /**
         * lotteryKey is non-null, so it is never written as null and the !! holds for parcels
         * written by this class.
         */
        override fun createFromParcel(parcel: Parcel): LotteryPrice =
            LotteryPrice(
                lotteryKey = parcel.readString()!!,
                price = parcel.readDouble()
            )

        override fun newArray(size: Int): Array<LotteryPrice?> {
            return arrayOfNulls(size)
        }
    }

}
