package com.solrenix.services.dto.productoffer.lottery

import android.os.Parcel
import android.os.Parcelable
import com.solrenix.services.dto.MonetaryAmountDTO

/**
 * Represents the number of games in a ticket and the price to purchase
 */
data class OfferGameCount(

  /**
   * The number of bets in a ticket
   */
  val gameCount: Int,

  /**
   * The ticket price
   */
  val price: MonetaryAmountDTO
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Values are written in this order and must be read back in the same order in createFromParcel.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(gameCount)
    parcel.writeParcelable(price, flags)
  }

  class OfferGameCountCreator : Parcelable.Creator<OfferGameCount> {
    override fun createFromParcel(parcel: Parcel): OfferGameCount {
      return OfferGameCount(
          parcel.readInt(),
          parcel.readParcelable<MonetaryAmountDTO>(OfferGameCount::class.java.classLoader)!!)
    }

    override fun newArray(size: Int): Array<OfferGameCount?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * Android looks up a static field named CREATOR, and JvmField exposes it as one.
     */
    @JvmField
    val CREATOR = OfferGameCountCreator()
  }
}
