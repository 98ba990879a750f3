/*
 * Turns a PaymentMethodDTO into a closed hierarchy of payment methods that can be passed through
 * Android Parcels. The companion's create() reads the DTO code and picks one variant. For card and
 * PayPal codes it also reads the DTO's available gateways and canSaveFunds flag, and it may return
 * null instead. Every variant writes itself to a Parcel and exposes a CREATOR made by the
 * file-private createParcel helper. Singleton objects write one marker int and read it back as the
 * same object, while the data classes write their fields in a fixed order that their CREATOR reads
 * back in that same order.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment

import android.os.Parcel
import android.os.Parcelable
import com.solrenix.services.dto.payment.CreditCardGateway
import com.solrenix.services.dto.payment.CreditCardGatewayMapper
import com.solrenix.services.dto.payment.PayPalGateway
import com.solrenix.services.dto.payment.PaymentMethodDTO
import com.solrenix.services.dto.payment.parseGateway

sealed class PaymentMethod : Parcelable {
    /**
     * Several variants share one code: PayPalStandard, PayPalExpress and BraintreeVault all report
     * PAYPAL, and CreditCard and CardUnspecified report CARD. The code alone therefore does not
     * tell which variant it is.
     */
    abstract val paymentCode: PaymentMethodDTO.PaymentCode

    object BPay : PaymentMethod(), Parcelable {
        override val paymentCode: PaymentMethodDTO.PaymentCode get() = PaymentMethodDTO.PaymentCode.BPAY

        override fun describeContents(): Int = 0

        /**
         * Every singleton writes the marker 1, and its CREATOR returns the object for any non-zero
         * int and null for 0, so the write and the read must stay paired.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = createParcel { if (it.readInt() != 0) BPay else null }
    }

    object Cash : PaymentMethod(), Parcelable {
        override val paymentCode: PaymentMethodDTO.PaymentCode get() = PaymentMethodDTO.PaymentCode.CASH

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = createParcel { if (it.readInt() != 0) Cash else null }
    }

    object Direct : PaymentMethod(), Parcelable {
        override val paymentCode: PaymentMethodDTO.PaymentCode get() = PaymentMethodDTO.PaymentCode.DIRECT

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = createParcel { if (it.readInt() != 0) Direct else null }
    }

    object Eftpos : PaymentMethod(), Parcelable {
        override val paymentCode: PaymentMethodDTO.PaymentCode get() = PaymentMethodDTO.PaymentCode.EFTPOS

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = createParcel { if (it.readInt() != 0) Eftpos else null }
    }

    object PayPalHere : PaymentMethod(), Parcelable {
        override val paymentCode: PaymentMethodDTO.PaymentCode get() = PaymentMethodDTO.PaymentCode.PAYPAL_HERE

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = createParcel { if (it.readInt() != 0) PayPalHere else null }
    }

    sealed class PayPalMethod : PaymentMethod(), Parcelable {
        override val paymentCode: PaymentMethodDTO.PaymentCode get() = PaymentMethodDTO.PaymentCode.PAYPAL

        object PayPalStandard : PayPalMethod(), Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = createParcel { if (it.readInt() != 0) PayPalStandard else null }
        }

        object PayPalExpress : PayPalMethod(), Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = createParcel { if (it.readInt() != 0) PayPalExpress else null }
        }

        /**
         * Both fields may be null. writeString accepts null, and readString returns it again, so a
         * missing billing agreement or display name survives a round trip.
         */
        data class BraintreeVault(val billingAgreement: String?,
                                  val displayName: String?) : PayPalMethod(), Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(billingAgreement)
                    writeString(displayName)
                }
            }

            companion object {
                /**
                 * Reads billingAgreement first and then displayName, matching the order in
                 * writeToParcel; swapping either side would swap the two fields.
                 */
                @JvmField
                val CREATOR = createParcel { BraintreeVault(it.readString(), it.readString()) }
            }
        }
    }

    sealed class CardMethod : PaymentMethod(), Parcelable {
        override val paymentCode: PaymentMethodDTO.PaymentCode get() = PaymentMethodDTO.PaymentCode.CARD

        /**
         * Although it is declared inside CardMethod, this class extends PaymentMethod directly. It
         * therefore declares the CARD code itself, and a check against CardMethod does not match
         * it.
         */
        data class CreditCard(val gateways: List<CreditCardGateway>) : PaymentMethod(), Parcelable {
            override val paymentCode: PaymentMethodDTO.PaymentCode get() = PaymentMethodDTO.PaymentCode.CARD

            override fun describeContents(): Int = 0

            /**
             * The layout is the gateway count followed by each gateway's enum name. For example, a
             * list of two gateways writes 2 and then the two names in list order.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeInt(gateways.size)
                    for (gateway in gateways) {
                        parcel.writeString(gateway.name)
                    }
                }
            }

            companion object {
                @JvmField
                val CREATOR = createParcel {
                    // The count read first sizes the list and drives the loop. A count of 0 adds
                    // nothing and yields a CreditCard with an empty list.
                    val gatewayCount = it.readInt()
                    val gateways = ArrayList<CreditCardGateway>(gatewayCount)
                    var count = gatewayCount

                    while (count != 0) {
                        // valueOf needs the exact constant name that writeToParcel wrote, so
                        // renaming a CreditCardGateway constant changes what can be read back.
                        gateways += CreditCardGateway.valueOf(it.readString()!!)
                        count--
                    }

                    CreditCard(gateways)
                }
            }
        }

        object CardUnspecified : CardMethod(), Parcelable {
            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = createParcel { if (it.readInt() != 0) CardUnspecified else null}
        }
    }

    sealed class BankMethod : PaymentMethod(), Parcelable {
        object Bank : BankMethod(), Parcelable {
            override val paymentCode: PaymentMethodDTO.PaymentCode get() = PaymentMethodDTO.PaymentCode.BANK

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = createParcel { if (it.readInt() != 0) Bank else null }
        }

        object BankWithdrawal : BankMethod(), Parcelable {
            override val paymentCode: PaymentMethodDTO.PaymentCode get() = PaymentMethodDTO.PaymentCode.BANK_WITHDRAWAL

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(1)
            }

            @JvmField
            val CREATOR = createParcel { if (it.readInt() != 0) BankWithdrawal else null }
        }
    }

    companion object {
        /**
         * Returns null for any code not listed here, and also for CARD or PAYPAL DTOs that leave
         * no recognised gateway.
         */
        fun create(paymentMethodDTO: PaymentMethodDTO): PaymentMethod? = when (paymentMethodDTO.code) {
            PaymentMethodDTO.PaymentCode.DIRECT -> Direct
            PaymentMethodDTO.PaymentCode.CARD -> {
                val availableGateways: List<String>? = paymentMethodDTO.availableGateways

                // With no gateway list and no fund saving, the result is the gateway-less
                // CardUnspecified. If funds can be saved but the list is null, orEmpty gives an
                // empty list and create returns null.
                if (availableGateways == null && !paymentMethodDTO.canSaveFunds()) {
                    CardMethod.CardUnspecified
                } else {
                    // Unknown gateways are dropped
                    val creditCardGateways = availableGateways?.mapNotNull {
                        // For example, if two names come in and the first parses to Unknown, the
                        // result is CreditCard holding only the second gateway.
                        val gateway = CreditCardGatewayMapper.parse(it)
                        if (gateway != CreditCardGateway.Unknown) gateway else null
                    }.orEmpty()

                    if (creditCardGateways.isEmpty()) {
                        null
                    } else {
                        CardMethod.CreditCard(creditCardGateways)
                    }
                }

            }
            PaymentMethodDTO.PaymentCode.PAYPAL -> {
                val availablePayPalGateways: List<String>? = paymentMethodDTO.availableGateways

                // This mirrors the CARD branch: with no gateway list and no fund saving, the
                // result is PayPalStandard. Otherwise the gateways decide.
                if (availablePayPalGateways == null && !paymentMethodDTO.canSaveFunds()) {
                    PayPalMethod.PayPalStandard
                } else {
                    // UNKNOWN entries are dropped. If the list itself is null, payPalGateways
                    // stays null, and firstOrNull on it gives null, so create returns null.
                    val payPalGateways = availablePayPalGateways?.mapNotNull {
                        val gateway = parseGateway(it)
                        when (gateway) {
                            PayPalGateway.EXPRESS_CHECKOUT, PayPalGateway.BRAINTREE_VAULT -> gateway
                            PayPalGateway.UNKNOWN -> null
                        }
                    }

                    // Only the first recognised gateway counts. For example, a list that parses to
                    // [UNKNOWN, EXPRESS_CHECKOUT, BRAINTREE_VAULT] gives PayPalExpress.
                    // BraintreeVault takes the billing agreement and company display name from the
                    // DTO.
                    when (payPalGateways?.firstOrNull()) {
                        PayPalGateway.EXPRESS_CHECKOUT -> PayPalMethod.PayPalExpress
                        PayPalGateway.BRAINTREE_VAULT -> PayPalMethod.BraintreeVault(
                                paymentMethodDTO.paypalBillingAgreement,
                                paymentMethodDTO.paypalCompanyDisplayName
                        )
                        else -> null
                    }
                }
            }
            PaymentMethodDTO.PaymentCode.BPAY -> BPay
            PaymentMethodDTO.PaymentCode.BANK -> BankMethod.Bank
            PaymentMethodDTO.PaymentCode.BANK_WITHDRAWAL -> BankMethod.BankWithdrawal
            PaymentMethodDTO.PaymentCode.EFTPOS -> Eftpos
            PaymentMethodDTO.PaymentCode.CASH -> Cash
            PaymentMethodDTO.PaymentCode.PAYPAL_HERE -> PayPalHere
            else -> null
        }
    }
}

/**
 * reified T lets arrayOfNulls build a typed array in newArray. crossinline is needed because
 * create is called from inside the anonymous Creator rather than inline in the caller.
 */
private inline fun <reified T> createParcel(crossinline create: (Parcel) -> T?): Parcelable.Creator<T?> =
        object : Parcelable.Creator<T?> {
            override fun createFromParcel(parcel: Parcel): T? = create(parcel)

            override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
        }
