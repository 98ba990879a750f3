/*
 * DialogChoice holds the items of the dialog's choice row, the row's title and an optional
 * preselected key. selectedItem resolves that key against the list. The Parcel layout is the item
 * count, then each item, then the title, then a flag int (1 or 0), followed by the key only when
 * the flag is 1. DialogChoiceCreator reads these in exactly that order.
 */
package com.solrenix.jumbolotto.components.common.dialog

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

data class DialogChoice(
    val items: List<DialogChoiceItem>,
    val title: CharSequence,
    private val selectedKey: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Items list
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, 0) }
        // title
        TextUtils.writeToParcel(title, parcel, 0)

        // The flag int lets a null key be told apart from any real int key when the parcel is
        // read.
        if (selectedKey != null) {
            parcel.writeInt(1)
            parcel.writeInt(selectedKey)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * This is null when there is no key or no item matches. With duplicate keys, the first
     * matching item wins.
     */
    val selectedItem: DialogChoiceItem?
        get() = items.firstOrNull { selectedKey != null && it.key == selectedKey }

    @Suppress("unused")
    class DialogChoiceCreator : Parcelable.Creator<DialogChoice> {
        override fun createFromParcel(parcel: Parcel): DialogChoice {
            // items list
            var size = parcel.readInt()
            val items = ArrayList<DialogChoiceItem>(size)
            // The loop runs exactly size times. For example, a count of 3 reads three items before
            // the title.
            while (size-- != 0) {
                items.add(DialogChoiceItem.CREATOR.createFromParcel(parcel))
            }

            // title
            val title = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel)
            // The key is read only when the flag is nonzero, which mirrors writeToParcel.
            val selectedKey = if (parcel.readInt() != 0) parcel.readInt() else null

            return DialogChoice(items, title, selectedKey)
        }

        override fun newArray(size: Int): Array<DialogChoice?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<DialogChoice> = DialogChoiceCreator()
    }
}
