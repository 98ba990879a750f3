/*
 * Holds the offer keys, draw details, price and recurring-purchase settings of a raffle offer, and
 * moves them through a Parcel by hand. The Parcel constructor and writeToParcel must keep the same
 * field order and encoding: the date is written as a Serializable, the optional draw number sits
 * behind an int flag, and the enums are written by name. CREATOR rebuilds instances through that
 * constructor.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles

import android.os.Parcel
import android.os.Parcelable
import com.solrenix.services.dto.RecurringAvailability
import com.solrenix.services.dto.RecurringPurchaseType
import java.util.Date

data class RaffleOfferFragmentSegmentTrackingState(
    val productOfferKey: String,
    val drawDate: Date?,
    val drawNumber: Double?,
    val price: Double,
    val recurringAvailability: RecurringAvailability,
    val recurringType: RecurringPurchaseType,
    val ticketBookOfferKey: String
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string makes !!
     * throw, and a stored enum name with no matching constant makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readSerializable() as Date?,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readDouble(),
        RecurringAvailability.valueOf(parcel.readString()!!),
        RecurringPurchaseType.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(productOfferKey)
        parcel.writeSerializable(drawDate)
        // A leading int marks whether the optional draw number follows
        drawNumber?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeDouble(price)
        // Enums are stored by name, so renaming a constant makes valueOf fail on data written
        // under the old name.
        parcel.writeString(recurringAvailability.name)
        parcel.writeString(recurringType.name)
        parcel.writeString(ticketBookOfferKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RaffleOfferFragmentSegmentTrackingState> {
        override fun createFromParcel(parcel: Parcel): RaffleOfferFragmentSegmentTrackingState {
            return RaffleOfferFragmentSegmentTrackingState(parcel)
        }

        override fun newArray(size: Int): Array<RaffleOfferFragmentSegmentTrackingState?> {
            return arrayOfNulls(size)
        }
    }

}
