/*
 * Action describes one button for the call-to-action dialog: an id, a label and one of three
 * styles. It is written to a Parcel as the int id, then the CharSequence label, then the style's
 * enum name, and ActionCreator reads the fields back in that same order.
 */
package com.solrenix.jumbolotto.components.common.dialog

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.IdRes

data class Action(@IdRes val id: Int, val name: CharSequence, val actionStyle: ActionStyle) : Parcelable {

    enum class ActionStyle {
        PRIMARY, SECONDARY, TERTIARY
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        TextUtils.writeToParcel(name, parcel, 0)
        parcel.writeString(actionStyle.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    @Suppress("unused")
    class ActionCreator : Parcelable.Creator<Action> {
        /**
         * The enum name is read back with valueOf, so renaming or removing a style makes parcels
         * that hold the old name fail to load.
         */
        override fun createFromParcel(parcel: Parcel): Action =
            Action(
                parcel.readInt(),
                TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                ActionStyle.valueOf(parcel.readString()!!)
            )

        override fun newArray(size: Int): Array<Action?> = arrayOfNulls(size)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Action> = ActionCreator()
    }
}
