/*
 * Makes a keyed dialog choice, with a value and left and right texts, passable through a Parcel:
 * writeToParcel writes the key and then the three texts, and the creator reads them back in that
 * same order.
 */
package com.solrenix.jumbolotto.components.common.dialog

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class DialogChoiceItem(
    val key: Int,
    val value: CharSequence,
    val textLeft: CharSequence,
    val textRight: CharSequence?
) : Parcelable {
    companion object {
        @JvmField val CREATOR = DialogChoiceItemCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(key)
        TextUtils.writeToParcel(value, parcel, 0)
        TextUtils.writeToParcel(textLeft, parcel, 0)
        TextUtils.writeToParcel(textRight, parcel, 0)
    }

    class DialogChoiceItemCreator : Parcelable.Creator<DialogChoiceItem> {
        /**
         * Reads in exactly the order writeToParcel wrote: key, value, textLeft, textRight;
         * swapping either side shifts every later field.
         */
        override fun createFromParcel(parcel: Parcel) = DialogChoiceItem(
            key = parcel.readInt(),
            value = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            textLeft = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
            textRight = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<DialogChoiceItem?> = arrayOfNulls(size)
    }
}
