/*
 * Parcelable view models for the payment methods a wallet screen lists, in two sealed kinds:
 * SelectPaymentViewData, whose selection type is always SELECT, and MethodViewData, which takes
 * its selection type as a constructor value. Shared members such as paymentId and matchesId
 * resolve per kind through an exhaustive when. Each kind writes its fields to a Parcel in a fixed
 * order, and its CREATOR reads them back in exactly that order, so the two lists must change
 * together.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.payment.PaymentMethodDTO

sealed class PaymentMethodViewData : Parcelable {

    enum class SelectionType { SELECT, ADD, INFO }

    /**
     * Compares against paymentId, which is never null, so a null id never matches.
     */
    fun matchesId(id: String?): Boolean {
        return paymentId == id
    }

    /**
     * The when covers every sealed subclass, so a new subclass needs a branch here. Every
     * MethodViewData with the same payment code yields the same id, because it comes from the
     * code's rawValue.
     */
    val paymentId: String
        get() = when (this) {
            is MethodViewData -> paymentCode.rawValue
            is SelectPaymentViewData -> id
        }

    /**
     * True if this is enabled
     */
    abstract val isEnabled: Boolean

    abstract val enabledReason: String?

    abstract fun getTitleText(context: Context): CharSequence?

    abstract fun getSubtitleText(context: Context): CharSequence?

    abstract val selectionType: SelectionType

    abstract val paymentCode: PaymentMethodDTO.PaymentCode

    abstract val logoResId: Int

    /**
     * Shows title and subtitle as given, with no resource lookup, and reports the payment code it
     * was built with.
     */
    data class SelectPaymentViewData(
        private val fromPaymentCode: PaymentMethodDTO.PaymentCode,
        val id: String,
        val title: String,
        private val subtitle: String?,
        val gateway: String?,
        private val enabled: Boolean,
        override val enabledReason: String?,
        override val logoResId: Int,
        val maxAmount: MonetaryAmountDTO,
        val isDefault: Boolean,
        val canBeDeactivated: Boolean,
        val canSetAsDefault: Boolean
    ) : PaymentMethodViewData(), Parcelable {

        override val paymentCode: PaymentMethodDTO.PaymentCode
            get() = fromPaymentCode

        override fun getTitleText(context: Context): CharSequence? {
            return title
        }

        override fun getSubtitleText(context: Context): CharSequence? {
            return subtitle
        }

        override val selectionType: SelectionType
            get() = SelectionType.SELECT

        override val isEnabled: Boolean
            get() = enabled

        /**
         * Booleans are stored as 1 or 0 ints, and the payment code is stored by its enum name.
         * This order is mirrored field by field in createFromParcel, so inserting or reordering a
         * write here shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(fromPaymentCode.name)
            dest.writeString(id)
            dest.writeString(title)
            dest.writeString(subtitle)
            dest.writeString(gateway)
            dest.writeInt(if (enabled) 1 else 0)
            dest.writeString(enabledReason)
            dest.writeInt(logoResId)
            dest.writeParcelable(maxAmount, flags)
            dest.writeInt(if (isDefault) 1 else 0)
            dest.writeInt(if (canBeDeactivated) 1 else 0)
            dest.writeInt(if (canSetAsDefault) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR :
            Parcelable.Creator<SelectPaymentViewData> {
            /**
             * id and title are read with !!, so a null string there throws NullPointerException.
             * subtitle, gateway and enabledReason stay nullable. valueOf throws
             * IllegalArgumentException if the stored name matches no PaymentCode constant.
             */
            override fun createFromParcel(parcel: Parcel) = SelectPaymentViewData(
                fromPaymentCode = PaymentMethodDTO.PaymentCode.valueOf(parcel.readString()!!),
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                subtitle = parcel.readString(),
                gateway = parcel.readString(),
                enabled = parcel.readInt() != 0,
                enabledReason = parcel.readString(),
                logoResId = parcel.readInt(),
                maxAmount = parcel.readParcelable(SelectPaymentViewData::class.java.classLoader)!!,
                isDefault = parcel.readInt() != 0,
                canBeDeactivated = parcel.readInt() != 0,
                canSetAsDefault = parcel.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<SelectPaymentViewData>(size)
        }
    }

    /**
     * Title and subtitle can come from a string resource id or from a literal string, and the
     * payment code is taken from the PaymentMethod type.
     */
    data class MethodViewData(
        val type: PaymentMethod,
        val methodName: String,
        private val title: String?,
        private val titleRes: Int?,
        private val subtitle: String?,
        private val subtitleRes: Int?,
        override val logoResId: Int,
        private val enabled: Boolean,
        override val enabledReason: String?,
        val canSaveFunds: Boolean,
        val canSaveFundsReason: String?,
        override val selectionType: SelectionType,
        val maxAmount: MonetaryAmountDTO
    ) : PaymentMethodViewData(), Parcelable {

        override val paymentCode: PaymentMethodDTO.PaymentCode
            get() = type.paymentCode

        override fun getTitleText(context: Context): CharSequence? {
            // The resource id wins when set. For example, titleRes set and title "X" shows the
            // resource string, while titleRes null shows "X" or null.
            return titleRes?.let { context.getString(it) } ?: title
        }

        override fun getSubtitleText(context: Context): CharSequence? {
            return subtitleRes?.let { context.getString(it) } ?: subtitle
        }

        override val isEnabled: Boolean
            get() = enabled
        /**
         * Mirrors the read order in createFromParcel below. A reordered write corrupts every field
         * after it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(type, flags)
            dest.writeString(methodName)
            dest.writeString(title)
            // A nullable Int is written as a presence flag followed by its value. For example,
            // null writes just 0, while a set id writes 1 and then the id. The reader checks the
            // flag before reading the value.
            if (titleRes != null) {
                dest.writeInt(1)
                dest.writeInt(titleRes)
            } else {
                dest.writeInt(0)
            }
            dest.writeString(subtitle)
            if (subtitleRes != null) {
                dest.writeInt(1)
                dest.writeInt(subtitleRes)
            } else {
                dest.writeInt(0)
            }
            dest.writeInt(logoResId)
            dest.writeInt(if (enabled) 1 else 0)
            dest.writeString(enabledReason)
            dest.writeInt(if (canSaveFunds) 1 else 0)
            dest.writeString(canSaveFundsReason)
            // Stored by enum name and restored with SelectionType.valueOf, so renaming a constant
            // makes older parcels fail to restore.
            dest.writeString(selectionType.name)
            dest.writeParcelable(maxAmount, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR :
            Parcelable.Creator<MethodViewData> {
            /**
             * Reads in the same order writeToParcel wrote. methodName and selectionType are forced
             * non-null with !!, and maxAmount and type are unwrapped with !! after readParcelable.
             */
            override fun createFromParcel(parcel: Parcel) = MethodViewData(
                type = parcel.readParcelable(MethodViewData::class.java.classLoader)!!,
                methodName = parcel.readString()!!,
                title = parcel.readString(),
                titleRes = if (parcel.readInt() != 0) parcel.readInt() else null,
                subtitle = parcel.readString(),
                subtitleRes = if (parcel.readInt() != 0) parcel.readInt() else null,
                logoResId = parcel.readInt(),
                enabled = parcel.readInt() != 0,
                enabledReason = parcel.readString(),
                canSaveFunds = parcel.readInt() != 0,
                canSaveFundsReason = parcel.readString(),
                selectionType = SelectionType.valueOf(parcel.readString()!!),
                maxAmount = parcel.readParcelable(MethodViewData::class.java.classLoader)!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MethodViewData>(size)
        }
    }
}
